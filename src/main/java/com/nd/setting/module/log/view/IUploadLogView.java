/*
 * Callbacks for a log-upload screen: progress, upload state, the commit dialog, and success or
 * failure text.
 */
package com.nd.setting.module.log.view;

/**
 * 上传日志页面。
 */
public interface IUploadLogView {

    void showProgress();

    void hideProgress();

    void onUploading();

    void showCommitDialog();

    void onSuccess(String msg);

    void onFail(String msg);
}
