/*
 * Thin singleton over the global Universal Image Loader. The first getInstance call initializes
 * that loader with default settings. Display calls rewrite the URI through ServerHostUtils and
 * load it with memory and disk caching, and avatar calls build the URI from the user id.
 * invalidate rewrites the URL the same way as the display path, so it reaches the same cache
 * entries.
 */
package com.nd.cloud.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nd.smartcan.accountclient.dao.UserAvatarDao;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * 图片加载：网络图片（地址在加载时经 ServerHostUtils 指向服务）、本地 file:// 图片与用户头像。
 */
public final class ImagesLoader {

    private static final int AVATAR_SIZE = 80;
    private static ImagesLoader sInstance;

    private final DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    private ImagesLoader(Context ctx) {
        // The loader is process-wide and may already be set up elsewhere; this check avoids
        // initializing it twice.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(ctx.getApplicationContext()));
        }
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static synchronized ImagesLoader getInstance(Context ctx) {
        if (sInstance == null) {
            sInstance = new ImagesLoader(ctx);
        }
        return sInstance;
    }

    /**
     * 空地址清空图片。
     */
    public void displayImage(String uri, ImageView imageView) {
        if (TextUtils.isEmpty(uri)) {
            // Clearing the drawable keeps a reused ImageView from still showing its previous
            // image.
            imageView.setImageDrawable(null);
            return;
        }
        ImageLoader.getInstance().displayImage(ServerHostUtils.toServerUrl(uri), imageView, mOptions);
    }

    /**
     * 显示用户头像（内容服务中该用户的头像）。
     */
    public void displayAvatar(long ucId, ImageView imageView) {
        displayImage(avatarUrl(ucId), imageView);
    }

    /**
     * 头像换了：丢掉内存中的旧图，磁盘缓存换成新图。
     */
    public void invalidate(long ucId, byte[] avatar) {
        String url = ServerHostUtils.toServerUrl(avatarUrl(ucId));
        // Drops the memory-cache entry for this URL, so the next display cannot reuse the old
        // bitmap.
        MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
        try {
            // The new bytes replace the disk copy, so the next display decodes them without a
            // download. If saving fails, the entry is removed instead and the image is fetched
            // again.
            ImageLoader.getInstance().getDiskCache().save(url, new ByteArrayInputStream(avatar), null);
        } catch (IOException e) {
            ImageLoader.getInstance().getDiskCache().remove(url);
        }
    }

    private static String avatarUrl(long ucId) {
        return new UserAvatarDao().getAvatar(ucId, null, AVATAR_SIZE);
    }
}
