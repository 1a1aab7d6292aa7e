/*
 * Callbacks for one log upload: a check step that reports whether to offer resuming, then start
 * and progress, and finally a failure or a success.
 */
package com.nd.setting.module.log.model;

/**
 * 日志上传的进展。
 */
public interface IUploadCallback {

    /**
     * @param isNeedShowTips 有未传完的日志，可选择续传或上传最新日志
     */
    void onCheckCompleted(boolean isNeedShowTips);

    void onStart();

    void onUploading();

    void onFail(Exception e);

    void onSuccess();
}
