/*
 * Treads or untreads a comment in the background and keeps sending the opposite request until the
 * last one sent matches the comment's local isTread flag. A tread goes through treadComment with
 * the comment's author uid. An untread uses cancelTreadObject with the comment id and the fixed
 * COMMENT and MICROBLOG strings. Exists and not-found error codes count as the requested state
 * already holding.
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

public class TreadCommentAsyncTask extends WbAsyncTask<Void, Void, Boolean> {
    public static final int ACTION_TREAD = 0;
    public static final int ACTION_UNTREAD = 1;

    private MicroblogCommentExt commentInfo;
    private int mAction;

    public TreadCommentAsyncTask(MicroblogCommentExt commentInfo, int action, Context cxt) {
        super(cxt);
        this.commentInfo = commentInfo;
        mAction = action;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        String id = commentInfo.getId();
        // Never reset between passes, so the result is true if any pass succeeded.
        boolean ret = false;

        while (true) {
            try {
                CmtIrtInterAction interActionResponse = null;
                if (mAction == ACTION_TREAD) {
                    interActionResponse = MicroblogManager.INSTANCE.getMicroblogInteractionService()
                            .treadComment(commentInfo.getUid(), id, commentInfo);
                } else {
                    interActionResponse = MicroblogManager.INSTANCE.getMicroblogInteractionService()
                    .cancelTreadObject(commentInfo.getId(), "COMMENT", "MICROBLOG");
                }
                if (null != interActionResponse) ret = true;
            } catch (DaoException e) {
                e.printStackTrace();
                String errCode = ErrMsgHelper.getDaoExceptionErrCode(e);
                // Any other error code leaves ret unchanged, and the loop still moves on to the
                // flag check.
                if (mAction == ACTION_TREAD && (errCode.equals("INTERACTION_INTERACTION_EXISTS"))) {
                    ret = true;
                } else if (mAction == ACTION_UNTREAD && (errCode.equals("INTERACTION_INTERACTION_NOT_FOUND"))) {
                    ret = true;
                }
            }
            // Stops when the action sent matches isTread; otherwise the action switches and the
            // loop sends the opposite request.
            if (mAction == ACTION_UNTREAD) {
                if (!commentInfo.getObjectCount().isTread()) {
                    break;
                }
                mAction = ACTION_TREAD;
            } else if (mAction == ACTION_TREAD) {
                if (commentInfo.getObjectCount().isTread()) {
                    break;
                }
                mAction = ACTION_UNTREAD;
            }
        }
        return ret;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Logs the last action sent together with the time since mBeginTime, which is inherited
        // from WbAsyncTask.
        OptimizeUtil.log(mAction == ACTION_TREAD ? "赞微博" : "取消赞微博", mBeginTime);
    }
}
