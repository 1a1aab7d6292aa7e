/*
 * Uploads an IFile and reports to the registered IUploadListener callbacks, which carry the same D
 * and T types.
 */
package com.nd.android.coresdk.message.upload;

import com.nd.android.coresdk.message.file.interfaces.IFile;

/**
 * 文件上传
 */
public interface IUploader<D, T> {
    void upload(IFile file);

    void registerUploadListener(IUploadListener<D, T> listener);

    void removeUploadListener(IUploadListener<D, T> listener);
}
