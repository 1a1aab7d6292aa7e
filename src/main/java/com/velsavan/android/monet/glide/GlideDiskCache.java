/*
 * Maps the core disk-cache contract onto the shared Glide disk cache from EngineCompat. Each uri
 * becomes a Glide key through GlideKeyGenerator.genOriginKey with the worker. Removal by prefix
 * and file lookup are used only when the cache implements RemovableCache or FetchableCache.
 * Clearing goes straight through Glide, while remove, findFiles and findSource all assert they run
 * off the main thread.
 */
package com.velsavan.android.monet.glide;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideKeyGenerator;
import com.bumptech.glide.load.engine.cache.FetchableCache;
import com.bumptech.glide.load.engine.cache.RemovableCache;
import com.bumptech.glide.util.Util;
import com.nd.sdp.imapp.fix.Hack;
import com.velsavan.android.monet.core.DiskCache;
import com.velsavan.android.monet.core.LoadContext;
import com.velsavan.android.monet.core.LoadWorker;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 这个磁盘缓存有点特殊(可能有的地方实现的不一样),没下载到并不会创建磁盘缓存
 */
public class GlideDiskCache implements DiskCache {

    /**
     * Passed into every key derivation here, so keys are built with this worker's settings.
     */
    private LoadWorker worker;

    public GlideDiskCache(LoadWorker worker) {
        this.worker = worker;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void clear(@NonNull LoadContext ctx) {
        Glide.get(ctx.getContext()).clearDiskCache();
    }

    @Override
    public boolean remove(@NonNull LoadContext ctx, @NonNull String uri) {
        // Throws if called on the main thread, because the lookup and delete touch disk.
        Util.assertBackgroundThread();
        com.bumptech.glide.load.engine.cache.DiskCache diskCache = EngineCompat.getDiskCache(ctx.getContext());
        // With RemovableCache the result of removeByPrev is returned. Otherwise a plain delete
        // runs and true is returned even if no entry existed.
        if (diskCache instanceof RemovableCache) {
            RemovableCache fetchableCache = (RemovableCache) diskCache;
            return fetchableCache.removeByPrev(GlideKeyGenerator.genOriginKey(worker, uri));
        } else {
            diskCache.delete(GlideKeyGenerator.genOriginKey(worker, uri));
            return true;
        }
    }

    @Override
    public String getPath(@NonNull LoadContext ctx) {
        File diskCacheFile = EngineCompat.getDiskCacheFile(ctx.getContext());
        // Null when EngineCompat has no disk cache directory recorded.
        return diskCacheFile == null ? null : diskCacheFile.getAbsolutePath();
    }

    @Override
    @NonNull
    @WorkerThread
    public List<File> findFiles(@NonNull LoadContext ctx, @NonNull String uri) {
        Util.assertBackgroundThread();
        com.bumptech.glide.load.engine.cache.DiskCache diskCache = EngineCompat.getDiskCache(ctx.getContext());
        if (diskCache instanceof FetchableCache) {
            FetchableCache fetchableCache = (FetchableCache) diskCache;
            File[] files = fetchableCache.fetchFiles(GlideKeyGenerator.genOriginKey(worker, uri));
            // Never returns null: an empty list means nothing was found or the cache cannot list
            // files.
            if (files != null && files.length > 0) {
                return Arrays.asList(files);
            }
        } else {
            diskCache.delete(GlideKeyGenerator.genOriginKey(worker, uri));
        }
        return Collections.emptyList();

    }

    @Override
    @Nullable
    public File findSource(@NonNull LoadContext ctx, @NonNull String url) {
        Util.assertBackgroundThread();
        com.bumptech.glide.load.engine.cache.DiskCache diskCache = EngineCompat.getDiskCache(ctx.getContext());
        // Returns null when the cache is not a FetchableCache or when fetchSourceFile finds
        // nothing.
        if (diskCache instanceof FetchableCache) {
            FetchableCache fetchableCache = (FetchableCache) diskCache;
            return fetchableCache.fetchSourceFile(GlideKeyGenerator.genOriginKey(worker, url));
        }
        return null;
    }

}
