package com.bumptech.glide.load.engine.cache;

import com.bumptech.glide.load.Key;

/**
 * Cache that can remove every entry made from the same original key.
 */
public interface RemovableCache {
    boolean removeByPrev(Key key);
}
