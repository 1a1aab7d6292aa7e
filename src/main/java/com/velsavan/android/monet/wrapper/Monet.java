/*
 * Process-wide entry point. The first get call parses the manifest into a LoadWorker and registers
 * it with WorkerManager, along with a target adapter manager built from the worker's target class,
 * then creates the singleton. with() returns a fresh Loader per call, bound to a LoadContext for
 * the given context. memory() and disk() hand out cache wrappers from the shared LoadOption, and
 * setKeyGenerator acts on whichever worker WorkerManager holds.
 */
package com.velsavan.android.monet.wrapper;

import android.content.Context;

import com.velsavan.android.monet.core.LoadContext;
import com.velsavan.android.monet.core.LoadWorker;
import com.velsavan.android.monet.core.WorkerManager;
import com.velsavan.android.monet.core.key.IKeyGenerator;
import com.velsavan.android.monet.core.target.LoadTargetAdapterManager;

public class Monet {

    /**
     * Volatile so that the double-checked locking in get publishes a fully constructed instance to
     * threads that skip the lock.
     */
    private static volatile Monet sMonet;
    private Context mContext;
    private LoadOption mLoadOption;

    private Monet(Context context) {
        this.mContext = context;
        this.mLoadOption = new LoadOption();
    }


    public static Monet get(Context ctx) {
        if (sMonet == null) {
            synchronized (Monet.class) {
                // Rechecked under the lock so that two threads racing past the first check build
                // only one instance and parse the manifest once.
                if (sMonet == null) {
                    ManifestParser parser = new ManifestParser(ctx);
                    LoadWorker loadWorker = parser.parse();
                    // When parsing yields no worker, nothing is registered, but the singleton is
                    // still created, so later get calls do not parse again.
                    if (loadWorker != null) {
                        WorkerManager.getInstance().setLoadWorker(loadWorker);
                        LoadTargetAdapterManager targetAdapterManager =
                                new LoadTargetAdapterManager(ctx, loadWorker.getTargetClass());
                        WorkerManager.getInstance().setTargetAdapterManager(targetAdapterManager);
                    }
                    // Stores the application context rather than ctx, so the singleton does not
                    // hold on to an Activity.
                    sMonet = new Monet(ctx.getApplicationContext());
                }
            }
        }
        return sMonet;
    }

    public void setKeyGenerator(IKeyGenerator keyGenerator) {
        WorkerManager.getInstance().
                getLoadWorker().setKeyGenerator(keyGenerator);
    }

    public static Loader with(Context ctx) {
        // Unlike the singleton, each Loader gets a LoadContext built from the caller's own ctx,
        // not the application context.
        return get(ctx).createLoader(ctx);
    }


    private Loader createLoader(Context ctx) {
        return new Loader(new LoadContext(ctx));
    }

    public MemoryKeeper memory() {
        return mLoadOption.getMemoryKeeper(mContext);
    }

    public DiskKeeper disk() {
        return mLoadOption.getDiskKeeper(mContext);
    }
}
