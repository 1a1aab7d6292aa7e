/*
 * Immutable login credentials handed to startIM: user id, access token, MAC key, login time, token
 * server time and an encryption flag.
 */
package com.nd.sdp.im.transportlayer.aidl.instream.login;

/**
 * 登录 IM 的鉴权信息：UC 的用户与 MAC 令牌
 */
public class AuthInfo {
    private final long mUid;
    private final String mAccessToken;
    private final long mLoginTime;
    private final long mTokenServerTime;
    private final String mMacKey;
    private final boolean mIsEncrypt;

    /**
     * Stores the values as given with no checks, so null strings stay null and times are not
     * validated.
     */
    public AuthInfo(long uid, String accessToken, long loginTime, long tokenServerTime, String macKey, boolean isEncrypt) {
        mUid = uid;
        mAccessToken = accessToken;
        mLoginTime = loginTime;
        mTokenServerTime = tokenServerTime;
        mMacKey = macKey;
        mIsEncrypt = isEncrypt;
    }

    public long getUid() {
        return mUid;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public long getLoginTime() {
        return mLoginTime;
    }

    /**
     * @return 令牌的服务端时间（毫秒）
     */
    public long getTokenServerTime() {
        return mTokenServerTime;
    }

    public String getMacKey() {
        return mMacKey;
    }

    public boolean isEncrypt() {
        return mIsEncrypt;
    }
}
