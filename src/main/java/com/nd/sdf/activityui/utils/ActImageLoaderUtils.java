/*
 * Turns a content service dentry id into a download url and lets the shared ImageLoader show it,
 * cached in memory and on disk.
 */
package com.nd.sdf.activityui.utils;

import android.widget.ImageView;

import com.nd.smartcan.content.obj.CSClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 活动图片：按内容服务的目录项 id 显示图片（Universal Image Loader）。
 */
public final class ActImageLoaderUtils {

    private ActImageLoaderUtils() {
    }

    /**
     * @param size       图片尺寸（CsManager.CS_FILE_SIZE 的值）
     * @param scope      文件的范围，1 为公开（公开文件下载不需会话）
     * @param failRes    加载失败或 id 为空时显示
     * @param defaultRes 加载中显示
     */
    public static void displayImageByDentryId(ImageView view, String dentryId, int size, int scope, int failRes, int defaultRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(defaultRes)
                .showImageForEmptyUri(failRes).showImageOnFail(failRes).cacheInMemory(true).cacheOnDisk(true).build();
        // A null or empty id skips building the url. ImageLoader then shows the empty-uri image,
        // which is failRes.
        String url = dentryId == null || dentryId.length() == 0 ? null
                : CSClient.getDownloadUrlByDentryId(null, dentryId, size, null, null);
        ImageLoader.getInstance().displayImage(url, view, options);
    }
}
