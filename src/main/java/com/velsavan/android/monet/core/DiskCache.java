package com.velsavan.android.monet.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.util.List;

/**
 * Interface for a disk cache.
 */
public interface DiskCache extends LoadCache {

    /**
     * @return the cache directory, null when there is none yet
     */
    @Nullable
    String getPath(@NonNull LoadContext context);

    /**
     * @return every cached file made from the uri (source and results), never null
     */
    @NonNull
    List<File> findFiles(@NonNull LoadContext context, @NonNull String uri);

    /**
     * @return the cached source file of the url, null when not cached
     */
    @Nullable
    File findSource(@NonNull LoadContext context, @NonNull String url);
}
