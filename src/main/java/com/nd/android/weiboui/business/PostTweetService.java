/*
 * Publishes a new microblog, forwards one or comments on one, using the post type from the start
 * intent, and each job runs as a WbAsyncTask off the service's worker thread. Posting and
 * forwarding first store the post as a failed-send draft for each target scope. They then call the
 * service once per scope, and for each scope that succeeds they swap the draft for the stored
 * result and report through publishProgress. For private posts, the posting task moves the hidden
 * part of the text and the media into a cipher and swaps covered attachments for one fake image.
 * The tasks share the service's getOrgId, setGeo, getSourceFrom and draft-cache helpers.
 */
package com.nd.android.weiboui.business;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.nd.android.weibo.bean.microblog.MicroBlogCipher;
import com.nd.android.weibo.bean.microblog.MicroblogVisibility;
import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weibo.dao.microblog.bean.MicroblogPublishInfo;
import com.nd.android.weibo.dao.microblog.bean.MicroblogRepostInfo;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.AttachInfo;
import com.nd.android.weiboui.bean.GeoInfo;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.PostParam;
import com.nd.android.weiboui.business.dao.MicroBlogInfoDao;
import com.nd.android.weiboui.business.serviceExt.MicroblogCommentServiceExt;
import com.nd.android.weiboui.business.serviceExt.MicroblogServiceExt;
import com.nd.android.weiboui.business.serviceExt.UserExt;
import com.nd.android.weiboui.fragment.microblogList.MicroblogScopeHelper;
import com.nd.android.weiboui.task.WbAsyncTask;
import com.nd.android.weiboui.utils.common.JacksonUtil;
import com.nd.android.weiboui.utils.common.StringUtil;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.vote.VoteManager;
import com.nd.android.weiboui.utils.weibo.BroadcastHelper;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.android.weiboui.utils.weibo.OptimizeUtil;
import com.nd.android.weiboui.utils.weibo.WeiboLogTool;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import utils.StringUtils;

public class PostTweetService extends IntentService {

	private static final String TAG = "PostTweetService";
	private static final int DURATION = 10 * 1000;
	/**
	 * Built once by getSourceFrom and then reused for every post for the life of the process.
	 */
	private static String sSourceFrom;

