/*
 * Prepares microblog posts for display and handles the follow and reward actions on secret posts.
 * The prehandle methods decrypt each post's cipher into a MicroBlogCipher and parse its visibility
 * JSON, caching both on the post. handleMicroblogAVData then copies the cipher's video and audio
 * ids, and their JSON fragments, into the post. A follow click asks for confirmation, follows on
 * an IO thread and adds the followed uid to the friendship cache that fitFollowUnlockCondition
 * reads. Reward clicks go to RewardManager, and handleMicroblogInfoWithIntent adds the returned
 * reward extras to the post's own award totals.
 */
package com.nd.android.weiboui.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.android.weibo.bean.microblog.MicroBlogCipher;
import com.nd.android.weibo.bean.microblog.MicroblogVisibility;
import com.nd.android.weibo.bean.relation.MicroblogIdol;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.AttachInfo;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MyAward;
import com.nd.android.weiboui.utils.SquareUtil;
import com.nd.android.weiboui.utils.common.JacksonUtil;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.weibo.BroadcastHelper;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.android.weiboui.utils.weibo.SecretEncryptUtil;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.CollectUtils;
import utils.StringUtils;
import utils.UserInfoDisplayManager;

public class SecretUnlockManager {
	
	/**
	 * 表示解锁信息的回调接口
	 */
	public static interface UnlockConfig {
		boolean needUnlock();
		
		boolean isPreViewContent();
		
		boolean isNeedSecretCover();
	}
	
	/**
	 * True only when the friendship cache exists and holds the post author's uid, so a null cache
	 * counts as not followed. A successful follow puts the followed uid into this cache, so later
	 * checks pass.
	 */
	public static boolean fitFollowUnlockCondition(MicroblogInfoExt microblog) {
		Set<Long> list = FriendshipUserManager.Instance.getFriendshipCache();
		return list != null && list.contains(microblog.getUid());
	}
	
	/**
	 * 预处理微博对象
	 * @param microblog
	 */
	public static void prehandleMicroblogData(MicroblogInfoExt microblog) {
		if (microblog != null) {
			List<MicroblogInfoExt> microBlogs = new ArrayList<MicroblogInfoExt>();
			microBlogs.add(microblog);
			handleDescriptData(microBlogs);
			handleJsonData(microBlogs);
		}
	}
	
	/**
	 * 预处理微博对象
	 * @param microBlogs
	 */
	public static void prehandleMicroblogData(List<MicroblogInfoExt> microBlogs) {
		if (microBlogs != null) {
			handleDescriptData(microBlogs);
			handleJsonData(microBlogs);
		}
	}
	
	/**
	 * 处理加密数据
	 * @param microBlogs
	 */
	private static void handleDescriptData(List<MicroblogInfoExt> microBlogs) {
		for (MicroblogInfoExt microblog : microBlogs) {
			String cipher = microblog.getMicroBlogCipher();
			if (cipher != null) {
				String descriptStr = SecretEncryptUtil.getDecryptContent(microblog);
				MicroBlogCipher microBlogCipher = JacksonUtil.readValue(descriptStr, MicroBlogCipher.class);
				microblog.setDecriptedCipher(microBlogCipher);
			}
		}
	}
	
	/**
	 * 转换json串
	 * @param microBlogs
	 */
	private static void handleJsonData(List<MicroblogInfoExt> microBlogs) {
		for (MicroblogInfoExt microblog : microBlogs) {
			//可见范围
			MicroblogVisibility mv = JacksonUtil.readValue(microblog.getVisibility(), MicroblogVisibility.class);
			microblog.setMicroblogVisibility(mv);
		}
	}
	
	/**
	 * 获取privateVisible 对象，如果为非私有特性，返回空
	 * @param microblog
	 * @return
	 */
	public static MicroblogVisibility getMicroblogVisibility(MicroblogInfoExt microblog) {
		String visibility = microblog.getVisibility();
		if (StringUtils.isEmpty(visibility)) {
			return null;
		} else {
			return microblog.getMicroblogVisibility() == null ? JacksonUtil.readValue(microblog.getVisibility(), MicroblogVisibility.class) : microblog.getMicroblogVisibility();
		}
	}
	
	/** 关注人回调 */
	public interface OnGetFollowListener {
		void success();
		void failure();
	}
	
