/*
 * Wraps an Android Context so the cache and loader interfaces can pass around one value type, and
 * getContext hands back that same wrapped instance.
 */
package com.velsavan.android.monet.core;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.sdp.imapp.fix.Hack;

public class LoadContext {
    private Context mContext;

    public LoadContext(@NonNull Context context) {
        mContext = context;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }
}
