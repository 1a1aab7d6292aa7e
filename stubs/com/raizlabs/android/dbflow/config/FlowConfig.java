/*
 * Stand-in for DBFlow 3 (not on Maven Central): the members the project calls, backed by SQLite.
 * Not the real library.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * 数据库框架的设置：应用的 Context。
 */
public class FlowConfig {

    private final Context mContext;

    private FlowConfig(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public FlowConfig build() {
            return new FlowConfig(mContext);
        }
    }
}
