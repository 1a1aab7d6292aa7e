/*
 * Decides whether a secret cover hides a microblog's image attachment and whether an optional
 * secret checkbox is shown, and unlocks the content when the viewer qualifies. The constructors
 * store the views, and setParam stores the visibility, microblog and attachment data that
 * handleMultiMediaAttachViewSecret reads. Calling setParam again rebinds the same views to new
 * data before the next handle call. When the context also implements
 * SecretUnlockManager.UnlockConfig, that config decides whether a cover is drawn and whether
 * unlocking is tried. Clicking the cover starts the follow or reward flow, and unlocking hides the
 * cover and may load the real image into the content view.
 */
package com.nd.android.weiboui.widget.weibo.attachView;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.nd.android.weibo.bean.microblog.MicroBlogCipher;
import com.nd.android.weibo.bean.microblog.MicroblogVisibility;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.AttachInfo;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MyAward;
import com.nd.android.weiboui.business.SecretUnlockManager;
import com.nd.android.weiboui.utils.weibo.WeiboUtil;
import com.nd.android.weiboui.widget.weibo.SecretCoverView;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.content.CsManager;
import com.nd.weibo.GlobalSetting;
import com.nostra13.universalimageloader.core.ImageLoader;

import utils.StringUtils;

public class MultiMediaViewHanlder{

	private SecretCoverView mSecretCoverView;
	private Context mContext;
	private AttachInfo mAttachInfo;
	private MicroblogInfoExt mMicroblogInfo;
	private MicroblogVisibility microblogVisibility ;
	/**
	 * Set only when the context implements UnlockConfig. While it is null, the attachment's own
	 * flags decide the cover, and the unlock checks always run.
	 */
	private SecretUnlockManager.UnlockConfig mUnlockConfig;
	private CheckBox mCbsecret;
	private ImageView mIvContent;
	
