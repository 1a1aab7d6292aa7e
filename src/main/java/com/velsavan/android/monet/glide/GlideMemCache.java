/*
 * Maps the core memory-cache contract onto Glide's shared memory cache from EngineCompat. Each
 * string key becomes a Glide key through GlideKeyGenerator with the worker. Reads and prefix
 * removal rely on the GettableCache and RemovableCache extensions, with a fallback when those are
 * absent, while clear goes straight through Glide.
 */
package com.velsavan.android.monet.glide;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.GlideKeyGenerator;
import com.bumptech.glide.load.engine.cache.GettableCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.RemovableCache;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.signature.EmptySignature;
import com.nd.sdp.imapp.fix.Hack;
import com.velsavan.android.monet.core.LoadContext;
import com.velsavan.android.monet.core.LoadWorker;
import com.velsavan.android.monet.core.MemCache;

public class GlideMemCache implements MemCache {
    private LoadWorker worker;

    public GlideMemCache(LoadWorker worker) {
        this.worker = worker;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void clear(@NonNull LoadContext ctx) {
        Glide.get(ctx.getContext()).clearMemory();
    }

    /**
     * With RemovableCache the result of removeByPrev is returned. Otherwise the result is true
     * only when the plain remove handed back an entry.
     */
    @Override
    public boolean remove(@NonNull LoadContext ctx, @NonNull String key) {
        MemoryCache memoryCache = EngineCompat.getMemoryCache(ctx.getContext());
        if (memoryCache instanceof RemovableCache) {
            return ((RemovableCache) memoryCache).removeByPrev(GlideKeyGenerator.genOriginKey(worker, key));
        } else {
            return memoryCache.remove(GlideKeyGenerator.genOriginKey(worker, key)) != null;
        }
    }

    @Override
    public Bitmap get(@NonNull LoadContext ctx, @NonNull String key) {
        // get passes an explicit EmptySignature to the key generator, while put and remove use the
        // two-argument form. It returns null when the cache is not a GettableCache or holds no
        // entry.
        Key signKey = EmptySignature.obtain();
        MemoryCache memoryCache = EngineCompat.getMemoryCache(ctx.getContext());
        if (memoryCache instanceof GettableCache) {
            GettableCache cache = (GettableCache) memoryCache;
            return cache.get(GlideKeyGenerator.genOriginKey(worker, key, signKey));
        }
        return null;
    }

    @Override
    public Bitmap put(@NonNull LoadContext ctx, @NonNull String key, @NonNull Bitmap data) {
        Key originKey = GlideKeyGenerator.genOriginKey(worker, key);
        MemoryCache memoryCache = EngineCompat.getMemoryCache(ctx.getContext());
        // The bitmap is wrapped in a BitmapResource tied to Glide's bitmap pool. put returns the
        // bitmap it was given, not any entry it replaced.
        memoryCache.put(originKey, new BitmapResource(data, Glide.get(ctx.getContext()).getBitmapPool()));
        return data;
    }
}
