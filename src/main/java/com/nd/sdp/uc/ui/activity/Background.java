/*
 * Runs work on the shared network executor and delivers the outcome on the activity's UI thread:
 * done with the result, or failed with a message. start hands the task to the executor, and run
 * catches failures so subclasses only implement work, done and failed. Nothing is delivered if the
 * activity is finishing by then.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.Activity;

import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;

/**
 * UC 页面的后台操作：在网络线程执行，结果回到页面的主线程（页面已结束时不回）。
 */
abstract class Background<T> implements Runnable {

    private final Activity mActivity;

    Background(Activity activity) {
        mActivity = activity;
    }

    void start() {
        ExecutorsHelper.instance().getNetworkExecutor().execute(this);
    }

    abstract T work() throws Exception;

    abstract void done(T result);

    /**
     * @param message 失败的说明（账号 SDK 的错误信息）
     */
    abstract void failed(String message);

    @Override
    public final void run() {
        T result = null;
        String error = null;
        try {
            result = work();
        } catch (AccountException e) {
            // Account SDK errors report their own error message rather than the exception message.
            error = e.getErrorMessage();
        } catch (Exception e) {
            // Other exceptions use their message or, when it is null, toString, so error is set
            // and failed is chosen.
            error = e.getMessage() == null ? e.toString() : e.getMessage();
        }
        final T finalResult = result;
        final String finalError = error;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked on the UI thread right before delivery, so a screen that finished during
                // the work gets no callback.
                if (mActivity.isFinishing()) {
                    return;
                }
                if (finalError == null) {
                    done(finalResult);
                } else {
                    failed(finalError);
                }
            }
        });
    }
}