	/**
	 * This form has no checkbox and no data. When a cover view is given, call setParam before
	 * handleMultiMediaAttachViewSecret, because that method reads mAttachInfo whenever the cover
	 * view is non-null.
	 */
	public MultiMediaViewHanlder(SecretCoverView secretCoverView, ImageView ivContent, Context context) {
		this(secretCoverView, ivContent, null, null, null, context);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public MultiMediaViewHanlder(SecretCoverView secretCoverView, ImageView ivContent, MicroblogVisibility microblogVisibility
			, MicroblogInfoExt microblogInfo, AttachInfo attachInfo, Context context) {
	    this(secretCoverView, null, ivContent, microblogVisibility, microblogInfo, attachInfo, context);
	}
	
    /**
     * Data is stored before the config check and listener setup. The click listener is registered
     * only when a cover view exists.
     */
    public MultiMediaViewHanlder(SecretCoverView secretCoverView, CheckBox cbsecret, ImageView ivContent,
            MicroblogVisibility microblogVisibility, MicroblogInfoExt microblogInfo, AttachInfo attachInfo, Context context) {
        mSecretCoverView = secretCoverView;
        mCbsecret = cbsecret;
        mIvContent = ivContent;
        setParam(microblogVisibility, microblogInfo, attachInfo);
        mContext = context;
        // The host context doubles as the unlock config when it implements the interface, so no
        // separate config object is passed in.
        if (mContext instanceof SecretUnlockManager.UnlockConfig){
            mUnlockConfig = (SecretUnlockManager.UnlockConfig) mContext;
        }
        initOnClickLister();
    }
	
    /**
     * Replaces all three data references together. Null visibility or microblog skips the matching
     * steps in handleMultiMediaAttachViewSecret, but a null attachment is dereferenced there.
     */
    public void setParam(MicroblogVisibility microblogVisibility, MicroblogInfoExt microblogInfo, AttachInfo attachInfo) {
        this.microblogVisibility = microblogVisibility;
        this.mMicroblogInfo = microblogInfo;
        this.mAttachInfo = attachInfo;
    }

	private void initOnClickLister() {
		if (mSecretCoverView != null) {
			mSecretCoverView.setOnClickListener(new View.OnClickListener() {
				{
					if (Boolean.FALSE) {
						System.out.println(Hack.class);
					}
				}

				@Override
				public void onClick(View v) {
					onSecretViewClick();
				}
			});
		}
	}
	
	public static final String TAG = MultiMediaViewHanlder.class.getName();
	
	/**
	 * 处理秘密相关
	 */
	public void handleMultiMediaAttachViewSecret(){
		// Checked means still locked, so an unlocked attachment shows the box unchecked and a
		// locked one shows it checked.
		if (mCbsecret != null) {
			if (mAttachInfo.isSecretVisible()) {
				mCbsecret.setVisibility(View.VISIBLE);
				if (mAttachInfo.isUnlock()) {
					mCbsecret.setChecked(false);
				} else {
					mCbsecret.setChecked(true);
				}
			} else {
				mCbsecret.setVisibility(View.GONE);
			}
		}
		
        // With a config, the cover is visible only when both the config and the attachment ask for
        // it. Without a config, the attachment alone decides.
        if (mSecretCoverView != null) {
            if (mUnlockConfig != null) {
                if (mUnlockConfig.isNeedSecretCover()) {
                    if (mAttachInfo.isNeedSecretCover()) {
                        mSecretCoverView.setVisibility(View.VISIBLE);
                    } else {
                        mSecretCoverView.setVisibility(View.GONE);
                    }
                } else {
                    mSecretCoverView.setVisibility(View.GONE);
                }
            } else {
                if (mAttachInfo.isNeedSecretCover()) {
                    mSecretCoverView.setVisibility(View.VISIBLE);
                } else {
                    mSecretCoverView.setVisibility(View.GONE);
                }
            }
        }
		
		// When the author views their own post, it is unlocked at once and the method returns,
		// skipping the tip text and the reward checks. With a config, this also needs needUnlock()
		// to be true.
		if (mMicroblogInfo != null) {
			if (mUnlockConfig != null) {
				if (mMicroblogInfo.getUid() == GlobalSetting.getUid() && mUnlockConfig.needUnlock()) {
					mAttachInfo.setDeblocked(true);
					mMicroblogInfo.setDeblocked(true);
					unlockSecretContent();
					return;
				}
			} else {
				if (mMicroblogInfo.getUid() == GlobalSetting.getUid()) {
					mAttachInfo.setDeblocked(true);
					mMicroblogInfo.setDeblocked(true);
					unlockSecretContent();
					return;
				}
			}
		}
		
		if (microblogVisibility != null) {
			// This is the amount the viewer has already given in the currency that matches the
			// type, and 0 when there is no microblog.
			int currentNum = mMicroblogInfo == null ? 0 : getCurrentNum(microblogVisibility.getType());
			int condition = 0;
			// A non-numeric condition prints the stack trace and leaves condition at 0.
			try {
				condition = Integer
						.valueOf(microblogVisibility.getCondition());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			
			if (mSecretCoverView != null) {
                // The tip shows how much is still needed. For example, condition "10" with 3
                // flowers already given gives 7 in the flower tip. Any type other than the two
                // reward types gets the follow tip.
                if (microblogVisibility.getType().equals("reward_emoney")) {
                    mSecretCoverView.setTipText(mContext
                            .getString(R.string.weibo_format_image_secret_tip_emoey, (condition - currentNum)));
                } else if (microblogVisibility.getType().equals("reward_flower")) {
                    mSecretCoverView.setTipText(mContext
                            .getString(R.string.weibo_format_image_secret_tip_flower, (condition - currentNum)));
                } else {
                    mSecretCoverView.setTipText(R.string.weibo_format_image_secret_tip_follow);
                }
			}
					                                                                                                                                                                                                                                                                                                                                                                       
			// The unlock checks run when there is no config or when the config says needUnlock.
			// Without microblog data nothing further can be checked, so the method returns.
			if (mUnlockConfig == null || mUnlockConfig.needUnlock()) {
				if( mMicroblogInfo == null ){
					return ;
				}
				
				int requireMount = 0;
				// Parses the condition again with the same fallback to 0 on bad input.
				try {
					requireMount = Integer
							.valueOf(microblogVisibility.getCondition());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				String secretType = microblogVisibility.getType();
				if (secretType.equals("follow")) {
					boolean fitCondition = SecretUnlockManager.fitFollowUnlockCondition(mMicroblogInfo);
					if (fitCondition) {
						mAttachInfo.setDeblocked(true);
						mMicroblogInfo.setDeblocked(true);
						// Both deblocked flags are set either way. The cover is only removed and
						// the image swapped when the attachment needed a cover.
						if (mAttachInfo.isNeedSecretCover()) {
							unlockSecretContent();
						}
					}
				} else if (secretType.equals("reward_emoney")) {
					if (mMicroblogInfo.getRewardInfo() != null && mMicroblogInfo.getRewardInfo().getMyAwardeds() != null) {
						// A single emoney award must reach the required amount on its own, since
						// amounts are not summed. For example, required 5 with awards 3 and 4
						// stays locked.
						for (MyAward myAward : mMicroblogInfo.getRewardInfo().getMyAwardeds()) {
							if (myAward.getCurrency().equals("emoney")
									&& myAward.getAmount() >= requireMount) {
								mAttachInfo.setDeblocked(true);
								mMicroblogInfo.setDeblocked(true);
								if (mAttachInfo.isNeedSecretCover()) {
									unlockSecretContent();
								} 
							}
						}
					}
				} else {
					// Every type other than follow and reward_emoney, not only reward_flower, is
					// checked against flower awards.
					if (mMicroblogInfo.getRewardInfo() != null && mMicroblogInfo.getRewardInfo().getMyAwardeds() != null) {
						for (MyAward myAward : mMicroblogInfo.getRewardInfo().getMyAwardeds()) {
							if (myAward.getCurrency().equals("flower")
									&& myAward.getAmount() >= requireMount) {
								mAttachInfo.setDeblocked(true);
								mMicroblogInfo.setDeblocked(true);
								if (mAttachInfo.isNeedSecretCover()) {
									unlockSecretContent();
								} 
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Hides the cover. For a type 0 attachment that AttachInfo.isFakeImage reports as fake, it
	 * also loads the SIZE_320 real image URL into mIvContent, using the weibo cache options.
	 */
	private void unlockSecretContent() {
		if (mSecretCoverView != null) {
			mSecretCoverView.setVisibility(View.GONE);
		}
		if (mAttachInfo.type == 0 && AttachInfo.isFakeImage(mMicroblogInfo, mAttachInfo.getUri()) && mIvContent != null) {
			 ImageLoader.getInstance().displayImage(getFakeImageTurePath(mMicroblogInfo, mAttachInfo, false), mIvContent,
                     GlobalSetting.getWeiboCacheOpt());
		}
	}
	
	/**
	 * Returns the amount of the first award whose currency matches: emoney for reward_emoney, and
	 * flower for any other type. Returns 0 when no award matches. The caller must ensure
	 * mMicroblogInfo is non-null.
	 */
	private int getCurrentNum(String secretType) {
		if (secretType.equals("reward_emoney")) {
			if (mMicroblogInfo.getRewardInfo() != null && mMicroblogInfo.getRewardInfo().getMyAwardeds() != null) {
				for (MyAward myAward : mMicroblogInfo.getRewardInfo()
						.getMyAwardeds()) {
					if (myAward.getCurrency().equals("emoney")) {
						return myAward.getAmount();
					}
				}
			}
		} else {
			if (mMicroblogInfo.getRewardInfo() != null && mMicroblogInfo.getRewardInfo().getMyAwardeds() != null) {
				for (MyAward myAward : mMicroblogInfo.getRewardInfo()
						.getMyAwardeds()) {
					if (myAward.getCurrency().equals("flower")) {
						return myAward.getAmount();
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Finds the attachment's real image id in the cipher's comma-separated image list and builds a
	 * download URL for it. Returns an empty string when either input is null, the cipher or its
	 * list is missing, or the index lies past the list.
	 */
	public static String getFakeImageTurePath(MicroblogInfoExt microblogInfoExt, AttachInfo attachInfo, Boolean isGif) {
        String turePath = "";
	    if (microblogInfoExt == null || attachInfo == null) {
	        return turePath;
	    }
	    int prefixNum = 0;
	    // Without layout_id in the addition, attachment indexes count an audio and a video first,
	    // so each one present shifts the image position back by one. For example, with both
	    // present, index 3 maps to image id 1.
	    if (!microblogInfoExt.getAddition().contains("layout_id")) {
            if (!StringUtils.isEmpty(microblogInfoExt.getAudioId())) {
                prefixNum++;
            }
            if (!StringUtils.isEmpty(microblogInfoExt.getVideoId())) {
                prefixNum++;
            }
	    }
        // The raw cipher string only gates the parsing. The image list comes from the cipher
        // parsed by AttachInfo.getMicroBlogCipher.
        String content = microblogInfoExt.getMicroBlogCipher();
        if (content != null) {
            MicroBlogCipher microBlogCipher = AttachInfo.getMicroBlogCipher(microblogInfoExt);
            if (microBlogCipher != null && microBlogCipher.getImageList() != null) {
                String[] imageIdArr = microBlogCipher.getImageList().split(",");
                if ((attachInfo.getIndex() - prefixNum) < imageIdArr.length) {
                    // GIFs get the default download URL, while other images request SIZE_320. Both
                    // pass through WeiboUtil.appendExtInfoAfterImageUrl.
                    if (isGif) {
                        turePath = WeiboUtil.appendExtInfoAfterImageUrl(CsManager.getDownCsUrlByRangeDen(imageIdArr[attachInfo.getIndex() - prefixNum]));
                    } else {
                        turePath = WeiboUtil.appendExtInfoAfterImageUrl(CsManager.getDownCsUrlByRangeDen(imageIdArr[attachInfo.getIndex() - prefixNum], CsManager.CS_FILE_SIZE.SIZE_320));
                    }
                }
            }
        }
        return turePath;
	}
	
	private void lockSecretContent(int currentNum) {
		if (mSecretCoverView != null) {
			mSecretCoverView.setVisibility(View.VISIBLE);
		}
	}
	
	public AttachInfo getAttachInfo() {
		return mAttachInfo;
	}
	
	/**
	 * Does nothing without visibility or microblog info. Follow opens the follow flow for the author's uid, and
	 * every other type opens the reward flow.
	 */
	public void onSecretViewClick() {
		if (microblogVisibility != null && mMicroblogInfo != null) {
			if (microblogVisibility.getType().equals("follow")) {
		        SecretUnlockManager.handleSecretFollowClick(mContext, mMicroblogInfo.getUid(), null);
			} else {
		        // The reward flow is given the context as converted by
		        // StyleUtils.contextThemeWrapperToActivity, while the follow flow takes mContext
		        // unchanged.
		        SecretUnlockManager.handleSecretRewardClick(StyleUtils.contextThemeWrapperToActivity(mContext), mMicroblogInfo, microblogVisibility
	                    .getType(), 257);
			}
		}
	}
}
