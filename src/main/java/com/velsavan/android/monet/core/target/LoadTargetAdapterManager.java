package com.velsavan.android.monet.core.target;

import android.content.Context;

/**
 * Adapts an object given to into() to the worker's target class.
 */
public class LoadTargetAdapterManager {

    private final Context mContext;
    private final Class mTargetClass;

    public LoadTargetAdapterManager(Context context, Class targetClass) {
        mContext = context.getApplicationContext();
        mTargetClass = targetClass;
    }

    /**
     * @return the target itself when it already is of the worker's target class, else null
     */
    public Object adapt(Object target) {
        return mTargetClass != null && mTargetClass.isInstance(target) ? target : null;
    }
}
