/*
 * Prepares and launches a share of a microblog post. doBussiness first fills the share fields from
 * the post, then logs a statistics event. If allowed, it also reports the share to the interaction
 * service and raises the local share count. Finally it calls the subclass hook doUIJob.
 * startShareEvent reads those fields, so it gives useful output only after doBussiness has run for
 * the same post.
 */
package com.nd.android.weiboui.business.interaction;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.cmtirt.bean.interaction.CmtIrtInterAction;
import com.nd.android.cmtirt.dao.interaction.bean.CmtIrtPostInterAction;
import com.nd.android.cmtirt.service.CmtIrtServiceFactory;
import com.nd.android.smartcan.vorg.VORGManager;
import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.bean.AttachInfo;
import com.nd.android.weiboui.bean.MicroblogImage;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.SharedLinkInfo;
import com.nd.android.weiboui.business.BottomMenuManager;
import com.nd.android.weiboui.business.FavoriteManager;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;
import com.nd.weibo.WeiboComponent;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.ContentUtils;
import utils.EventAspect;
import utils.SocialShareUtils;
import utils.StringUtils;
import utils.UrlUtils;

/**
 * @see 社交微博分享事件交互
 */
public abstract class ShareInteraction implements IAbstractInterAction {
	
	/**
	 * Share fields are filled by setShareData and read by startShareEvent. They are only
	 * overwritten when a branch assigns them, so a field that a branch skips, such as
	 * mShareImgURL, keeps its value from an earlier post.
	 */
	private   String mShareContent;
	private   String mShareTitle;
	private   String mShareImgDentryId;
	private   String mShareImgURL;
    private   String mShareJumpWebURL;
    private   String mShareJumpCmpURL;

	
	/**
	 * Title and content are passed through ContentUtils.getOnlyAtContent before sharing, while the
	 * image and jump URLs are passed as stored.
	 */
	public void startShareEvent(Context context){
		SocialShareUtils.startShare(StyleUtils.contextThemeWrapperToActivity(context), 
						ContentUtils.getOnlyAtContent(mShareTitle),
						ContentUtils.getOnlyAtContent(mShareContent),
						mShareImgURL,
						mShareImgDentryId,
						mShareJumpWebURL,
						mShareJumpCmpURL
						);
	}
	
	
	
	/**
	 * @param context
	 * @param mMicroblog
	 */
	@Override
	public void doBussiness(final Context context, final MicroblogInfoExt  mMicroblog){
		// The share fields must be set before doUIJob runs, since the subclass UI step may start
		// the share.
		setShareData(mMicroblog);
		EventAspect.statisticsEvent(context, "social_weibo_action_share", null);
		//统计分享时，通知服务端增加分享计数
		if(BottomMenuManager.isWeiboShareBottomMenuConfig()&&!GlobalSetting.isGuestMode()){
			addShareInteraction(mMicroblog);
		}
		
		doUIJob();
		
	}
	
