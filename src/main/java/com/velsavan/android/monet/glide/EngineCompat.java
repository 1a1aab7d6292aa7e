/*
 * Builds, on first use, one process-wide set of Glide cache objects from the application context:
 * a size calculator, a bitmap pool, a memory cache, a disk cache factory and a disk cache. Every
 * getter calls createAll first, so whichever getter runs first triggers setup. Later calls return
 * the same static instances. Setup runs once, guarded by the class lock and sHasInit.
 */
package com.velsavan.android.monet.glide;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.cache.MonetDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.MonetMemoryCache;
import com.nd.sdp.imapp.fix.Hack;

import java.io.File;

/**
 * 管理Glide的各种配置
 */
/* package */ class EngineCompat {

    private static BitmapPool sBitmapPool;
    private static MemoryCache sMemoryCache;
    private static MonetDiskCacheFactory sCacheFactory;
    private static DiskCache sDiskCache;
    private static File sDiskCacheFile;
    private static File sDiskSourceCacheFile;
    private static MemorySizeCalculator sCalculator;
    private static boolean sHasInit;

    EngineCompat() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static  boolean isHasInit() {
        return sHasInit;
    }

    /**
     * The class lock makes concurrent first calls create the objects only once. The application
     * context is used so the statics never keep an Activity alive.
     */
    private static synchronized void createAll(Context ctx) {
        if (!sHasInit) {
            final Context appCtx = ctx.getApplicationContext();
            sCalculator = new MemorySizeCalculator(appCtx);
            // Below Honeycomb the pool falls back to BitmapPoolAdapter instead of an LRU pool
            // sized by the calculator.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                sBitmapPool = new LruBitmapPool(sCalculator.getBitmapPoolSize());
            } else {
                sBitmapPool = new BitmapPoolAdapter();
            }
            sMemoryCache = new MonetMemoryCache(sCalculator.getMemoryCacheSize());
            // sDiskCacheFile is assigned only when the factory calls this getter, as a side
            // effect. The size limit is 250 * 1024 * 1024 = 262,144,000 bytes.
            sCacheFactory = new MonetDiskCacheFactory(new MonetDiskCacheFactory.CacheDirectoryGetter() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public File getCacheDirectory() {
                    sDiskCacheFile = createCacheDirectory(appCtx, "monet_disk_cache");
                    return sDiskCacheFile;
                }
            }, 250 * 1024 * 1024);
            // This only builds a File path under the cache dir and creates no directory on disk.
            sDiskSourceCacheFile = createCacheDirectory(appCtx, "monet_source_disk_cache");
            sDiskCache = sCacheFactory.build();
            // The flag is set last, so an exception earlier in setup leaves it false and the next
            // getter retries.
            sHasInit = true;
        }
    }

    /**
     * Returns null when the platform gives no cache dir, and the cache root itself when name is
     * null.
     */
    private static File createCacheDirectory(Context ctx, String name) {
        File cacheDirectory = ctx.getCacheDir();
        if (cacheDirectory == null) {
            return null;
        } else if (name != null) {
            return new File(cacheDirectory, name);
        } else {
            return cacheDirectory;
        }
    }

    static MemoryCache getMemoryCache(Context ctx) {
        createAll(ctx);
        return sMemoryCache;
    }

    private static MemorySizeCalculator getCalculator(Context ctx) {
        createAll(ctx);
        return sCalculator;
    }

    static BitmapPool getBitmapPool(Context ctx) {
        createAll(ctx);
        return sBitmapPool;
    }

    static MonetDiskCacheFactory getCacheFactory(Context ctx) {
        createAll(ctx);
        return sCacheFactory;
    }

    @NonNull
    static DiskCache getDiskCache(Context ctx) {
        createAll(ctx);
        // If the factory built nothing, a DiskCacheAdapter is substituted so the @NonNull contract
        // holds.
        if (sDiskCache == null) {
            sDiskCache = new DiskCacheAdapter();
        }
        return sDiskCache;
    }

    /**
     * Null until the factory has asked for the directory, or when no cache dir exists.
     */
    @Nullable
    static File getDiskCacheFile(Context ctx) {
        createAll(ctx);
        return sDiskCacheFile;
    }

    static File getDiskSourceCacheFile(Context ctx) {
        createAll(ctx);
        return sDiskSourceCacheFile;
    }

}
