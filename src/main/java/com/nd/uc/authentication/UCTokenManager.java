/*
 * Process-wide instance recording, through setUseSdpToken, whether the SDP token is to be used;
 * the flag starts false.
 */
package com.nd.uc.authentication;

/**
 * 新版 SDK 的令牌设置：是否使用 SDP 令牌。
 */
public final class UCTokenManager {

    private static final UCTokenManager INSTANCE = new UCTokenManager();
    private boolean mUseSdpToken;

    private UCTokenManager() {
    }

    public static UCTokenManager getInstance() {
        return INSTANCE;
    }

    public void setUseSdpToken(boolean useSdpToken) {
        mUseSdpToken = useSdpToken;
    }
}
