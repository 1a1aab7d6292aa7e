/*
 * Records whether app-factory initialization has ended and with what result, and hands that result
 * to one listener, whichever of setListener and finish runs first. The fields are read and written
 * under this object's lock, and the callback runs only after the lock is released.
 */
package com.nd.smartcan.appfactory.vm;

/**
 * 应用工厂初始化任务的完成状态；全部完成后通知监听者（启动页）。
 */
public class InitialTaskManager {

    /**
     * 初始化任务完成监听
     */
    public interface IInitailTaskListener {
        void done(boolean isAllDone);
    }

    private boolean mDone;
    private boolean mAllDone;
    private IInitailTaskListener mListener;

    /**
     * 设置监听；若任务已结束，立即回调。
     */
    public void setListener(IInitailTaskListener listener) {
        boolean notifyNow;
        synchronized (this) {
            mListener = listener;
            notifyNow = mDone;
        }
        if (notifyNow && listener != null) {
            listener.done(mAllDone);
        }
    }

    /**
     * 标记初始化任务结束，并回调监听者。
     */
    public void finish(boolean isAllDone) {
        IInitailTaskListener listener;
        synchronized (this) {
            mDone = true;
            mAllDone = isAllDone;
            listener = mListener;
        }
        if (listener != null) {
            listener.done(isAllDone);
        }
    }
}
