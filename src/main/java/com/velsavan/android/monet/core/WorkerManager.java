/*
 * Process-wide singleton holding the current load worker and target adapter manager. Both fields
 * stay null until their setters run, and because they are volatile, a value set on one thread is
 * seen by reads on other threads.
 */
package com.velsavan.android.monet.core;

import com.velsavan.android.monet.core.target.LoadTargetAdapterManager;

/**
 * Holds the load worker chosen from the manifest and the adapter of its targets.
 */
public class WorkerManager {

    private static final WorkerManager sInstance = new WorkerManager();

    /**
     * Readers get null until setLoadWorker has been called and must handle that case.
     */
    private volatile LoadWorker mLoadWorker;
    private volatile LoadTargetAdapterManager mTargetAdapterManager;

    public static WorkerManager getInstance() {
        return sInstance;
    }

    public LoadWorker getLoadWorker() {
        return mLoadWorker;
    }

    public void setLoadWorker(LoadWorker loadWorker) {
        mLoadWorker = loadWorker;
    }

    public LoadTargetAdapterManager getLoadTargetAdapterManager() {
        return mTargetAdapterManager;
    }

    public void setTargetAdapterManager(LoadTargetAdapterManager targetAdapterManager) {
        mTargetAdapterManager = targetAdapterManager;
    }
}