	public PostTweetService() {
		super("PostTweetService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A null intent, a missing PostParam or an unknown post type starts no task; only the
		// missing PostParam is logged.
		if (intent != null) {
			PostParam postParam = (PostParam) intent.getSerializableExtra("postParam");
			// The scope list and the topic microblog may be null; the comment task uses neither.
			List<MicroblogScope> scopeList = (List<MicroblogScope>) intent.getSerializableExtra("scopeList");
			MicroblogInfoExt microBlog = (MicroblogInfoExt) intent.getSerializableExtra("topicinfo");
			if (postParam != null) {
				int postType = postParam.getPostType();
				switch (postType) {
				// 发布微博
				case PostParam.POST_TYPE_MICROBLOG:
					WbAsyncTask.executeOnExecutor(new PostMicroBlogTask(postParam, scopeList, microBlog));
					break;
				// 转发微博
				case PostParam.POST_TYPE_FORWARD:
					WbAsyncTask.executeOnExecutor(new ForwardMicroBlogTask(postParam, scopeList, microBlog));
					break;
				// 评论微博
				case PostParam.POST_TYPE_COMMENT:
					WbAsyncTask.executeOnExecutor(new CommentMicroBlogTask(postParam));
					break;
				default:
					break;
				}
			} else {
				WeiboLogTool.e(TAG, "PostParam is null");
			}
		}
	}

	/** 设置参数 - 发布微博 */
	public void setGeo(MicroblogPublishInfo microblog, GeoInfo geoInfo) {
		// If either argument is null, nothing is set. With an empty address and title the stored
		// address is "{}", and each non-empty field adds its own key.
		if (microblog != null && geoInfo != null) {
			microblog.setLatitude(String.valueOf(geoInfo.latitude));
			microblog.setLongtitude(String.valueOf(geoInfo.longitude));
			microblog.setCity(geoInfo.cityCode);
			
			JSONObject jsonObj = new JSONObject();
			try {
				if (!TextUtils.isEmpty(geoInfo.address)) {
					jsonObj.put("address", geoInfo.address);
				}
				if (!TextUtils.isEmpty(geoInfo.title)) {
					jsonObj.put("addname", geoInfo.title);
				}
				microblog.setAdderss(jsonObj.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/** 设置参数 - 转发微博 */
	public void setGeo(MicroblogRepostInfo microblog, GeoInfo geoInfo) {
		// Same mapping as the publish overload, applied to the repost bean.
		if (microblog != null && geoInfo != null) {
			microblog.setLatitude(String.valueOf(geoInfo.latitude));
			microblog.setLongtitude(String.valueOf(geoInfo.longitude));
			microblog.setCity(geoInfo.cityCode);
			
			JSONObject jsonObj = new JSONObject();
			try {
				if (!TextUtils.isEmpty(geoInfo.address)) {
					jsonObj.put("address", geoInfo.address);
				}
				if (!TextUtils.isEmpty(geoInfo.title)) {
					jsonObj.put("addname", geoInfo.title);
				}
				microblog.setAdderss(jsonObj.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Runs the whole publish in doInBackground and sends one Result per scope to onProgressUpdate.
	 * The Boolean is false only when the job stops before or during setup, which onPostExecute
	 * reports for every scope.
	 */
	private class PostMicroBlogTask extends WbAsyncTask<Void, Result, Boolean> {

		private PostParam mPostParam;
		private List<MicroblogScope> mScopeList;
		private MicroblogInfoExt mMicroblog;

		public PostMicroBlogTask(PostParam postParam, List<MicroblogScope> scopeList, MicroblogInfoExt microBlog) {
			super(PostTweetService.this);
			mPostParam = postParam;
			mScopeList = scopeList;
			mMicroblog = microBlog;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// The draft is written before any upload so that it stays on record as failed if the
			// task stops early; each scope's draft is deleted only after that scope publishes.
			cacheFailedMicroblog(mMicroblog, mPostParam, mScopeList);
			try {
				JSONObject additionJson;
				
				long orgId = getOrgId(mMicroblog);
				long vorgId = GlobalSetting.getVirtualVOrgId();
				
				String tmpContentStr = mPostParam.getContent();
				// Can differ from tmpContentStr, and may be shorter; the private-post branch below
				// depends on that difference.
				String contentStr = PrivacyManager.INSTANCE.filterMicroblogATContent(mPostParam);
				
				//微博参数
				final MicroblogPublishInfo microblog = new MicroblogPublishInfo();
				microblog.setContent(contentStr);
				microblog.setSource(getSourceFrom());
				setGeo(microblog, mPostParam.getGeoInfo());
				microblog.setPublishType(mPostParam.getPublishType());
				microblog.setForbidtUids(mPostParam.getForbidtUids());
				microblog.setPermitUids(mPostParam.getPermitUids());
				if (!TextUtils.isEmpty(mPostParam.getAdditionJson())) {
					additionJson = new JSONObject(mPostParam.getAdditionJson());
				} else {
					additionJson = new JSONObject();
				}
				MicroblogServiceExt service =  MicroblogManager.INSTANCE.getMicroBlogService();

				//设置图片
				String imgList = null;
				String fakeImgId = null;
				// Uploads happen in a fixed order: images, then audio, then video, then the vote.
				// The first one that returns an empty id ends the task with false, so later media
				// is never uploaded.
				if (mPostParam.getLocalImgPathList() != null) {
					ArrayList<String> imagePathList = new ArrayList<String>();
					for (AttachInfo attachInfo : mPostParam.getLocalImgPathList()) {
						//此处传递的是本地图片地址,不是URL
						imagePathList.add(attachInfo.getUri());
					}
					if(this.mMicroblog !=null && this.mMicroblog.getMicroBlogCipher()!=null){
						// A private post with images uploads one fake image up front, and every
						// covered picture is later replaced by it.
						fakeImgId = service.uploadFakeImage(orgId, vorgId);

					}
					
					imgList = service.uploadImageList(imagePathList, additionJson, orgId, vorgId);
					if (TextUtils.isEmpty(imgList)) {
						return false;
					}
					microblog.setImageList(imgList);
				}
				// 设置音频
				String audioId = null;
				// Each media kind that succeeds adds a tag, so a post with audio and a vote gets
				// "text,audio,vote".
				StringBuffer category = new StringBuffer("text");
				if (mPostParam.getAudioInfo() != null) {
					audioId = service.uploadAudio(mPostParam.getAudioInfo(), additionJson, orgId, vorgId);
					if (TextUtils.isEmpty(audioId)) {
						return false;
					}
					microblog.setAudioId(audioId);
					category.append(",").append("audio");
				}
				// 设置视频
				String videoId = null;
				String videoPath = null;
				if (mPostParam.getVideoInfo() != null) {
					videoPath = mPostParam.getVideoInfo().getUri();
					videoId = service.uploadVideo(mPostParam.getVideoInfo(), additionJson, orgId, vorgId);
					if (TextUtils.isEmpty(videoId)) {
						return false;
					}
					microblog.setVideoId(videoId);
					category.append(",").append("video");
					// Uploads the fake image here only if the image step did not already do it and
					// this video asks for a covered thumbnail.
					if(fakeImgId == null && this.mMicroblog !=null && this.mMicroblog.getMicroBlogCipher()!=null && mPostParam.getVideoInfo().isNeedSecretCover()){
						fakeImgId = service.uploadFakeImage(orgId, vorgId);
					}
				}
				// 设置投票id
				if (mPostParam.getVoteInfo() != null) {
					String voteId = VoteManager.getInstance().createVoteAsync(mPostParam.getVoteInfo());
					if (TextUtils.isEmpty(voteId)) {
						return false;
					}
					microblog.setVoteId(voteId);
					category.append(",").append("vote");
				}
				//设置分类
				if (!TextUtils.isEmpty(mPostParam.getLayoutId())) {
					additionJson.put("layout_id", mPostParam.getLayoutId());
				}
				microblog.setCategory(category.toString());
				microblog.setAddition(additionJson.toString());
				Result result;
				// Checked only after all uploads, so an empty scope list still spends the uploads
				// before returning false.
				if (mScopeList.isEmpty()) {
					WeiboLogTool.e(TAG, "不能不指定范围");
					return false;
				}
				boolean success = true;
				// 隐私微博: 将隐藏部分移入密文, 并以假图片替换需要遮盖的附件
				if(this.mMicroblog !=null && this.mMicroblog.getMicroBlogCipher()!=null){
					MicroBlogCipher microBlogCipher = JacksonUtil.readValue(this.mMicroblog.getMicroBlogCipher(),MicroBlogCipher.class);
					if (microBlogCipher != null) {
						String content = microblog.getContent();

						MicroblogVisibility visibility = JacksonUtil.readValue(this.mMicroblog.getVisibility(),MicroblogVisibility.class);
						
						if (visibility != null && visibility.getLength() != 0) {
							
							// When filtering shortened the text, the hidden segment is cut from
							// the original text and its start is looked up again in the filtered
							// text.
							if (tmpContentStr.length() > contentStr.length()) {
								String sc = tmpContentStr.substring(visibility.getLocation(), visibility.getLocation() + visibility.getLength());
								visibility.setLocation(contentStr.indexOf(sc));
							}
							
							// Cuts the hidden segment out of the public text. With "hello secret
							// end", location 6 and length 6, this gives "hello  end", while the
							// cipher keeps the full filtered text.
							String handledContent = content.substring(0,visibility.getLocation())
													+content.substring(visibility.getLocation()+visibility.getLength(),content.length());
							microblog.setContent(handledContent);
							microBlogCipher.setContent(contentStr);
							microBlogCipher.setArticle(contentStr);
						}
						microBlogCipher.setImageList(imgList);
						microBlogCipher.setAddition(additionJson.toString());

						microBlogCipher.setAudioId(audioId);
						microBlogCipher.setVcrId(videoId);
						microBlogCipher.setCategory(category.toString());
						// Visibility is written even when it is null or has zero length, in which
						// case the public text is left whole.
						microblog.setCipher(JacksonUtil.toJSon(microBlogCipher));
						microblog.setVisibility(JacksonUtil.toJSon(visibility));
						
						// Covered audio is left only in the cipher: its id and its ",audio" tag
						// are removed from the public post.
						if(audioId !=null && this.mPostParam.getAudioInfo().isNeedSecretCover()){
							microblog.setAudioId(null);
							String catetory = microblog.getCategory().replace(",audio", "");
							microblog.setCategory(catetory);
						}
						
						if(videoId !=null && this.mPostParam.getVideoInfo().isNeedSecretCover()){
							microblog.setVideoId(null);
							String catetory = microblog.getCategory().replace(",video", "");
							microblog.setCategory(catetory);
							JSONObject json = new JSONObject(microblog.getAddition());
							// Needs the addition JSON to hold video.image. If it does not, the
							// JSONException ends the task with false, as caught below.
							json.getJSONObject("video").getJSONObject("image").put("imageid", fakeImgId);
							microblog.setAddition(json.toString());
						}
						
						if(imgList !=null && imgList.length() >0){
							List<AttachInfo> list = this.mPostParam.getLocalImgPathList();
							// Image ids are matched to local images by position. With ids "a,b"
							// and only the second image covered, the list becomes "a,F" and "b" is
							// replaced by F in the addition text too.
							String[] detryids = imgList.split(",");
							for(int i=0;i<list.size();i++){
								if(i < detryids.length){
									if(list.get(i).isNeedSecretCover()){
										String addtion = microblog.getAddition();
										addtion = addtion.replace(detryids[i], fakeImgId);
										microblog.setAddition(addtion);
										detryids[i] = fakeImgId;
									}
								}

							}
							microblog.setImageList(StringUtil.convertArrayToImageStr(detryids));
				
						}
						// When nothing public is left, the public text becomes the "not input"
						// string resource. The cipher text becomes that string plus the hidden
						// segment, and the visibility location moves to the end of the public
						// string so the hidden part follows it.
						if(StringUtils.isBlank(microblog.getContent())){
							String replaceContent = microblog.getContent();
							replaceContent = PostTweetService.this.getResources().getString(R.string.weibo_share_not_input);
							microblog.setContent(replaceContent);
							if(visibility !=null && microBlogCipher.getContent() !=null){
								replaceContent = replaceContent + microBlogCipher.getContent().substring(visibility.getLocation(),visibility.getLocation() + visibility.getLength());
							}
							
							microBlogCipher.setContent(replaceContent);
							microBlogCipher.setArticle(replaceContent);

							
							microblog.setCipher(JacksonUtil.toJSon(microBlogCipher));
							if(visibility !=null){
								visibility.setLocation(microblog.getContent().length());
							}
							microblog.setVisibility(JacksonUtil.toJSon(visibility));
						}

						
					}
			
				}
				// Holds the result from a scope with branch 17 so that a later "0"/"0" scope can
				// reuse it rather than publish a second time.
				MicroblogInfoExt microBlogInMySchool = null;
				for (MicroblogScope scope : mScopeList) {
					result = new Result();
					result.scope = scope;
					MicroblogInfoExt microBlog = null;
					microblog.setScopeId(scope.scopeId);
					microblog.setScopeType(scope.scopeType);
					try {
						// This reuse needs the branch-17 scope to come earlier in the list. If
						// none did, the value is null and this scope is reported as failed.
						if (MicroblogScopeHelper.getMySchoolScope(SquareMenuManager.INSTANCE.getSquareItemList()) != null && "0".equals(scope.scopeId) && "0".equals(scope.scopeType)) {
							microBlog = microBlogInMySchool;
						} else {
							microBlog = service.createMicroblog(microblog, orgId, vorgId);
						}
						if (scope.branch == 17) {
							microBlogInMySchool = microBlog;
						}
						// On success the failed-send draft for this scope is removed and the
						// server result is stored with the current user attached.
						if (microBlog != null) {
							//删除草稿
							new MicroBlogInfoDao().deleteFailedCache(mPostParam.getLocalCreateAt(),scope);
							
							microBlog.setUser(UserExt.getCurMicroblogUser());
							new MicroBlogInfoDao().insertNewMicroblog(microBlog, scope);
						}
					} catch (DaoException e) {
						e.printStackTrace();
						// Only the last DaoException is kept, and every failed scope's message in
						// onProgressUpdate is built from it.
						mDaoException = e;
					}
					result.microblog = microBlog;
					if (microBlog == null) {
						success = false;
					}
					publishProgress(result);
				}
				// 有发布失败的条目时不删除视频缩略图
				if (success && videoPath!=null) {
					try{
						new File(mPostParam.getVideoInfo().videoThumbUri).delete();
					}catch(Exception exe){
						exe.printStackTrace();
					}
				}
				// True even when some scopes failed; those failures have already been reported
				// through publishProgress.
				return true;
			} catch (DaoException e) {
				e.printStackTrace();
				mDaoException = e;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return false;
		}

		@Override
		protected void onProgressUpdate(Result... values) {
			super.onProgressUpdate(values);
			Result result = values[0];
			MicroblogInfoExt microblog = result.microblog;
			final long localCreateAt = mPostParam.getLocalCreateAt();
			String msg;
			if (microblog != null) {
				msg = getString(R.string.weibo_send_weibo_success);
			} else {
				msg = ErrMsgHelper.getDaoExceptionErrMsg(mContext, mDaoException);
			}
			//当范围为校园时，不显示Toast
			if(result.scope.branch != 17){
			ToastUtils.display(mContext, msg);
			}
			BroadcastHelper.sendRefreshLocalMicroblogBroadcast(mContext, microblog, localCreateAt, result.scope);
			OptimizeUtil.log("发布微博", mBeginTime);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Reached only when the task returned false, so no scope got its own progress update
			// and each one is given a failure broadcast here.
			if (!result) {
				long localCreateAt = mPostParam.getLocalCreateAt();
				String msg = ErrMsgHelper.getDaoExceptionErrMsg(mContext, mDaoException);
				ToastUtils.display(mContext, msg);
				for (MicroblogScope scope : mScopeList) {
					BroadcastHelper.sendRefreshLocalMicroblogBroadcast(mContext, null, localCreateAt, scope);
					OptimizeUtil.log("发布微博", mBeginTime);
				}
			} 
		}
	}

	private long getOrgId(MicroblogInfoExt microBlog) {
		// Uses the topic's org id when it has one and otherwise the global virtual org.
		// Long.valueOf throws on a non-numeric id.
		return (microBlog != null && !TextUtils.isEmpty(microBlog.getOrgId())) ? Long.valueOf(microBlog.getOrgId()) : GlobalSetting.getVirtualOrgId();
	}

	/** 转发微博 */
	private class ForwardMicroBlogTask extends WbAsyncTask<Void, Result, Void> {

		private PostParam mPostParam;
		private String mMicroblogId;
		private List<MicroblogScope> mScopeList;
		private MicroblogInfoExt mMicroblog;

		public ForwardMicroBlogTask(PostParam postParam, List<MicroblogScope> scopeList, MicroblogInfoExt microBlog) {
			super(PostTweetService.this);
			mPostParam = postParam;
			mMicroblogId = mPostParam.getMicroblogId();
			mScopeList = scopeList;
			mMicroblog = microBlog;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			cacheFailedMicroblog(mMicroblog, mPostParam, mScopeList);
			MicroblogServiceExt service = MicroblogManager.INSTANCE.getMicroBlogService();
			MicroblogRepostInfo microblog = new MicroblogRepostInfo();
			microblog.setId(mMicroblogId);
			String contentStr = mPostParam.getContent();
			
			try {
				// A filtering failure does not stop the forward: the raw content is sent, and the
				// exception is kept for error messages.
				contentStr = PrivacyManager.INSTANCE.filterMicroblogATContent(mPostParam);
			} catch (DaoException e) {
				e.printStackTrace();
				mDaoException = e;
			}
			
			microblog.setContent(contentStr);
			microblog.setSource(getSourceFrom());
			microblog.setPublishType(mPostParam.getPublishType());
			microblog.setForbidtUids(mPostParam.getForbidtUids());
			microblog.setPermitUids(mPostParam.getPermitUids());
			microblog.setmAddition(mPostParam.getAdditionJson());
			setGeo(microblog, mPostParam.getGeoInfo());
			long selfUid = mPostParam.getMicroblogUserId();
			long orgId = 0;
			long vorgId = 0;
			boolean isComposeMore = mPostParam.isComposeMore();
			MicroblogInfoExt microBlogInMySchool = null;
			MicroblogInfoExt microBlog;
			Result result;
			// Each scope reuses the same repost bean with only its scope fields changed, and the
			// branch-17 reuse rule matches the publish task.
			for (MicroblogScope scope : mScopeList) {
				result = new Result();
				result.scope = scope;
				microBlog = null;
				try {
					microblog.setScopeId(scope.scopeId);
					microblog.setScopeType(scope.scopeType);
					orgId = getOrgId(mMicroblog);
					vorgId = GlobalSetting.getVirtualVOrgId();
					if (MicroblogScopeHelper.getMySchoolScope(SquareMenuManager.INSTANCE.getSquareItemList()) != null && "0".equals(scope.scopeId) && "0".equals(scope.scopeType)) {
						microBlog = microBlogInMySchool;
					} else {
						microBlog = service.repostMicroblog(selfUid, microblog, isComposeMore, orgId, vorgId);
					}
					if (scope.branch == 17) {
						microBlogInMySchool = microBlog;
					}
					if (microBlog != null) {
						new MicroBlogInfoDao().deleteFailedCache(mPostParam.getLocalCreateAt(),scope);
						
						microBlog.setUser(UserExt.getCurMicroblogUser());
						new MicroBlogInfoDao().insertNewMicroblog(microBlog, scope);
					}
				} catch (DaoException e) {
					e.printStackTrace();
					mDaoException = e;
				}
				result.microblog = microBlog;
				publishProgress(result);
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Result... values) {
			super.onProgressUpdate(values);
			Result result = values[0];
			MicroblogInfoExt microBlog = result.microblog;
			if (microBlog != null) {
				if(result.scope.branch != 17){
					ToastUtils.display(mContext, R.string.weibo_transpond_weibo_success);
				}
				BroadcastHelper.sendRefreshForwardBroadcast(mContext, microBlog);
				// A forward that is also a comment refreshes the comment-and-forward views;
				// otherwise only the forward count is refreshed, with -1 as given.
				if (mPostParam.isComposeMore()) {
					BroadcastHelper.sendRefreshMicroblogCommentForwardBroadcast(mContext, mMicroblogId);
				} else {
					BroadcastHelper.sendRefreshMicroblogForwardBroadcast(mContext, mMicroblogId, -1);
				}
			} else {
				ToastUtils.display(mContext, ErrMsgHelper.getDaoExceptionErrMsg(mContext, mDaoException));
			}
			// Sent for failures too, so the local placeholder is updated whether or not the scope
			// succeeded.
			if (mPostParam.isNeedForwardBroadcast()) {
				BroadcastHelper.sendRefreshLocalMicroblogBroadcast(mContext, microBlog, mPostParam.getLocalCreateAt(), result.scope);
			}
			OptimizeUtil.log(mPostParam.isComposeMore() ? "转发并评论微博" : "转发微博", mBeginTime);
		}
	}

	/** 评论微博 */
	private class CommentMicroBlogTask extends WbAsyncTask<Void, Void, MicroblogCommentExt> {

		private PostParam mPostParam;
		private String mMicroblogId;

		public CommentMicroBlogTask(PostParam postParam) {
			super(PostTweetService.this);
			mPostParam = postParam;
			mMicroblogId = mPostParam.getMicroblogId();
		}

		@Override
		protected MicroblogCommentExt doInBackground(Void... params) {
			MicroblogCommentExt result = null;
			try {
				MicroblogCommentServiceExt service = MicroblogManager.INSTANCE.getMicroblogCommentService();
				MicroblogScope scope = mPostParam.getScope();
				long microblogUserId = mPostParam.getMicroblogUserId();
				String microblogId = mMicroblogId;
				String content = PrivacyManager.INSTANCE.filterCommentATContent(mPostParam); 
				boolean isComposeMore = mPostParam.isComposeMore();
				result = service.createMicroComment(scope, microblogUserId, microblogId, content, isComposeMore);
				if (result != null) {
					result.setUser(UserExt.getCurMicroblogUser());
				}
			} catch (DaoException e) {
				e.printStackTrace();
				mDaoException = e;
			}
			return result;
		}

		@Override
		protected void onPostExecute(MicroblogCommentExt result) {
			super.onPostExecute(result);
			// Sent before the null check, so listeners get the local comment update even when
			// result is null.
			if(mPostParam.isNeedCommentBroadcast()){
				BroadcastHelper.sendRefreshLocalMicroblogCommentBroadcast(PostTweetService.this, result, mPostParam.getLocalCreateAt());
			}
			if (result != null) {
				if (mPostParam.isComposeMore()) {
					BroadcastHelper.sendRefreshMicroblogCommentForwardBroadcast(PostTweetService.this, mMicroblogId);
				} else {
					BroadcastHelper.sendRefreshMicroblogCommentBroadcast(PostTweetService.this, mMicroblogId, -1);
				}
			} else {
				String msg = ErrMsgHelper.getDaoExceptionErrMsg(mContext, mDaoException);
				ToastUtils.display(mContext, msg);
			}
			OptimizeUtil.log(mPostParam.isComposeMore() ? "评论并转发微博" : "评论微博", mBeginTime);
		}

	}

	/**
	 * Carries one scope's outcome from doInBackground to onProgressUpdate; microblog is null when
	 * that scope failed.
	 */
	private static class Result {
		public MicroblogInfoExt microblog;
		public MicroblogScope scope;
	}

	public static String getSourceFrom() {
		// Lazy and unsynchronized; two first calls at once can both build the same string.
		if (sSourceFrom == null) {
			StringBuilder builder = new StringBuilder();
			String model = android.os.Build.MODEL;
			String manufactory = android.os.Build.MANUFACTURER;
			// Avoids repeating the maker's name: with manufacturer M, model "M100" gives "M100"
			// and model "Z1" gives "M Z1".
			if (!model.contains(manufactory)) {
				builder.append(android.os.Build.MANUFACTURER).append(" ");
			}
			builder.append(android.os.Build.MODEL);
			if (TextUtils.isEmpty(builder)) {
				builder.append("Android");
			}
			sSourceFrom = builder.toString();
		}
		return sSourceFrom;
	}
	
	//将所有发送失败的微博入本地库
	private void cacheFailedMicroblog(MicroblogInfoExt microBlog,PostParam post,List<MicroblogScope> scopeList){
		// A null or empty scope list, or a null PostParam, stores nothing.
		if(scopeList ==null || scopeList.isEmpty() || post==null){
			return;
		}
		for(MicroblogScope temp:scopeList){
			cacheFailedMicroblog(post,temp,microBlog);
		}
	}
	

	/**
	 * Stores nothing when microBlog is null, so only posts that come with a topic microblog get a
	 * draft.
	 */
	private void cacheFailedMicroblog(PostParam post,MicroblogScope scope,MicroblogInfoExt microBlog){
		if(post ==null || scope==null){
			return;
		}
		MicroBlogInfoDao sqlDao = new MicroBlogInfoDao();
		// Only one draft is stored per local creation time and scope. A retry with the same
		// localCreateAt finds the earlier row for that scope and inserts nothing.
		List<MicroblogInfoExt> failedList = sqlDao.queryFailedBlogListAtATime(GlobalSetting.getUid(), post.getLocalCreateAt());
		if(!hasFailedCacheForScope(failedList, scope)){
			if(microBlog !=null){
			// The same microBlog object is restamped with each scope's fields before its insert,
			// so each row gets the values of its own scope.
			microBlog.getPostParam().setIsFailToSend(true);
			microBlog.setLTimestamp(post.getLocalCreateAt());
			microBlog.setScopeId(scope.scopeId);
			microBlog.setScopeType(scope.scopeType);
			microBlog.setScopeExtend(scope.scopeExtend);
			microBlog.getPostParam().setScope(scope);
			microBlog.setVorgId(String.valueOf(GlobalSetting.getVirtualVOrgId()));
			sqlDao.insertFailedMicroblog(microBlog);
			}
		}
	
	}

	/**
	 * Matches on scopeId and scopeType only; scopeExtend plays no part. A null list counts as
	 * having no draft.
	 */
	private boolean hasFailedCacheForScope(List<MicroblogInfoExt> failedList, MicroblogScope scope){
		if(failedList == null){
			return false;
		}
		for(MicroblogInfoExt temp:failedList){
			MicroblogScope tempScope = temp.createMicroblogScope();
			if(TextUtils.equals(tempScope.scopeId, scope.scopeId) && TextUtils.equals(tempScope.scopeType, scope.scopeType)){
				return true;
			}
		}
		return false;
	}
}
