/*
 * Describes a file already held by the content service.
 */
package com.nd.android.coresdk.message.file.interfaces.fileinfo;

/**
 * 已在内容服务上的文件
 */
public interface IMessageFileInfo {
    String getName();

    long getSize();

    String getMd5();

    String getDentryId();
}
