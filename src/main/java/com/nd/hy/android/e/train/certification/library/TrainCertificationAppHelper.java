/*
 * Process-wide holder for the application Context. It is set by create and cleared by destroy, and
 * getContext returns null outside that window.
 */
package com.nd.hy.android.e.train.certification.library;

import android.content.Context;

/**
 * 培训认证模块的应用级状态：模块创建时的应用 Context。
 */
public final class TrainCertificationAppHelper {

    private static final TrainCertificationAppHelper INSTANCE = new TrainCertificationAppHelper();

    private Context mContext;

    private TrainCertificationAppHelper() {
    }

    public static TrainCertificationAppHelper getInstance() {
        return INSTANCE;
    }

    public void create(Context context) {
        // Only the application Context is kept, so an Activity passed here is not retained.
        mContext = context.getApplicationContext();
    }

    /**
     * @return 应用 Context，模块未创建或已销毁时为 null
     */
    public Context getContext() {
        return mContext;
    }

    public void destroy() {
        mContext = null;
    }
}
