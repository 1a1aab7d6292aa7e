/*
 * Keeps loaded resources in a size-bounded LRU memory cache whose string keys come from
 * MonetSafeKeyGenerator, so every entry stored through a Key starts with that key's prev key. The
 * Key-based put and remove convert the key first, then call the string-key methods. get(Key) and
 * removeByPrev scan the parent's backing map, fetched once by reflection and kept in parentCache,
 * for keys with that prefix. Evicted resources are passed to the registered
 * ResourceRemovedListener.
 */
package com.bumptech.glide.load.engine.cache;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.GlideKeyGenerator;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.LruCache;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class MonetMemoryCache extends LruCache<String, Resource<?>> implements MemoryCache, RemovableCache,
        GettableCache {

    /**
     * Gives each Key-based entry a key starting with its prev key, which the prefix scans below
     * rely on.
     */
    private final SafeKeyGenerator safeKeyGenerator = new MonetSafeKeyGenerator();
    private ResourceRemovedListener listener;

    protected LinkedHashMap<String, Resource<?>> parentCache;

    public MonetMemoryCache(int size) {
        super(size);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    // Reads the private backing map of the parent LruCache via reflection.
    private LinkedHashMap<String, Resource<?>> getCache() {
        if (parentCache == null) {
            parentCache = (LinkedHashMap<String, Resource<?>>) GlideKeyGenerator.getFiled(this, getClass().getSuperclass(), "cache");
        }
        return parentCache;
    }

    @Override
    public Resource<?> get(String key) {
        return (Resource) super.get(key);
    }

    @Override
    public Resource<?> put(String key, Resource<?> item) {
        return super.put(key, item);
    }

    @Override
    public Resource<?> remove(String key) {
        return super.remove(key);
    }

    @Override
    public boolean contains(String key) {
        return super.contains(key);
    }

    @Override
    public Resource<?> remove(Key key) {
        return remove(genSafeKey(key));
    }

    @Override
    public void clearMemory() {
        super.clearMemory();
    }

    @Override
    public Resource<?> put(Key key, Resource<?> resource) {
        return put(genSafeKey(key), resource);
    }

    private String genSafeKey(Key key) {
        return safeKeyGenerator.getSafeKey(key);
    }

    @Override
    public void setResourceRemovedListener(ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemEvicted(String key, Resource<?> item) {
        // With no listener set, evictions are not reported.
        if (listener != null) {
            listener.onResourceRemoved(item);
        }
    }

    @Override
    protected int getSize(Resource<?> item) {
        // The LruCache budget is counted in these units, so the constructor's size is in
        // Resource.getSize() units.
        return item.getSize();
    }

    @Override
    @SuppressLint("InlinedApi")
    public void trimMemory(int level) {
        // At TRIM_MEMORY_MODERATE or above, the cache is emptied; from TRIM_MEMORY_BACKGROUND up
        // to that, it is halved (8 MB becomes a 4 MB target); lower levels keep everything.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(getCurrentSize() / 2);
        }
    }

    @Override
    public boolean removeByPrev(Key key) {
        String prev = GlideKeyGenerator.getPrevKey(key);
        LinkedHashMap<String,Resource<?>> cache = getCache();
        // Returns false only when the reflective read gives null; an empty map or no matches still
        // returns true.
        if (cache == null) {
            return false;
        }
        if (!cache.isEmpty()) {
            Set<String> keys = cache.keySet();
            Set<String> removes = new HashSet<>();
            // Matches are gathered first because removing while iterating the key set would throw
            // ConcurrentModificationException.
            for (String entry : keys) {
                if (entry.startsWith(prev)) {
                    removes.add(entry);
                }
            }
            for (String kk : removes) {
                remove(kk);
            }
        }
        return true;
    }

    @Override
    public Bitmap get(Key key) {
        String prev = GlideKeyGenerator.getPrevKey(key);
        LinkedHashMap<String,Resource<?>> cache = getCache();
        if (cache == null || cache.isEmpty()) {
            return null;
        }
        // A copy: get() reorders the access-ordered map, which would break iterating it.
        for (String entry : new ArrayList<>(cache.keySet())) {
            // Returns the first matching BitmapResource in map order, least recently used first;
            // matches holding other resource types are skipped.
            if (entry.startsWith(prev)) {
                Resource<?> resource = get(entry);
                if (resource instanceof BitmapResource) {
                    return ((BitmapResource) resource).get();
                }
            }
        }
        return null;
    }
}
