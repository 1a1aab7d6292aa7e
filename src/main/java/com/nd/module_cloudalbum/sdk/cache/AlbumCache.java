/*
 * Process-wide singleton that holds a list of catalogs, so one page can hand the list to another.
 */
package com.nd.module_cloudalbum.sdk.cache;

import com.nd.module_cloudalbum.sdk.bean.Catalog;

import java.util.ArrayList;
import java.util.List;

/**
 * 在页面之间传递的业务相册分类。
 */
public final class AlbumCache {

    private static final AlbumCache INSTANCE = new AlbumCache();

    private List<Catalog> mCatalogs = new ArrayList<>();

    private AlbumCache() {
    }

    public static AlbumCache getInstance() {
        return INSTANCE;
    }

    public synchronized void setCatalogs(List<Catalog> catalogs) {
        // Copies the list on set and on get under the same lock, so callers can change their own
        // lists without touching the cached one. Passing null stores an empty list.
        mCatalogs = catalogs == null ? new ArrayList<Catalog>() : new ArrayList<>(catalogs);
    }

    public synchronized List<Catalog> getCatalogs() {
        return new ArrayList<>(mCatalogs);
    }
}