	/**
	 * 关注某人
	 * @param uid
	 * @param listener
	 */
	private static void follow(final Context context, final long uid, final OnGetFollowListener listener) {
		Observable.create(new Observable.OnSubscribe<MicroblogIdol>() {
			
			@Override
			public void call(Subscriber<? super MicroblogIdol> subscriber) {
				long orgId = GlobalSetting.getVirtualOrgId();
				long vOrgId = GlobalSetting.getVirtualVOrgId();
				try {
					MicroblogIdol microblogIdol = MicroblogManager.INSTANCE.getMicroblogFriendshipService()
																	.followUser(uid, orgId, vOrgId);
					
					subscriber.onNext(microblogIdol);
				} catch (DaoException e) {
					subscriber.onError(e);
					e.printStackTrace();
				}
				subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MicroblogIdol>() {
			
			@Override
			public void onCompleted() {
				
			}
			
			@Override
			public void onError(Throwable e) {
				if (e instanceof DaoException) {
					ToastUtils.display(context, ErrMsgHelper.getDaoExceptionErrMsg(context, (DaoException) e));
				}
			}
			
			@Override
			public void onNext(MicroblogIdol microblogIdol) {
				if (microblogIdol != null) {
					FriendshipUserManager.Instance.updateCache(microblogIdol.getIdolUid());
					//发出广播刷新关注标签
					BroadcastHelper.sendFollowChangedBroadCast(context);
				}
				
				if (listener != null) {
					if (microblogIdol != null) {
						listener.success();
					} else {
						listener.failure();
					}
				}
			}
		});
	}
	
	/**
	 * Maps the click type to a reward channel: "reward_emoney" uses code "2", and "reward_flower"
	 * uses code "1" but also needs the flower component to be registered. An unsupported channel
	 * shows a toast, and any other type does nothing. A null type throws NullPointerException from
	 * the string switch.
	 */
	public static void handleSecretRewardClick(final Activity context, MicroblogInfoExt microblog, String type ,final int requestCode) {
		List<String> supportTypeList = RewardManager.INSTANCE.getSupportedType();
		switch (type) {
			case "reward_emoney":
				if (supportTypeList.contains("2")) {
					RewardManager.INSTANCE.doReward(context, microblog, "2", requestCode);
				} else {
					String temp = context.getString(R.string.weibo_rewardtype_not_support);
					ToastUtils.display(context, temp);
				}
				break;
			case "reward_flower":
				if (supportTypeList.contains("1") && SquareUtil.isCmpRegister("com.nd.social.flower")) {
					RewardManager.INSTANCE.doReward(context, microblog, "1", requestCode);
				} else {
					String temp = context.getString(R.string.weibo_rewardtype_not_support);
					ToastUtils.display(context, temp);
				}
				break;
		}
	}
	
	/**
	 * Guests are sent to login instead. Otherwise the dialog is built without content, the
	 * nickname lookup is started, and the dialog is shown at once. Its text is filled in when the
	 * user info arrives, which may be after it is visible. Confirm starts the follow; cancel only
	 * dismisses.
	 */
	public static void handleSecretFollowClick(final Context context, final long uid ,final OnGetFollowListener followListener) {
		if (GlobalSetting.isGuestMode()) {
			CollectUtils.goToLogin(context);
		} else {
			final MaterialDialog dialog = new MaterialDialog.Builder(context)
			        .contentColor(context.getResources().getColor(R.color.weibo_tv_follow_dialog))
			        .positiveText(R.string.weibo_confirm)
			        .negativeText(R.string.weibo_cancel)
			        .itemsGravity(GravityEnum.CENTER)
			        .onPositive(new MaterialDialog.SingleButtonCallback() {
				        
				        @Override
				        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
					        follow(context, uid, followListener);
				        }
			        })
			        .onNegative(new MaterialDialog.SingleButtonCallback() {
				        
				        @Override
				        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
					        dialog.dismiss();
				        }
			        })
			        .build();
			// No view is passed. Only getUserInfo is used, to put the user's nickname into the
			// confirm text.
			UserInfoDisplayManager.getInstance().displayUserMoreInfo(null, uid, new UserInfoDisplayManager.OnGetUserInfoListener() {
				
				@Override
				public void setDefaultDisplay(View view) {
					
				}
				
				@Override
				public void getUserInfo(View view, User user) {
					
					dialog.setContent(context.getResources().getString(R.string.weibo_format_follow, user.getNickName()));
				}
			});
			dialog.show();
		}
	}

