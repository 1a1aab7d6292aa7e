/*
 * Turns an image source from a message into a download URL: http(s) sources are used directly, and
 * anything else goes to the content service as a dentry id.
 */
package com.nd.module_im.common.utils;

import android.text.TextUtils;

import com.nd.module_im.ImUrlConfig;
import com.nd.smartcan.content.obj.CSClient;

/**
 * 消息中图片地址：http(s) 地址原样（缩略图加 size），其余为内容服务的目录项 id
 */
public final class IMStringUtils {

    private IMStringUtils() {
    }

    /**
     * @param size ImUrlConfig.THUMBNAIL 或 ImUrlConfig.ORIGINAL
     */
    public static String getFullImageUrl(String src, int size) {
        // Empty sources also go through getFullImageUrlWithoutExt, so they come back as null; only
        // dentry ids get the jpg extension.
        if (TextUtils.isEmpty(src) || src.startsWith("http://") || src.startsWith("https://")) {
            return getFullImageUrlWithoutExt(src, size);
        }
        return CSClient.getDownloadUrlByDentryId(null, src, size, "jpg", null);
    }

    public static String getFullImageUrlWithoutExt(String src, int size) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        if (src.startsWith("http://") || src.startsWith("https://")) {
            if (size == ImUrlConfig.ORIGINAL) {
                return src;
            }
            return src + (src.contains("?") ? "&" : "?") + "size=" + size;
        }
        return CSClient.getDownloadUrlByDentryId(null, src, size, null, null);
    }
}
