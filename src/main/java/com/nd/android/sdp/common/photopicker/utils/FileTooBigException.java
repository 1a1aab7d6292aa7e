/*
 * Checked exception carrying only a message, for a pick refused because the file is larger than
 * allowed.
 */
package com.nd.android.sdp.common.photopicker.utils;

/**
 * 选图失败：文件超过大小上限
 */
public class FileTooBigException extends Exception {

    public FileTooBigException(String message) {
        super(message);
    }
}