	/**
	 * Applies a finished reward, reported through result extras, only when reward_id equals this
	 * post's id. Type "2" is recorded as currency "emoney", type "1" as "flower", and other types
	 * are ignored. With no award list, a new one-entry list is set. Example: an existing emoney
	 * entry of 10 and reward_count "5" become 15.
	 */
	public static void handleMicroblogInfoWithIntent(MicroblogInfoExt microblog, Intent intent) {
		String dataId = intent.getStringExtra("reward_id");
		String rewardType = intent.getStringExtra("reward_panel");
		String rewardSum = intent.getStringExtra("reward_count");
		if (microblog.getId().equals(dataId)) {
			//如果是E币
			if ("2".equals(rewardType)) {
				if (microblog.getRewardInfo().getMyAwardeds() == null) {
					microblog.getRewardInfo().setMyAwardeds(generateMyAwardList("emoney", rewardSum));
				} else {
					// An existing entry for this currency is increased; a list that holds no
					// "emoney" entry gets one. A missing or non-numeric reward_count leaves the
					// amount unchanged.
					boolean found = false;
					for (MyAward award : microblog.getRewardInfo().getMyAwardeds()) {
						if ("emoney".equals(award.getCurrency())) {
							found = true;
							try {
								int originalSum = award.getAmount();
								award.setAmount(originalSum + Integer.valueOf(rewardSum).intValue());
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
					}
					if (!found) {
						microblog.getRewardInfo().getMyAwardeds().addAll(generateMyAwardList("emoney", rewardSum));
					}
				}
			} else if ("1".equals(rewardType)) {
				//如果是鲜花
				if (microblog.getRewardInfo().getMyAwardeds() == null) {
					microblog.getRewardInfo().setMyAwardeds(generateMyAwardList("flower", rewardSum));
				} else {
					// As with E-money, an existing "flower" entry is increased, else one is added.
					// A bad count leaves it unchanged.
					boolean found = false;
					for (MyAward award : microblog.getRewardInfo().getMyAwardeds()) {
						if ("flower".equals(award.getCurrency())) {
							found = true;
							try {
								int originalSum = award.getAmount();
								award.setAmount(originalSum + Integer.valueOf(rewardSum).intValue());
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
					}
					if (!found) {
						microblog.getRewardInfo().getMyAwardeds().addAll(generateMyAwardList("flower", rewardSum));
					}
				}
			}
		}
	}
	
	/**
	 * A null list is ignored; each post goes through the single-post overload.
	 */
	public static void handleMicroblogAVData(List<MicroblogInfoExt> microBlogs){
		if (microBlogs != null) {
			for (MicroblogInfoExt microBlog : microBlogs) {
				handleMicroblogAVData(microBlog);
			}
		}
	}

	/**
	 * Acts only on posts that have a cipher string and whose cipher AttachInfo can supply. A
	 * non-empty vcr id sets the video id and copies the "video" fragment. A non-empty audio id
	 * does the same for audio, and both can apply to one post.
	 */
	public static void handleMicroblogAVData(MicroblogInfoExt microblog){
		if (microblog != null) {
			String cipher = microblog.getMicroBlogCipher();
			if (cipher != null) {
				MicroBlogCipher microBlogCipher = AttachInfo.getMicroBlogCipher(microblog);
				if (microBlogCipher != null) {
					if (!StringUtils.isEmpty(microBlogCipher.getVcrId())) {
						microblog.setVideoId(microBlogCipher.getVcrId());
						replaceVideoAddition(microblog, microBlogCipher);
					}
					if (!StringUtils.isEmpty(microBlogCipher.getAudioId())) {
						microblog.setAudioId(microBlogCipher.getAudioId());
						replaceAudioAddition(microblog, microBlogCipher);
					}
					
				}
			}
		}
		
	}

	/**
	 * Merges the cipher's "audio" object into the post's addition JSON, keeping other keys and
	 * replacing any old "audio". An empty addition starts from {}. Example: {"x":1} with a cipher
	 * addition holding {"audio":{...}} becomes {"x":1,"audio":{...}}. Invalid JSON or a missing
	 * "audio" object is caught, and the addition stays unchanged.
	 */
	public static void replaceAudioAddition(MicroblogInfoExt microblog, MicroBlogCipher microBlogCipher) {
		JSONObject additionJson;
		try {
			if (StringUtils.isEmpty(microblog.getAddition())) {
				additionJson = new JSONObject();
			} else {
				additionJson = new JSONObject(microblog.getAddition());
			}
			additionJson.put("audio", new JSONObject(microBlogCipher.getAddition()).getJSONObject("audio"));
			microblog.setAddition(additionJson.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same merge as replaceAudioAddition, but for the "video" key.
	 */
	public static void replaceVideoAddition(MicroblogInfoExt microblog, MicroBlogCipher microBlogCipher) {
		JSONObject additionJson;
		try {
			if (StringUtils.isEmpty(microblog.getAddition())) {
				additionJson = new JSONObject();
			} else {
				additionJson = new JSONObject(microblog.getAddition());
			}
			additionJson.put("video", new JSONObject(microBlogCipher.getAddition()).getJSONObject("video"));
			microblog.setAddition(additionJson.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a new one-entry list. A null or non-numeric sum throws NumberFormatException, which
	 * is caught, so the amount keeps MyAward's default.
	 */
	private static List<MyAward> generateMyAwardList(String currency, String selectedRewardSum) {
		MyAward myAward = new MyAward();
		myAward.setCurrency(currency);
		try {
			myAward.setAmount(Integer.valueOf(selectedRewardSum));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		List<MyAward> list = new ArrayList<MyAward>();
		list.add(myAward);
		return list;
	}
}