	private void setShareData(MicroblogInfoExt microblogInfo){
		// For shared-link posts, both title and content come from the "share" object's
		// input_content in the addition JSON, and the "icon" value becomes the image dentry id. If
		// the JSON fails to parse, title and content stay the empty string.
		if(SharedLinkInfo.isShareLink(microblogInfo)){
			String input_content = "";
			 try {
				 JSONObject additionJson = new JSONObject(microblogInfo.getAddition());
					JSONObject shareJson = additionJson.optJSONObject("share");
					input_content = shareJson.optString("input_content");
					mShareImgDentryId = shareJson.optString("icon");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			mShareTitle = input_content;
			mShareContent = input_content;	
		}else{
			mShareTitle = microblogInfo.getContent();
			mShareContent = microblogInfo.getArticle();	
			setImageURLOrDentryId(microblogInfo);
		}		
				
		// The web URL template has ${name}, ${id}, ${vorg} and ${orgname} replaced. For example,
		// "...?n=${name}&id=${id}&v=${vorg}" with id "42" and no vorg becomes
		// "...?n=microblog&id=42&v=".
		String orgname = UrlUtils.getOrgName();
		String vorg = VORGManager.getInstance().getVORGName();
		String id = microblogInfo.getId();
		String name = "microblog";
		mShareJumpWebURL = WeiboComponent.PROPERTY_WEIBO_SHARE_WEBURL;
		if (!StringUtils.isEmpty(mShareJumpWebURL)){
			mShareJumpWebURL = mShareJumpWebURL.replace("${name}", name);
			mShareJumpWebURL = mShareJumpWebURL.replace("${id}", id);
			mShareJumpWebURL = mShareJumpWebURL.replace("${vorg}", (StringUtils.isEmpty(vorg) ? "" : vorg));
			mShareJumpWebURL = mShareJumpWebURL.replace("${orgname}", orgname);
		}
		// The component URL is built from the post id whether or not a web URL template exists.
		mShareJumpCmpURL = "cmp://com.nd.social.weibo/weiboDetailPage?id="+id;

	}
	   /**
	    * Encrypted posts use the favorite manager's lookup, unless they have a visible video. In
	    * that case the decrypted image list is copied into the post, and a non-empty multimedia id
	    * is taken. Plain posts start from the first image's URL and id. A video image id or the
	    * first comma-separated image id then replaces that dentry id.
	    */
	   private void setImageURLOrDentryId(MicroblogInfoExt microblogInfo){
	    	boolean ifHasSecret = !StringUtils.isEmpty(microblogInfo.getMicroBlogCipher());
	    	try {
	    		if(ifHasSecret){
					if(hasVideo(microblogInfo)){
						//视频加密
						if(AttachInfo.isVideoHidden(microblogInfo)){
							mShareImgDentryId = getSecretIamgeDetryid(microblogInfo);
						}else{
							microblogInfo.setImage(microblogInfo.getDecriptedCipher().getImageList());
							String imageid = getMultiMediaImgDentryId(microblogInfo);
							if (!TextUtils.isEmpty(imageid)){
								mShareImgDentryId = imageid;
							}
						}
					}
					else{
						//图片加密
						mShareImgDentryId = getSecretIamgeDetryid(microblogInfo);
					}
				}
	    		else{
					if(microblogInfo.getMicroblogImages()!=null&&microblogInfo.getMicroblogImages().size()>0){
						mShareImgURL = microblogInfo.getMicroblogImages().get(0).getImageOriginal();
						mShareImgDentryId = microblogInfo.getMicroblogImages().get(0).getId();
					}
                    // A null addition is parsed as "{}", so the non-video branch runs.
                    JSONObject additionJson = new JSONObject(microblogInfo.getAddition() != null ? microblogInfo.getAddition() : "{}");
					if(additionJson.has("video"))
					{
						JSONObject videoJson = additionJson.optJSONObject("video");
						if (videoJson!=null){
							JSONObject imageJson = videoJson.optJSONObject("image");
							if (imageJson !=null){
								mShareImgDentryId = imageJson.optString("imageid");
							}
						}
					}else{
						if (!TextUtils.isEmpty(microblogInfo.getImage())){
							// For example, an image string "a,b,c" gives dentry id "a".
							String[] imageIds = microblogInfo.getImage().split(",");
							if (imageIds.length != 0){
								mShareImgDentryId = imageIds[0];
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	
	    }

		/**
		 * A post with a video id returns video.image.imageid from the addition when present.
		 * Otherwise it returns the first microblog image with a non-empty id. It returns null when
		 * the post is null or nothing matches. If the addition is malformed, the lookup falls
		 * through to the image list.
		 */
		private static String getMultiMediaImgDentryId(MicroblogInfoExt microblog) {
			if(microblog != null){
				String vedioId = microblog.getVideoId();
				if(!TextUtils.isEmpty(vedioId)){
					JSONObject ext = null;
					if (microblog.getAddition() != null) {
						try {
							ext = new JSONObject(microblog.getAddition());
						} catch (JSONException e) {
							e.printStackTrace();
						}					
					}
					if(ext!=null){
						if(ext.has("video"))
						{
							JSONObject vedioJson = ext.optJSONObject("video");
							if (vedioJson != null){
								JSONObject jsonObject = vedioJson.optJSONObject("image");
								if (jsonObject !=null){
									return jsonObject.optString("imageid");
								}
							}
						}
					}
				}
				if(microblog.getMicroblogImages()!=null){
					for(MicroblogImage image : microblog.getMicroblogImages()){
						if(!TextUtils.isEmpty(image.getId())){
							return image.getId();
						}
					}
				}
			}
			return null;
		}
	
		private boolean hasVideo(MicroblogInfoExt microblogInfo) {
			return !StringUtils.isEmpty(microblogInfo.getVideoId());
		}
		
	    /**
	     * This returns whatever FavoriteManager.getFavoriteImageUrl gives for the post, and the
	     * caller stores it as the image dentry id.
	     */
	    private String getSecretIamgeDetryid(MicroblogInfoExt microblogInfo){
			String detryid = FavoriteManager.getInstance().getFavoriteImageUrl(microblogInfo);
			return detryid;
	    	
	    }
	
	//分享时,统计科学用户行为次数上报点
	  private void addShareInteraction(final MicroblogInfoExt mMicroblogInfo) {
		  // The local share count rises immediately on the calling thread, before the server call,
		  // and is not reverted if that call fails.
		  mMicroblogInfo.getObjectCount().setShared(   mMicroblogInfo.getObjectCount().getShared()+1);
		  Single.create(new Single.OnSubscribe<CmtIrtInterAction>() {
		    	
					@Override
					public void call(SingleSubscriber<? super CmtIrtInterAction>  singleSubscriber) {
						 MicroblogScope scope = mMicroblogInfo.createMicroblogScope();

					        CmtIrtPostInterAction action = new CmtIrtPostInterAction();
					        action.setObjectId(mMicroblogInfo.getId());
					        action.setObjectUid(mMicroblogInfo.getUid());
					        action.setScopeType(scope.scopeType);
					        action.setScopeId(scope.scopeId);
					        action.setBizType("MICROBLOG");
					        action.setObjectType("OBJECT");

					        long orgId = GlobalSetting.getVirtualOrgId();
					        long virtualOrgId = GlobalSetting.getVirtualVOrgId();

					        try {
					            // The blocking service call runs on the IO scheduler. A
					            // DaoException is passed to onError, and the subscriber below
					            // ignores both the result and the error.
					            CmtIrtInterAction cmtIrtInterAction = CmtIrtServiceFactory.INSTANCE.getCmtIrtInterActionService().shareObject(action, orgId, virtualOrgId);
					            singleSubscriber.onSuccess(cmtIrtInterAction);
					        } catch (DaoException e) {
					            e.printStackTrace();
					            singleSubscriber.onError(e);
					        }
					}
		    }).subscribeOn(Schedulers.io())
		    .observeOn(AndroidSchedulers.mainThread())
		    .subscribe(new SingleSubscriber<CmtIrtInterAction>() {
		        @Override
		        public void onSuccess(CmtIrtInterAction value) {
		        }

		        @Override
		        public void onError(Throwable error) {
		        }
		    });
	    }
	
	
	/**
	 * This subclass hook runs last in doBussiness, after the share data is set and any report has
	 * been scheduled.
	 */
	public abstract void doUIJob();

	
}
