/*
 * Displays an image from a given address in an ImageView through Universal Image Loader,
 * initialising the loader with its default configuration on first use. getDisplayOptions builds
 * caching options, loadImage converts the address to a server URL and starts the display, and
 * LoadCallback logs failures while ignoring the other events.
 */
package com.nd.module_birthdaywishes.sdk.image.loader;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 按地址加载图片（惊喜照片等）。
 */
public final class PortraitLoader {

    private static final String TAG = "PortraitLoader";

    private PortraitLoader() {
    }

    public static DisplayImageOptions getDisplayOptions() {
        // Builds new options on every call: memory and disk caching on, and EXIF orientation taken
        // into account when decoding.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    public static void loadImage(String url, ImageView imageView, DisplayImageOptions options, LoadCallback callback) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The shared ImageLoader must be initialised before displayImage; the application context
        // is used so the configuration does not keep the view's Activity.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        imageLoader.displayImage(ServerHostUtils.toServerUrl(url), imageView, options, callback);
    }

    /**
     * 加载结果：失败时记日志。
     */
    public static class LoadCallback implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // failReason may be null, in which case an empty reason is logged.
            Log.w(TAG, "load " + imageUri + " failed: " + (failReason == null ? "" : failReason.getType()));
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    }
}
