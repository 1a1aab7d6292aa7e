/*
 * Carries the Context that AppFactory.init reads; the builder stores the application context of
 * the Context it is given.
 */
package com.nd.smartcan.appfactory;

import android.content.Context;

/**
 * 应用工厂初始化参数。
 */
public class AppFactoryConfig {

    private final Context mContext;

    private AppFactoryConfig(Builder builder) {
        mContext = builder.mContext;
    }

    public Context getContext() {
        return mContext;
    }

    public static class Builder {

        private final Context mContext;

        public Builder(Context context) {
            // Keeping the application context means an Activity passed in is not held by the
            // config; a null context throws here.
            mContext = context.getApplicationContext();
        }

        public AppFactoryConfig build() {
            return new AppFactoryConfig(this);
        }
    }
}
