/*
 * Picks the image used when a microblog is favourited or shared: the id of its first image, or
 * null when it has none.
 */
package com.nd.android.weiboui.business;

import com.nd.android.weiboui.bean.MicroblogImage;
import com.nd.android.weiboui.bean.MicroblogInfoExt;

import java.util.List;

/**
 * 收藏与分享所用的微博图片。
 */
public final class FavoriteManager {

    private static final FavoriteManager INSTANCE = new FavoriteManager();

    private FavoriteManager() {
    }

    public static FavoriteManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return 公开的第一张图片（隐私微博中为遮住隐私的假图片）的 id，没有图片时为 null
     */
    public String getFavoriteImageUrl(MicroblogInfoExt microblog) {
        // The list is dereferenced without a null check, so getMicroblogImages must return a list,
        // possibly empty.
        List<MicroblogImage> images = microblog.getMicroblogImages();
        return images.isEmpty() ? null : images.get(0).getId();
    }
}
