/*
 * Singleton that turns UploadLogService2's callbacks into empty Handler messages for whichever
 * page handler was passed most recently. checkUpLoad and doUpLoadFile store their handler before
 * starting the work, so progress goes to that handler. After clearHandler, messages are dropped
 * until a handler is stored again.
 */
package com.nd.setting.module.log.model;

import android.os.Handler;

/**
 * 旧设置页的日志上传：经 UploadLogService2 上传，进展以消息发给页面的 handler（上传中 2、失败 3、
 * 成功 4、询问续传 5）。
 */
public final class UpLoadLogService {

    public static final UpLoadLogService instance = new UpLoadLogService();

    private static final int UPING_LOG = 0x000002;
    private static final int UP_LOG_FAIL = 0x000003;
    private static final int UP_LOG_SUCCESS = 0x000004;
    private static final int SHOW_DIALOG = 0x000005;

    /**
     * Being volatile, this field lets a callback on any thread read the handler stored most
     * recently.
     */
    private volatile Handler mHandler;
    private final UploadLogService2 mService = new UploadLogService2(new IUploadCallback() {
        @Override
        public void onCheckCompleted(boolean isNeedShowTips) {
            send(SHOW_DIALOG);
        }

        @Override
        public void onStart() {
            // Start and progress both map to the same uploading message, 2.
            send(UPING_LOG);
        }

        @Override
        public void onUploading() {
            send(UPING_LOG);
        }

        @Override
        public void onFail(Exception e) {
            // The exception is not passed on; the page only receives message 3.
            send(UP_LOG_FAIL);
        }

        @Override
        public void onSuccess() {
            send(UP_LOG_SUCCESS);
        }
    });

    private UpLoadLogService() {
    }

    private void send(int what) {
        // The field is read once into a local, so a clearHandler call between the null check and
        // the send cannot lead to a null dereference.
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    public void checkUpLoad(Handler handler) {
        // The handler is stored before the call, so callbacks fired during the call already reach
        // it.
        mHandler = handler;
        mService.checkUpLoad();
    }

    public void doUpLoadFile(Handler handler, boolean useOld) {
        mHandler = handler;
        // useOld is passed straight through to UploadLogService2.
        mService.doUpLoadFile(useOld);
    }

    public void clearHandler() {
        mHandler = null;
    }
}
