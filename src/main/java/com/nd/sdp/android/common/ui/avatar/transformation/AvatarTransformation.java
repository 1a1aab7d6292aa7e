package com.nd.sdp.android.common.ui.avatar.transformation;

import android.graphics.Bitmap;

/**
 * Changes an avatar bitmap before it is cached and shown.
 */
public interface AvatarTransformation {

    Bitmap transform(Bitmap source, int outWidth, int outHeight);

    /**
     * @return a name that tells this transformation's results apart in the cache
     */
    String getId();
}
