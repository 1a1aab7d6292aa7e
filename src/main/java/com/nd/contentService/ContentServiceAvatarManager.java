/*
 * Looks up a user's avatar address through UCManager and shows it in an ImageView with Universal
 * Image Loader. displayAvatar picks a default drawable by shape, gets the address from
 * getDisplayUri and the options from getDisplayOptions, then starts the load. If that same address
 * fails, it loads the default drawable into the view with the same options. All members are
 * static, and the private constructor keeps the class from being instantiated.
 */
package com.nd.contentService;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nd.contentService.utils.ContentServiceCircleProcessor;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.content.CsManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 用户头像：内容服务中用户头像的地址与显示（Universal Image Loader，地址在下载时经
 * CsSelfImageLoader 的下载器改指设置的服务）。
 */
public final class ContentServiceAvatarManager {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ContentServiceAvatarManager() {
    }

    /**
     * 同一张图用于加载中、空地址与失败；圆形头像加圆形裁剪，方形头像加载时保留旧图。
     * 两者都缓存在内存与磁盘。
     */
    public static DisplayImageOptions getDisplayOptions(boolean isCircle, int pDefaultAvatarRes) {
        // One drawable id covers the loading, empty-uri and failure states, so the view shows the
        // default in each of them.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().showImageOnLoading(pDefaultAvatarRes)
                .showImageForEmptyUri(pDefaultAvatarRes).showImageOnFail(pDefaultAvatarRes)
                .cacheInMemory(true).cacheOnDisk(true);
        if (isCircle) {
            // The circle crop runs as a pre-processor, before the bitmap is cached in memory, so
            // the cached copy is already round.
            builder.preProcessor(new ContentServiceCircleProcessor());
        } else {
            // Square avatars keep the image already in the view until the new one is ready,
            // instead of clearing the view first.
            builder.resetViewBeforeLoading(false);
        }
        return builder.build();
    }

    public static String getDisplayUri(long uid) {
        // Uses the SIZE_80 size.
        return getDisplayUri(uid, CsManager.CS_FILE_SIZE.SIZE_80);
    }

    /**
     * @return 用户头像的下载地址（UC 头像目录中的 uid.jpg）
     */
    public static String getDisplayUri(long uid, CsManager.CS_FILE_SIZE size) {
        // Only the numeric value of the size enum reaches UCManager, and the second argument is
        // passed as null.
        return UCManager.getInstance().getAvatarWithUid(uid, null, size.getSize());
    }

    /**
     * 圆形头像，SIZE_80。
     */
    public static void displayAvatar(long uid, ImageView view) {
        displayAvatar(uid, view, true, CsManager.CS_FILE_SIZE.SIZE_80);
    }

    /**
     * 默认图随形状：圆形用圆形默认图，否则用方形默认图；头像加载失败时显示默认图。
     */
    public static void displayAvatar(long uid, ImageView view, boolean isCircle, CsManager.CS_FILE_SIZE size) {
        // For example, isCircle true picks contentservice_ic_circle_default and false picks
        // contentservice_ic_default; this id feeds both the options and the fallback uri.
        int defaultRes = isCircle ? R.drawable.contentservice_ic_circle_default : R.drawable.contentservice_ic_default;
        try {
            final String displayUri = getDisplayUri(uid, size);
            final DisplayImageOptions options = getDisplayOptions(isCircle, defaultRes);
            final String defaultDisplayUri = "drawable://" + defaultRes;
            ImageLoader.getInstance().displayImage(displayUri, view, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Comparing imageUri limits the fallback to failures of the avatar address,
                    // and the instanceof check guards the cast below.
                    if (displayUri.equals(imageUri) && view instanceof ImageView) {
                        ImageLoader.getInstance().displayImage(defaultDisplayUri, (ImageView) view, options);
                    }
                }
            });
        } catch (Exception ex) {
            // 地址或加载出错只记日志，控件保持原样
            Logger.e("ContentServiceAvatarManager", "displayAvatar error: " + ex.getMessage());
        }
    }
}
