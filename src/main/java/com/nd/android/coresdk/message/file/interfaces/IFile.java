/*
 * Describes a file to be uploaded, known by its MD5 and, when one exists, by a local path.
 */
package com.nd.android.coresdk.message.file.interfaces;

import com.nd.android.coresdk.common.transmit.enumConst.TransmitFileType;

/**
 * 要上传的文件
 */
public interface IFile {
    String getMd5();

    /**
     * @return 本地路径，只有 md5 时为空
     */
    String getPath();

    String getName();

    TransmitFileType getFileType();
}
