/*
 * Process-wide singleton that finds the cache directories and measures or empties them.
 * getCacheInfo rebuilds the directory set and the total size, and deleteCache, clearCacheNoUI and
 * statCacheSize all build on it. The last two each start a new background thread and post their
 * callback to the main thread through one Handler. The results are held in volatile fields so any
 * thread reads the latest stat. The synchronized methods keep a stat and a delete from running at
 * the same time.
 */
package com.nd.setting.module.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * 应用的缓存：应用自己的缓存目录，加上各组件对事件 event_appsetting_get_cache_info 报告的缓存目录。
 */
public final class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    /**
     * The Handler is bound to the main looper, so callbacks run on the UI thread no matter which
     * thread finished the work.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile long mTotalSize;
    /**
     * Each stat replaces this set with a new one rather than modifying it here.
     */
    private volatile Set<String> mCacheFileSet = new HashSet<String>();

    private CacheManager() {
    }

    public static CacheManager instance() {
        return INSTANCE;
    }

    /**
     * 统计缓存目录与总大小
     */
    public synchronized void getCacheInfo(Context context) {
        Set<String> paths = new HashSet<String>();
        // Other components are asked for their cache paths only once AppFactory is initialised.
        // Before that, only the app's own directories count.
        if (AppFactory.instance().isInited()) {
            paths.addAll(CacheUtil.getCacheSet(AppFactory.instance().triggerEventSync(context,
                    CacheUtil.EVENT_GET_CACHE_INFO, new MapScriptable())));
        }
        // getExternalCacheDir can return null, for example when external storage is unavailable,
        // and addDir skips null.
        addDir(paths, context.getCacheDir());
        addDir(paths, context.getExternalCacheDir());
        mCacheFileSet = CacheUtil.filter(paths);
        mTotalSize = CacheUtil.culculateSize(mCacheFileSet);
    }

    private static void addDir(Set<String> paths, File dir) {
        if (dir != null) {
            paths.add(dir.getAbsolutePath());
        }
    }

    public long getTotalsize() {
        return mTotalSize;
    }

    public Set<String> getCacheFileSet() {
        return mCacheFileSet;
    }

    /**
     * 删除所有缓存目录中的文件
     */
    public synchronized void deleteCache(Context context) {
        // The stat before deleting gives the loop the current directory list. The stat afterwards
        // makes getTotalsize and getCacheFileSet reflect what is left.
        getCacheInfo(context);
        for (String path : mCacheFileSet) {
            // Only the contents of each directory are deleted, not the directory itself. listFiles
            // returns null for a missing or unreadable path, and that path is skipped.
            File[] files = new File(path).listFiles();
            if (files != null) {
                for (File file : files) {
                    CacheUtil.delete(file);
                }
            }
        }
        getCacheInfo(context);
    }

    /**
     * 在后台清理缓存，完成后在主线程回调
     */
    public void clearCache(final Context context, final ClearCacheCallback callback) {
        clearCacheNoUI(context, callback);
    }

    public void clearCacheNoUI(final Context context, final ClearCacheCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // deleteCache is synchronized, so a clear started during a stat waits for the stat
                // to finish.
                deleteCache(context);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onClearCompleted();
                        }
                    }
                });
            }
        }, "setting-clear-cache").start();
    }

    /**
     * 在后台统计缓存大小，完成后在主线程回调
     */
    public void statCacheSize(final Context context, final StatCacheSizeCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getCacheInfo(context);
                // The size is copied into a final local before posting, so the callback receives
                // this run's value even if another stat changes mTotalSize before the posted
                // runnable runs.
                final long size = mTotalSize;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStatCompleted(size);
                    }
                });
            }
        }, "setting-stat-cache").start();
    }

    public interface ClearCacheCallback {
        void onClearCompleted();
    }

    public interface StatCacheSizeCallback {
        void onStatCompleted(long totalSize);
    }
}
