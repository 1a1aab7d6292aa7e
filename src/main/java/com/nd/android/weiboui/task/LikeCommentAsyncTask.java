/*
 * Likes or unlikes a comment in the background with the same repeat loop as the microblog like
 * task, but fires no app event. Each pass sends praiseComment or cancelPraiseComment and counts an
 * exists or not-found error as success. It stops once the action just sent matches the comment's
 * local isPraised flag; otherwise it switches to the opposite action and tries again. The returned
 * flag is the outcome of the last pass.
 */
package com.nd.android.weiboui.task;

import android.content.Context;

import com.nd.android.cmtirt.bean.interaction.CmtIrtInterAction;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.android.weiboui.utils.weibo.OptimizeUtil;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

public class LikeCommentAsyncTask extends WbAsyncTask<Void, Void, Boolean> {
    public static final int ACTION_LIKE = 0;
    public static final int ACTION_UNLIKE = 1;

	private MicroblogCommentExt mTopicInfo;
	private int mAction;

	public LikeCommentAsyncTask(MicroblogCommentExt topicInfo, int action, Context cxt) {
		super(cxt);
		mTopicInfo = topicInfo;
		mAction = action;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		mTopicInfo.getObjectId();
		boolean isTopOfOp = false;
		while (true) {
			// Cleared on each pass, so a failed final pass returns false even when an earlier pass
			// succeeded.
			isTopOfOp = false;
			try {
			    CmtIrtInterAction interActionResponse = null;
				if (mAction == ACTION_LIKE) {
				    interActionResponse = MicroblogManager.INSTANCE.getMicroblogInteractionService()
							.praiseComment(mTopicInfo.getUid(), mTopicInfo.getId(), mTopicInfo);
				} else {
				    interActionResponse = MicroblogManager.INSTANCE.getMicroblogInteractionService()
							.cancelPraiseComment(mTopicInfo.getId());
				}
				if (null != interActionResponse)
					isTopOfOp = true;
			} catch (DaoException e) {
				e.printStackTrace();
				String errCode = ErrMsgHelper.getDaoExceptionErrCode(e);
				// These codes mean the comment is already in the requested state, so they count as
				// success.
				if (mAction == ACTION_LIKE && (errCode.equals("INTERACTION_INTERACTION_EXISTS"))) {
					isTopOfOp = true;
				} else if (mAction == ACTION_UNLIKE && (errCode.equals("INTERACTION_INTERACTION_NOT_FOUND"))) {
					isTopOfOp = true;
				}
			}

			// Stops when the action sent matches the local flag; otherwise the opposite action is
			// set for the next pass.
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
		// The logged label follows the last action sent, since the breaking pass leaves mAction
		// unchanged.
		OptimizeUtil.log(mAction==ACTION_LIKE?"赞微博":"取消赞微博", mBeginTime);
	}
}
