/*
 * Wraps the Universal Image Loader singleton to show album images in three ways: plain loads with
 * options from the caller, ARGB_8888 loads, and GIF loads. A GIF load first shows a decoded frame
 * and then swaps in an animated GifDrawable read from the downloaded file. Each entry point passes
 * the url through ServerHostUtils.toServerUrl and initialises the loader on first use. Caller
 * listeners are reached through the private Adapter, which bridges the library's loading and
 * progress interfaces.
 */
package com.nd.module_cloudalbum.ui.util;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 加载相册图片：普通图片、GIF（下载后以 GifDrawable 播放）与 ARGB_8888 的图片；进度交给监听。
 */
public final class ImageUtils {

    private static final String TAG = "ImageUtils";

    /**
     * 无占位背景的选项
     */
    public static final DisplayImageOptions mNoBgOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    private static final DisplayImageOptions OPTIONS_8888 = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build();

    /**
     * 加载过程：开始、失败、取消、完成，以及下载进度。
     */
    public interface ImgLoadingListener {

        void onLoadingStarted(String url, View view);

        void onLoadingFailed(String url, View view, FailReason failReason);

        void onLoadingCancelled(String url, View view);

        void onProgressUpdate(String url, View view, long current, long total);

        void onLoadingProgress(long current, long total);

        void onLoadingComplete(String url, View view, Bitmap loadedImage);
    }

    private ImageUtils() {
    }

    private static ImageLoader getLoader(View view) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The loader is initialised once, with the default configuration built from the
        // application context rather than the view's own context.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
        }
        return imageLoader;
    }

    public static void displayImage(ImageView imageView, String url, DisplayImageOptions options, ImgLoadingListener listener) {
        // Without a listener, null fills both listener slots. Otherwise one Adapter serves as both
        // the loading and the progress listener, with the GIF swap turned off.
        Adapter adapter = listener == null ? null : new Adapter(listener, false);
        getLoader(imageView).displayImage(ServerHostUtils.toServerUrl(url), imageView, options, adapter, adapter);
    }

    public static void display8888Image(ImageView imageView, String url) {
        getLoader(imageView).displayImage(ServerHostUtils.toServerUrl(url), imageView, OPTIONS_8888);
    }

    /**
     * GIF：先显示首帧，下载完成后从磁盘缓存取出文件以 GifDrawable 播放。
     */
    public static void displayGifImage(ImageView imageView, String url, ImgLoadingListener listener) {
        // Two Adapter instances wrapping the same listener fill the loading slot and the progress
        // slot. The listener may be null, and the Adapter checks for that.
        getLoader(imageView).displayImage(ServerHostUtils.toServerUrl(url), imageView, mNoBgOptions,
                new Adapter(listener, true), new Adapter(listener, true));
    }

    private static class Adapter implements ImageLoadingListener, ImageLoadingProgressListener {

        private final ImgLoadingListener mListener;
        private final boolean mGif;

        Adapter(ImgLoadingListener listener, boolean gif) {
            mListener = listener;
            mGif = gif;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            if (mListener != null) {
                mListener.onLoadingStarted(imageUri, view);
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            if (mListener != null) {
                mListener.onLoadingFailed(imageUri, view, failReason);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (mGif && view instanceof ImageView) {
                File file = imageUri.startsWith("file://") ? new File(imageUri.substring("file://".length()))
                        : DiskCacheUtils.findInCache(imageUri, ImageLoader.getInstance().getDiskCache());
                // findInCache returns null when nothing is cached. In that case, or when the file
                // no longer exists, the still image stays.
                if (file != null && file.exists()) {
                    try {
                        ((ImageView) view).setImageDrawable(new GifDrawable(file));
                    } catch (Throwable e) {
                        // Any error while decoding the GIF is only logged, so the still image
                        // remains and the listener is still notified.
                        Log.w(TAG, "gif " + imageUri + " shown as a still image: " + e);
                    }
                }
            }
            // The caller is notified after the swap, so it sees the view in its final state.
            if (mListener != null) {
                mListener.onLoadingComplete(imageUri, view, loadedImage);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            if (mListener != null) {
                mListener.onLoadingCancelled(imageUri, view);
            }
        }

        @Override
        public void onProgressUpdate(String imageUri, View view, int current, int total) {
            if (mListener != null) {
                // Each progress update is forwarded twice, once with the url and the view and once
                // as bare counts. The library's int counts widen to long.
                mListener.onProgressUpdate(imageUri, view, current, total);
                mListener.onLoadingProgress(current, total);
            }
        }
    }
}
