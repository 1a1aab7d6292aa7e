/*
 * Fetches an avatar as a Bitmap that it returns directly, using the inherited uid, URL factory,
 * forced size and transformations.
 */
package com.nd.sdp.android.common.ui.avatar.loader.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.nd.sdp.android.common.ui.avatar.imageloader.AvatarImageLoaderInstance;
import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;
import com.nd.sdp.android.common.ui.avatar.transformation.AvatarTransformation;
import com.nd.sdp.imapp.fix.Hack;

public class NDAvatarGet extends NDAvatarLoader<NDAvatarGet> {

    public NDAvatarGet(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public Bitmap get() {
        if (mInvalidateCache) {
            forceInvalidateCache(mContext, mUid, mUrlFactory);
        }

        // Unlike the display variant, no circle crop is added, and mForceSize goes to the URL
        // factory as it is, even when it is zero or negative.
        AvatarTransformation[] bitmapTransformations = mTransformations.toArray(new AvatarTransformation[mTransformations.size()]);
        return AvatarImageLoaderInstance.getInstance(mContext)
                .getAvatarImageLoader()
                .getAvatarBitmap(mUrlFactory.getUrl(mUid, mForceSize), bitmapTransformations);

    }
}
