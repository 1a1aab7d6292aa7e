/*
 * Treads or untreads a microblog in the background, repeating until the last request sent agrees
 * with the post's local isTread flag. Each pass calls treadMicroblog or cancelTreadMicroblog. An
 * already-exists error on tread or a not-found error on untread counts as success. The pass then
 * either stops or switches to the opposite action. No app event is fired.
 */
package com.nd.android.weiboui.task;

import android.content.Context;

import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MicroblogInterActionExt;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.android.weiboui.utils.weibo.OptimizeUtil;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

public class TreadAsyncTask extends WbAsyncTask<Void, Void, Boolean> {
    public static final int ACTION_TREAD = 0;
    public static final int ACTION_UNTREAD = 1;

    private MicroblogInfoExt mMicInfo;
    private int mAction;

    public TreadAsyncTask(MicroblogInfoExt topicInfo, int action, Context cxt) {
        super(cxt);
        mMicInfo = topicInfo;
        mAction = action;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        String id = mMicInfo.getId();
        // Declared outside the loop and never reset, so once any pass succeeds the task returns
        // true even if a later pass fails.
        boolean isTopOfOp = false;
        while (true) {
            try {
                MicroblogInterActionExt interActionResponse = null;
                if (mAction == ACTION_TREAD) {
                    interActionResponse = MicroblogManager.INSTANCE.getMicroblogInteractionService()
                            .treadMicroblog(mMicInfo.createMicroblogScope(), mMicInfo.getUid(), id);
                } else {
                    interActionResponse = MicroblogManager.INSTANCE.getMicroblogInteractionService().cancelTreadMicroblog(id);
                }
                if (null != interActionResponse)
                    isTopOfOp = true;
            } catch (DaoException e) {
                e.printStackTrace();
                String errCode = ErrMsgHelper.getDaoExceptionErrCode(e);
                // The wanted state already holds on the server, so these codes count as success.
                if (mAction == ACTION_TREAD && (errCode.equals("INTERACTION_INTERACTION_EXISTS"))) {
                    isTopOfOp = true;
                } else if (mAction == ACTION_UNTREAD && (errCode.equals("INTERACTION_INTERACTION_NOT_FOUND"))) {
                    isTopOfOp = true;
                }
            }
            // Example: an untread is sent while the flag still says trodden, so mAction becomes
            // ACTION_TREAD and the loop sends a tread. It stops once the action sent and the flag
            // agree.
            if (mAction == ACTION_UNTREAD) {
                if (!mMicInfo.getObjectCount().isTread()) {
                    break;
                }
                mAction = ACTION_TREAD;
            } else if (mAction == ACTION_TREAD) {
                if (mMicInfo.getObjectCount().isTread()) {
                    break;
                }
                mAction = ACTION_UNTREAD;
            }
        }
        return isTopOfOp;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // mAction holds the last action sent, since the loop breaks before switching it.
        OptimizeUtil.log(mAction == ACTION_TREAD ? "赞微博" : "取消赞微博", mBeginTime);

    }
}
