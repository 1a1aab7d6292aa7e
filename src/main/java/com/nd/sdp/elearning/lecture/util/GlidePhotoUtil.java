/*
 * Loads a content-service photo into an ImageView with Glide. The photo id is first resolved to a
 * download URL at the 80 size. The photo is then shown either with a placeholder while loading or
 * cropped to a circle.
 */
package com.nd.sdp.elearning.lecture.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nd.sdp.android.gcl.glide.FixedEbpUrl;
import com.nd.sdp.elearning.lecture.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.content.CsManager;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public final class GlidePhotoUtil {
    public GlidePhotoUtil() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static void Show(Context context, ImageView imageView, String photoId) {
        Glide.with(context)
                .load(FixedEbpUrl.from(getDisplayUri(photoId, CsManager.CS_FILE_SIZE.SIZE_80)))
                .placeholder(R.drawable.lecture_header_big)
                .into(imageView);
    }

    /**
     * Unlike Show, this sets no placeholder drawable and applies a circular crop transformation to
     * the loaded bitmap.
     */
    public static void ShowCircle(Context context, ImageView imageView, String photoId) {
        Glide.with(context)
                .load(FixedEbpUrl.from(getDisplayUri(photoId, CsManager.CS_FILE_SIZE.SIZE_80)))
                .bitmapTransform(new CropCircleTransformation(context))
                .into(imageView);
    }

    /**
     * Shared by both display methods; other callers can ask for sizes other than 80.
     */
    public static String getDisplayUri(String uid, CsManager.CS_FILE_SIZE size) {
        return CsManager.getDownCsUrlByRangeDen(uid, size, null);
    }
}
