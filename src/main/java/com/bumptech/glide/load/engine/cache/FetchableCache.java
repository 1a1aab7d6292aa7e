/*
 * Declares lookups of a cached source file and cached files by key.
 */
package com.bumptech.glide.load.engine.cache;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface FetchableCache {
    File fetchSourceFile(Key key);

    File[] fetchFiles(Key key);
}
