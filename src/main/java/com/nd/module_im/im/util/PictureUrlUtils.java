/*
 * Builds image URIs for picture entries at several sizes. A local file that exists is preferred;
 * otherwise the content service client is asked for a download URL using the entry id stored in
 * url. All size getters share this local-first order, and the display URL is the thumbnail.
 */
package com.nd.module_im.im.util;

import android.text.TextUtils;

import com.nd.module_im.ImUrlConfig;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nd.smartcan.content.obj.CSClient;

import java.io.File;

import nd.sdp.android.im.core.im.messageImpl.PictureKeyMessage;

/**
 * 图片消息的地址：本地有文件用文件，否则用内容服务的目录项（url 为目录项 id）
 */
public final class PictureUrlUtils {

    private PictureUrlUtils() {
    }

    private static String local(PictureKeyMessage message) {
        String path = message.getPath();
        // The path must be non-empty and the file must exist. A stale path falls through to the
        // remote URL.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            // The file scheme prefix lets the image loader read the image from disk.
            return ImageDownloader.Scheme.FILE.wrap(path);
        }
        return null;
    }

    private static String remote(PictureKeyMessage message, int size) {
        if (TextUtils.isEmpty(message.getUrl())) {
            // With no local file and no id, an empty string is returned rather than null.
            return "";
        }
        return CSClient.getDownloadUrlByDentryId(null, message.getUrl(), size, null, null);
    }

    public static String getDisplayUrl(PictureKeyMessage message) {
        return getThumbUrl(message);
    }

    public static String getThumbUrl(PictureKeyMessage message) {
        String local = local(message);
        return local != null ? local : remote(message, ImUrlConfig.THUMBNAIL);
    }

    public static String getUrl(PictureKeyMessage message) {
        String local = local(message);
        return local != null ? local : remote(message, 960);
    }

    public static String getOriginUrl(PictureKeyMessage message) {
        String local = local(message);
        return local != null ? local : remote(message, ImUrlConfig.ORIGINAL);
    }
}
