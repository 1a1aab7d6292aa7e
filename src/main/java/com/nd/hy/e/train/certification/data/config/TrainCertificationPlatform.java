/*
 * Process-wide configuration for train certification data. The builder collects the base URL and
 * train API URL into an immutable object, which callers register with setInstance and read back
 * with getInstance.
 */
package com.nd.hy.e.train.certification.data.config;

/**
 * 培训认证数据层使用的服务地址，全进程一份。
 */
public class TrainCertificationPlatform {

    private static TrainCertificationPlatform sInstance;

    private final String mBaseUrl;
    private final String mTrainApiUrl;

    /**
     * Values are copied out of the builder, so later builder changes do not affect platforms
     * already built.
     */
    private TrainCertificationPlatform(Builder builder) {
        mBaseUrl = builder.mBaseUrl;
        mTrainApiUrl = builder.mTrainApiUrl;
    }

    public static void setInstance(TrainCertificationPlatform platform) {
        sInstance = platform;
    }

    public static TrainCertificationPlatform getInstance() {
        // Null until setInstance is called, and a later setInstance replaces the shared instance
        // for every reader.
        return sInstance;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public String getTrainApiUrl() {
        return mTrainApiUrl;
    }

    public static class Builder {
        private String mBaseUrl;
        private String mTrainApiUrl;

        public Builder setBaseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public Builder setTrainApiUrl(String trainApiUrl) {
            mTrainApiUrl = trainApiUrl;
            return this;
        }

        public TrainCertificationPlatform build() {
            return new TrainCertificationPlatform(this);
        }
    }
}
