package com.velsavan.android.monet.core;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

/**
 * Interface for a memory cache.
 *
 *
 */
public interface MemCache extends LoadCache{


    /**
     * Returns the object with the given key.
     *
     * @param key The key.
     */
    Bitmap get(@NonNull LoadContext context,@NonNull String key);

    /**
     * Adds the given object to the cache with the given key.
     *
     * @param key The key to add the object at.
     * @param data The bitmap to add.
     */
    Bitmap put(@NonNull LoadContext context,@NonNull String key,@NonNull Bitmap data);

}
