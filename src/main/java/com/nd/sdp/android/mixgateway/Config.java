/*
 * Immutable settings for the mix gateway, built through Builder. Unset values fall back to the
 * constants, except enabled, which starts as false.
 */
package com.nd.sdp.android.mixgateway;

/**
 * 聚合网关配置：是否启用、网关地址、合并请求的等待周期（毫秒）与每次合并的最大请求数。
 */
public class Config {

    /**
     * The host default used when setHost is never called.
     */
    public static final String DEFAULT_HOST = "https://mix-gateway.example";
    /**
     * How long, in milliseconds, the dispatcher keeps collecting requests after the first one.
     */
    public static final int DEFAULT_PERIOD = 150;
    public static final int DEFAULT_MAX_SIZE = 8;

    private final boolean mEnabled;
    private final String mHost;
    private final int mPeriod;
    private final int mMaxSize;

    /**
     * Copies the builder's values, so later changes to the builder do not alter a built Config.
     */
    private Config(Builder builder) {
        mEnabled = builder.mEnabled;
        mHost = builder.mHost;
        mPeriod = builder.mPeriod;
        mMaxSize = builder.mMaxSize;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public String getHost() {
        return mHost;
    }

    public int getPeriod() {
        return mPeriod;
    }

    public int getMaxSize() {
        return mMaxSize;
    }

    /**
     * Setters can be chained; build may be called more than once and gives independent Config
     * objects.
     */
    public static class Builder {
        private boolean mEnabled;
        private String mHost = DEFAULT_HOST;
        private int mPeriod = DEFAULT_PERIOD;
        private int mMaxSize = DEFAULT_MAX_SIZE;

        public Builder setEnabled(boolean enabled) {
            mEnabled = enabled;
            return this;
        }

        public Builder setHost(String host) {
            mHost = host;
            return this;
        }

        public Builder setPeriod(int period) {
            mPeriod = period;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            mMaxSize = maxSize;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
