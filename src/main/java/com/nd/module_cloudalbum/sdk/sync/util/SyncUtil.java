/*
 * File helpers for saved photos: one tests whether a path holds a non-empty file, the other
 * records where an image was saved.
 */
package com.nd.module_cloudalbum.sdk.sync.util;

import android.text.TextUtils;

import com.nd.module_cloudalbum.sdk.bean.Image;

import java.io.File;

/**
 * 本地保存的照片文件。
 */
public final class SyncUtil {

    private SyncUtil() {
    }

    /**
     * @return path 处有非空的文件
     */
    public static boolean isImageFileAvailable(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A missing path, a directory or a zero-length file all count as unavailable.
        return file.isFile() && file.length() > 0;
    }

    /**
     * 记下图片的本地保存路径。
     *
     * @return path 处的文件
     */
    public static File saveImageFix(String path, Image image) {
        // Neither creates nor writes the file; it only records the absolute path on the image and
        // returns the File.
        File file = new File(path);
        if (image != null) {
            image.setSyncLocalPath(file.getAbsolutePath());
        }
        return file;
    }
}
