/*
 * Base for the UI's background tasks. It records the start time at construction and keeps the last
 * service error for subclasses. Given a prompt resource, it shows a cancelable progress dialog
 * from pre-execute until post-execute. The constructors set either nothing extra, the prompt, or
 * the paging start id, and executeOnExecutor runs tasks on the AsyncTask thread pool.
 */
package com.nd.android.weiboui.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.nd.android.weiboui.utils.weibo.OptimizeUtil;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 微博的后台任务：记下开始时间与出错时的异常；给了提示文字时执行期间显示等待框；
 * 分页任务带着起点 id 与页大小。
 */
public abstract class WbAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /** 分页任务的页大小 */
    public static final int PAGE_SIZE = 20;

    protected Context mContext;
    /**
     * Set when the task object is created, not when it starts running.
     */
    protected long mBeginTime = OptimizeUtil.getCurTime();
    protected DaoException mDaoException;
    /** 分页的起点（不含），Long.MAX_VALUE 为第一页 */
    protected long mMaxId;
    /**
     * Starts at 20; subclasses may change it.
     */
    protected int mPageSize = PAGE_SIZE;
    private int mWaitResId;
    private ProgressDialog mWaitDialog;

    public WbAsyncTask(Context context) {
        mContext = context;
    }

    /**
     * @param waitResId 执行期间显示的等待提示
     */
    public WbAsyncTask(Context context, int waitResId) {
        mContext = context;
        mWaitResId = waitResId;
    }

    public WbAsyncTask(Context context, long maxId) {
        mContext = context;
        mMaxId = maxId;
    }

    /**
     * 在共用的线程池中执行。
     */
    @SafeVarargs
    public static <P> void executeOnExecutor(WbAsyncTask<P, ?, ?> task, P... params) {
        // The thread pool lets tasks run side by side instead of one after another as with plain
        // execute.
        task.executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Skipped without a prompt, when the context is not an activity, or when the activity is
        // finishing, since a dialog cannot be shown on a finishing activity.
        if (mWaitResId != 0 && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mWaitDialog = ProgressDialog.show(mContext, null, mContext.getString(mWaitResId), true, true);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        // Subclasses must call super.onPostExecute, as FavoriteAsyncTask does, or the dialog stays
        // open.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }
}
