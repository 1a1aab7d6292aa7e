/*
 * Supplies one lazily created disk cache, backed by a DiskLruCache in a directory chosen at build
 * time, and hands that same object to every later caller. The cache opens its DiskLruCache on
 * first use and drops it after clear, so the next call reopens it. fetchFiles and removeByPrev
 * match file names against the hex digest from GlideKeyGenerator.getPrevKey, so every entry made
 * from one original key can be listed or removed together.
 */
package com.bumptech.glide.load.engine.cache;

import android.util.Log;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.GlideKeyGenerator;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * Builds Monet's disk cache: a DiskLruCache in the directory given, keyed by
 * MonetSafeKeyGenerator, so the source and result files of one url can be found and removed
 * together.
 */
public class MonetDiskCacheFactory implements DiskCache.Factory {

    /**
     * Asked for the directory on each build until one succeeds, since a null directory or a failed
     * one is not cached.
     */
    private final CacheDirectoryGetter mCacheDirectoryGetter;
    private final int mDiskCacheSize;

    public interface CacheDirectoryGetter {
        File getCacheDirectory();
    }

    public MonetDiskCacheFactory(CacheDirectoryGetter cacheDirectoryGetter, int diskCacheSize) {
        mCacheDirectoryGetter = cacheDirectoryGetter;
        mDiskCacheSize = diskCacheSize;
    }

    private MonetDiskCache mDiskCache;

    /**
     * @return one cache for every caller (Glide's engine and Monet), as two caches on one directory
     * would spoil each other's journal
     */
    @Override
    public synchronized DiskCache build() {
        if (mDiskCache != null) {
            return mDiskCache;
        }
        File directory = mCacheDirectoryGetter.getCacheDirectory();
        // mkdirs returns false when the directory already exists, so the extra checks accept an
        // existing directory and reject only a path that is missing or is a plain file.
        if (directory == null || (!directory.mkdirs() && (!directory.exists() || !directory.isDirectory()))) {
            // Leaves mDiskCache null, so a later build tries the directory again.
            return null;
        }
        mDiskCache = new MonetDiskCache(directory, mDiskCacheSize);
        return mDiskCache;
    }

    static class MonetDiskCache implements DiskCache, FetchableCache, RemovableCache {
        private static final String TAG = "MonetDiskCache";
        private final SafeKeyGenerator mSafeKeyGenerator = new MonetSafeKeyGenerator();
        private final File mDirectory;
        private final int mMaxSize;
        private DiskLruCache mDiskLruCache;

        MonetDiskCache(File directory, int maxSize) {
            mDirectory = directory;
            mMaxSize = maxSize;
        }

        private synchronized DiskLruCache getDiskCache() throws IOException {
            if (mDiskLruCache == null) {
                // Opened with app version 1 and one value per entry, so each entry's data is the
                // file at index 0; this runs on first use and again after clear.
                mDiskLruCache = DiskLruCache.open(mDirectory, 1, 1, mMaxSize);
            }
            return mDiskLruCache;
        }

        @Override
        public File get(Key key) {
            try {
                DiskLruCache.Value value = getDiskCache().get(mSafeKeyGenerator.getSafeKey(key));
                return value == null ? null : value.getFile(0);
            } catch (IOException e) {
                Log.w(TAG, "get: " + e);
                return null;
            }
        }

        @Override
        public synchronized void put(Key key, Writer writer) {
            try {
                DiskLruCache.Editor editor = getDiskCache().edit(mSafeKeyGenerator.getSafeKey(key));
                // DiskLruCache gives no editor while another edit of the same key is open, so the
                // write is skipped.
                if (editor == null) {
                    return;
                }
                try {
                    if (writer.write(editor.getFile(0))) {
                        editor.commit();
                    }
                } finally {
                    // Discards the partly written file when the writer returned false or threw;
                    // after a commit it does nothing.
                    editor.abortUnlessCommitted();
                }
            } catch (IOException e) {
                Log.w(TAG, "put: " + e);
            }
        }

        @Override
        public void delete(Key key) {
            remove(mSafeKeyGenerator.getSafeKey(key));
        }

        private void remove(String safeKey) {
            try {
                getDiskCache().remove(safeKey);
            } catch (IOException e) {
                Log.w(TAG, "delete: " + e);
            }
        }

        @Override
        public synchronized void clear() {
            try {
                getDiskCache().delete();
            } catch (IOException e) {
                Log.w(TAG, "clear: " + e);
            } finally {
                // Set to null even when delete fails, so the next access reopens the cache in the
                // directory.
                mDiskLruCache = null;
            }
        }

        @Override
        public File fetchSourceFile(Key key) {
            return get(key);
        }

        @Override
        public File[] fetchFiles(Key key) {
            final String prev = GlideKeyGenerator.getPrevKey(key);
            try {
                // Returns null when the cache can't be opened, rather than listing files the cache
                // doesn't hold.
                getDiskCache();
            } catch (IOException e) {
                return null;
            }
            // the cache's files are named <safe key>.0
            return mDirectory.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith(prev) && name.endsWith(".0");
                }
            });
        }

        @Override
        public boolean removeByPrev(Key key) {
            File[] files = fetchFiles(key);
            if (files == null) {
                return false;
            }
            for (File file : files) {
                // Drops the two-character ".0" suffix to get back the safe key, e.g. "ab12.0"
                // becomes "ab12".
                remove(file.getName().substring(0, file.getName().length() - 2));
            }
            // Returns true also when no file matched; it returns false only when the files could
            // not be listed.
            return true;
        }
    }
}
