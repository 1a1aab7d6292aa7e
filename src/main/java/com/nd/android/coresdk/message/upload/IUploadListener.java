/*
 * Callbacks for one upload's lifecycle: start with a task id, progress in bytes, then success with
 * data D or failure.
 */
package com.nd.android.coresdk.message.upload;

import com.nd.android.coresdk.message.file.interfaces.IFile;

/**
 * 上传的进度与结果；D 为成功时的数据，T 为任务id
 */
public interface IUploadListener<D, T> {
    void onStart(IFile file, T taskId);

    void onProgress(IFile file, long progress, long total, long speed);

    void onSuccess(IFile file, D data);

    void onFail(IFile file, Throwable throwable);
}
