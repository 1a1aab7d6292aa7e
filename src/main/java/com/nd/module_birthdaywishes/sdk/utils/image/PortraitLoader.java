/*
 * Shows a user's avatar by uid: the uid is parsed to a long, ContentServiceAvatarManager builds
 * the avatar URI at the 320 size, which is converted to a server URL and displayed with Universal
 * Image Loader. displayPortrait and load forward to display unchanged, and cancel stops a pending
 * display task.
 */
package com.nd.module_birthdaywishes.sdk.utils.image;

import android.widget.ImageView;

import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nd.smartcan.content.CsManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 按 uid 加载用户头像（圆形），加载中、失败时显示给定的默认图。
 */
public final class PortraitLoader {

    private PortraitLoader() {
    }

    public static void display(String uid, ImageView imageView, int defaultResId) {
        long id;
        try {
            // A uid that is not a valid long, such as an empty string or null, shows the default
            // image and skips loading.
            id = Long.parseLong(uid);
        } catch (NumberFormatException e) {
            imageView.setImageResource(defaultResId);
            return;
        }
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        DisplayImageOptions options = ContentServiceAvatarManager.getDisplayOptions(true, defaultResId);
        imageLoader.displayImage(ServerHostUtils.toServerUrl(
                ContentServiceAvatarManager.getDisplayUri(id, CsManager.CS_FILE_SIZE.SIZE_320)), imageView, options);
    }

    public static void displayPortrait(String uid, ImageView imageView, int defaultResId) {
        display(uid, imageView, defaultResId);
    }

    public static void load(String uid, ImageView imageView, int defaultResId) {
        display(uid, imageView, defaultResId);
    }

    public static void cancel(ImageAware imageAware) {
        // Cancelling runs only once the loader has been initialised.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().cancelDisplayTask(imageAware);
        }
    }
}
