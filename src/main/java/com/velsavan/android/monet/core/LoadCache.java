package com.velsavan.android.monet.core;

import android.support.annotation.NonNull;

public interface LoadCache {

    /**
     * Drops every entry in this cache; the context supplies the Android context to act on.
     */
    void clear(@NonNull LoadContext context);
    /**
     * Removes the resource at the given key from the cache. 
     *
     * @param key uri
     *
     * @return whether the item was removed
     *
     */
    boolean remove(@NonNull LoadContext ctx, @NonNull String key);
}
