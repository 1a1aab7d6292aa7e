/*
 * Sends a like or unlike for a microblog in the background and repeats until the last request sent
 * matches the post's local praised flag. Each pass calls the interaction service and treats an
 * already-exists or not-found error as the wanted state being reached. If the pass succeeded it
 * fires an app event. It then compares the action just sent with getObjectCount().isPraised() and
 * either stops or switches to the opposite action. The result tells whether the final pass
 * succeeded.
 */
package com.nd.android.weiboui.task;

import android.content.Context;

import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MicroblogInterActionExt;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.android.weiboui.utils.weibo.OptimizeUtil;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;

public class LikeAsyncTask extends WbAsyncTask<Void, Void, Boolean> {
    public static final int ACTION_LIKE = 0;
    public static final int ACTION_UNLIKE = 1;

	private MicroblogInfoExt mTopicInfo;
	private int mAction;

	public LikeAsyncTask(MicroblogInfoExt topicInfo, int action, Context cxt) {
		super(cxt);
		mTopicInfo = topicInfo;
		mAction = action;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		String id = mTopicInfo.getId();
		boolean isTopOfOp = false;
		while (true) {
			// Reset on each pass, so the returned value reflects only the final request.
			isTopOfOp = false;
			try {
			    MicroblogInterActionExt interActionResponse = null;
				if (mAction == ACTION_LIKE) {
					interActionResponse = MicroblogManager.INSTANCE.getMicroblogInteractionService()
							.praiseMicroblog(mTopicInfo.createMicroblogScope(), mTopicInfo.getUid(), id);
				} else {
					interActionResponse = MicroblogManager.INSTANCE.getMicroblogInteractionService()
							.cancelPraiseMicroblog(id);
				}
				if (null != interActionResponse)
					isTopOfOp = true;
			} catch (DaoException e) {
				e.printStackTrace();
				String errCode = ErrMsgHelper.getDaoExceptionErrCode(e);
				// Liking a post that is already liked, or unliking one that is not, leaves the
				// server in the wanted state, so these codes count as success; any other code
				// leaves the pass failed.
				if (mAction == ACTION_LIKE && (errCode.equals("INTERACTION_INTERACTION_EXISTS"))) {
					isTopOfOp = true;
				} else if (mAction == ACTION_UNLIKE && (errCode.equals("INTERACTION_INTERACTION_NOT_FOUND"))) {
					isTopOfOp = true;
				}
			}
			
			if (isTopOfOp) {
				String sEvent = null;
				if (mAction == ACTION_LIKE) {
					sEvent = "microblog_praise_microblog";
				} else if (mAction == ACTION_UNLIKE) {
					sEvent = "microblog_cancelPraise_microblog";
				}
				MapScriptable mapScriptable = new MapScriptable();
				// Event payload: the current user's uid, the microblog id, and the author's uid as
				// puid; it fires on every successful pass, so a switch can fire both events.
				mapScriptable.put("uid", GlobalSetting.getUid());
				mapScriptable.put("id", id);
				mapScriptable.put("puid", mTopicInfo.getUid());
				AppFactory.instance().triggerEvent(mContext, sEvent, mapScriptable);
			}

			// If the local flag changed while the request ran, the opposite action is sent next.
			// Example: an unlike is sent but the post is now marked praised, so a like follows,
			// and the loop ends after it if the flag still says praised.
			if (mAction == ACTION_UNLIKE) {
				if (!mTopicInfo.getObjectCount().isPraised()) {
					break;
				}
				mAction = ACTION_LIKE;
			} else if (mAction == ACTION_LIKE) {
				if (mTopicInfo.getObjectCount().isPraised()) {
					break;
				}
				mAction = ACTION_UNLIKE;
			}
		}
		return isTopOfOp;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		// The breaking pass does not switch mAction, so the label matches the last action sent;
		// mBeginTime comes from WbAsyncTask.
		OptimizeUtil.log(mAction==ACTION_LIKE?"赞微博":"取消赞微博", mBeginTime);
		
	}
}
