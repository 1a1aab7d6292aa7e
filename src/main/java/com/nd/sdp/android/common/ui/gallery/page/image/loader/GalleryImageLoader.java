package com.nd.sdp.android.common.ui.gallery.page.image.loader;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.view.View;

import java.io.File;

/**
 * 图片加载工具接口.
 */
public interface GalleryImageLoader {

    /**
     * 异步加载预览大图.
     *
     * @param previewUri         用作缩略图的大图url.
     * @param originalUri 原图的url
     * @param imageView          显示加载好的图片容器view
     * @param callback           图片加载进度回调
     */
    void loadImage(@Nullable Uri previewUri, @NonNull Uri originalUri, ViewAdapter imageView, Callback callback);

    /**
     * 异步下载原图.
     *
     * @param context     上下文
     * @param originalUri 原图的uri
     * @param callback    下载回调
     */
    void downloadImage(Context context, @NonNull Uri originalUri, DownloadCallback callback);

    /**
     * 异步检查原图的磁盘缓存.
     * 目前无法检测预览大图的内存缓存,
     * 如果要获取预览大图的内存缓存(该缓存在loadImage()后加载好的图), 请复用loadImage().
     */
    void checkCache(Context context, @NonNull Uri originalUri, CheckCallback checkCallback);

    /**
     * Stops any request bound to the view and releases what the loader holds for it. Call this
     * before the view is reused for another image.
     */
    void clear(View imageView);

    /**
     * 加载回调.
     */
    @UiThread
    interface Callback {
        /**
         * called when loading started
         */
        void onStart();

        /**
         * called when loading failed
         *
         * @param e cause
         */
        void onFail(Exception e);

        /**
         * called when loading done
         */
        void onFinish();

        /**
         * loading progress
         *
         * @param percent 0~100
         */
        void onProgress(int percent);
    }

    /**
     * 下载图片回调
     */
    @UiThread
    interface DownloadCallback {
        void onStart();

        void onFail(Exception e);

        void onFinish();

        void onProgress(int percent);

        /**
         * The Glide loader cannot tell a cache hit from a miss. It always calls onCacheHit before
         * onSuccess and never calls onCacheMiss.
         */
        void onCacheHit(File cacheFile);

        void onCacheMiss(File cacheFile);

        void onSuccess(File localFile);
    }

    @UiThread
    interface CheckCallback {
        /**
         * res is true only when the original is already in the disk cache, and in that case
         * onCacheHit follows with the cached file.
         */
        void onChecked(boolean res);

        void onCacheHit(File cacheFile);
    }
}
