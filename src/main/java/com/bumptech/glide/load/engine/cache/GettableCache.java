package com.bumptech.glide.load.engine.cache;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;

/**
 * Cache that can return a bitmap stored under any key made from the same original key.
 */
public interface GettableCache {
    Bitmap get(Key key);
}
