/*
 * Carries the session id and drama director class that the analysis container passes on to the
 * paper player. Builder collects both values and fills a new config on every build call.
 */
package com.nd.ele.android.exp.core.container.analyse;

import com.nd.ele.android.exp.core.data.director.BaseDramaDirector;

import java.io.Serializable;

public final class StandardAnalyseContainerConfig implements Serializable{
    private String mSessionId;
    /**
     * A Class reference is serializable, so the whole config can travel in an intent bundle; a
     * null value is kept as given.
     */
    private Class<? extends BaseDramaDirector> mDramaDirectorClass;

    public StandardAnalyseContainerConfig() {
    }

    public String getSessionId() {
        return mSessionId;
    }

    public Class<? extends BaseDramaDirector> getDramaDirectorClass() {
        return mDramaDirectorClass;
    }

    public static class Builder {

        private String mSessionId;
        private Class<? extends BaseDramaDirector> mDramaDirectorClass;

        public Builder() {
        }

        /**
         * Copies the builder's current values, so one builder can produce several configs, and
         * later setter calls leave configs already built unchanged.
         */
        private void applyConfig(StandardAnalyseContainerConfig expCoreConfig) {
            expCoreConfig.mSessionId = this.mSessionId;
            expCoreConfig.mDramaDirectorClass = this.mDramaDirectorClass;
        }

        /**
         * 设置 sessionId
         */
        public Builder setSessionId(String val) {
            mSessionId = val;
            return this;
        }

        /**
         * 设置 DramaDirector
         */
        public Builder setDramaDirectorClass(Class<? extends BaseDramaDirector> dramaDirectorClass) {
            mDramaDirectorClass = dramaDirectorClass;
            return this;
        }

        public StandardAnalyseContainerConfig build() {
            StandardAnalyseContainerConfig expCoreConfig = new StandardAnalyseContainerConfig();
            applyConfig(expCoreConfig);
            return expCoreConfig;
        }
    }

}
