package com.velsavan.android.monet.core.transformation;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velsavan.android.monet.core.LoadContext;

/**
 * Changes a loaded bitmap before it is cached and shown.
 */
public interface Transformation {

    @NonNull
    Bitmap transform(@Nullable LoadContext context, @NonNull Bitmap source, int outWidth, int outHeight);
}
