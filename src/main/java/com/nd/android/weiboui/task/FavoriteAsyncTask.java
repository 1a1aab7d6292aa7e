/*
 * Sends a favorite or unfavorite request for one microblog in the background. After each call it
 * reads the microblog's favorite state and repeats with the opposite action while that state
 * disagrees with the action just sent. A service error stops the loop and keeps the exception,
 * whose message is shown on completion; the elapsed time is logged either way.
 */
package com.nd.android.weiboui.task;

import android.content.Context;

import com.nd.android.weiboui.bean.FavoriteInfo;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.android.weiboui.utils.weibo.OptimizeUtil;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.CallOtherBridge;

/**
 * 收藏或取消收藏一条微博。发出后收藏状态又被改过时，再发相反的操作，直到服务端与界面一致。
 */
public class FavoriteAsyncTask extends WbAsyncTask<Void, Void, Boolean> {

    public static final int ACTION_FAVORITE = 0;
    public static final int ACTION_CANCEL = 1;

    private final MicroblogInfoExt mMicroblog;
    /**
     * Not final: the loop changes it to match the latest favorite state.
     */
    private int mAction;

    public FavoriteAsyncTask(MicroblogInfoExt microblog, int action, Context context) {
        super(context);
        mMicroblog = microblog;
        mAction = action;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        while (true) {
            try {
                CallOtherBridge.setFavorite(mMicroblog, mAction == ACTION_FAVORITE);
            } catch (DaoException e) {
                e.printStackTrace();
                mDaoException = e;
                return false;
            }
            FavoriteInfo info = mMicroblog.getFavoriteInfo();
            // Ends when the state read after the call matches the action sent, e.g. favorite sent
            // and isFavorite true.
            if (info.isFavorite() == (mAction == ACTION_FAVORITE)) {
                return true;
            }
            // The next round sends what the state now says, e.g. if isFavorite reads false after a
            // favorite was sent, ACTION_CANCEL is sent.
            mAction = info.isFavorite() ? ACTION_FAVORITE : ACTION_CANCEL;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // With a null mContext the error is not shown.
        if (!result && mContext != null) {
            ToastUtils.display(mContext, ErrMsgHelper.getDaoExceptionErrMsg(mContext, mDaoException));
        }
        // mAction holds the last action sent, so the log label names that one.
        OptimizeUtil.log(mAction == ACTION_FAVORITE ? "收藏微博" : "取消收藏微博", mBeginTime);
    }
}
