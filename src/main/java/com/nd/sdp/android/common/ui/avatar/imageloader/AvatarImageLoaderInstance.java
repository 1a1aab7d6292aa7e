/*
 * Lazily creates one AvatarImageLoader per process. Only the first caller's application context is
 * kept, so contexts passed in later are ignored and no Activity is retained. getInstance is
 * synchronized, so concurrent first calls still create a single instance.
 */
package com.nd.sdp.android.common.ui.avatar.imageloader;

import android.content.Context;

/**
 * Holds the avatar image loader.
 */
public class AvatarImageLoaderInstance {

    private static AvatarImageLoaderInstance sInstance;

    private final AvatarImageLoader mAvatarImageLoader;

    private AvatarImageLoaderInstance(Context context) {
        mAvatarImageLoader = new AvatarImageLoader(context);
    }

    public static synchronized AvatarImageLoaderInstance getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AvatarImageLoaderInstance(context.getApplicationContext());
        }
        return sInstance;
    }

    public AvatarImageLoader getAvatarImageLoader() {
        return mAvatarImageLoader;
    }
}
