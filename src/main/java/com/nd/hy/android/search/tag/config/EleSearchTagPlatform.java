/*
 * Immutable configuration for the tag search module that holds only the environment; instances
 * come from the builder.
 */
package com.nd.hy.android.search.tag.config;

import com.nd.smartcan.appfactory.keying.ProtocolConstant;

/**
 * 标签搜索模块的平台：运行环境。
 */
public class EleSearchTagPlatform {

    private final ProtocolConstant.ENV_TYPE mEnvironment;

    private EleSearchTagPlatform(ProtocolConstant.ENV_TYPE environment) {
        mEnvironment = environment;
    }

    public ProtocolConstant.ENV_TYPE getEnvironment() {
        return mEnvironment;
    }

    public static class Builder {
        /**
         * Defaults to FORMAL, so build() without setEnvironment uses that environment. A null
         * passed to setEnvironment is not rejected.
         */
        private ProtocolConstant.ENV_TYPE mEnvironment = ProtocolConstant.ENV_TYPE.FORMAL;

        public Builder setEnvironment(ProtocolConstant.ENV_TYPE environment) {
            mEnvironment = environment;
            return this;
        }

        public EleSearchTagPlatform build() {
            return new EleSearchTagPlatform(mEnvironment);
        }
    }
}
