/*
 * Builds a memory keeper or a disk keeper, each around a fresh LoadContext made from the given
 * Context on every call.
 */
package com.velsavan.android.monet.wrapper;

import android.content.Context;

import com.velsavan.android.monet.core.LoadContext;

public class LoadOption {

    public MemoryKeeper getMemoryKeeper(Context context) {
        return new MemoryKeeper(new LoadContext(context));
    }

    public DiskKeeper getDiskKeeper(Context context) {
        return new DiskKeeper(new LoadContext(context));
    }
}
