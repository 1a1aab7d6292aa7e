/*
 * Forwards memory-cache get, put, remove and clear calls to the load worker held by the
 * WorkerManager singleton, tagging each with the LoadContext given at construction. Each call
 * looks the worker up again rather than holding it. Unlike the disk wrapper, none of these methods
 * is annotated for worker threads.
 */
package com.velsavan.android.monet.wrapper;

import android.graphics.Bitmap;

import com.velsavan.android.monet.core.LoadContext;
import com.velsavan.android.monet.core.WorkerManager;

public class MemoryKeeper {

    private LoadContext mLoadContext;

    public MemoryKeeper(LoadContext loadContext) {
        this.mLoadContext = loadContext;
    }

    public void clear() {
        WorkerManager.getInstance().
                getLoadWorker().getMemCache().clear(mLoadContext);
    }

    public boolean remove(String uri) {
        return WorkerManager.getInstance().
                getLoadWorker().getMemCache().remove(mLoadContext, uri);
    }

    public Bitmap get(String uri) {
        return WorkerManager.getInstance().
                getLoadWorker().getMemCache().get(mLoadContext, uri);
    }


    public void put(String uri, Bitmap loadedBitmap) {
        WorkerManager.getInstance().
                getLoadWorker().getMemCache().put(mLoadContext, uri, loadedBitmap);
    }
}
