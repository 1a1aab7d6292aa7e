/*
 * Mutable settings for a login request: connection and read timeouts, retry attempts and retry
 * delay. Every field is 0 until a setter changes it.
 */
package com.nd.smartcan.accountclient.model;

/**
 * 登录请求的设置：超时（毫秒）、重试次数与间隔，0 为默认。
 */
public class LoginOptions {

    private int mConnectionTimeout;
    private int mReadTimeout;
    private int mRetryAttempts;
    private int mRetryDelays;

    public int getConnectionTimeout() {
        return mConnectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        mConnectionTimeout = connectionTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        mReadTimeout = readTimeout;
    }

    public int getRetryAttempts() {
        return mRetryAttempts;
    }

    public void setRetryAttempts(int retryAttempts) {
        mRetryAttempts = retryAttempts;
    }

    public int getRetryDelays() {
        return mRetryDelays;
    }

    public void setRetryDelays(int retryDelays) {
        mRetryDelays = retryDelays;
    }
}
