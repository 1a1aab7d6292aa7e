/*
 * Serializable holder for a MAC token: access and refresh tokens, MAC key and algorithm, expiry
 * time and the server time at issue. CurrentUserDaoLocalImpl stores these fields as table columns,
 * with both dates as millisecond numbers, and rebuilds the token from them.
 */
package com.nd.smartcan.accountclient.core;

import java.io.Serializable;
import java.util.Date;

/**
 * 登录得到的 MAC 令牌。currentTime 为取得令牌时的服务端时间。
 */
public class MacToken implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mAccessToken;
    private String mRefreshToken;
    /**
     * May be null. The local DAO then writes SQL NULL for expire_at and reads it back as null, not
     * as epoch zero.
     */
    private Date mExpireAt;
    private String mMacKey;
    private String mMacAlgorithm;
    /**
     * Stored beside mExpireAt as the server_time column. Like the expiry, it may be null.
     */
    private Date mCurrentTime;

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;
    }

    public Date getExpireAt() {
        return mExpireAt;
    }

    public void setExpireAt(Date expireAt) {
        mExpireAt = expireAt;
    }

    public String getMacKey() {
        return mMacKey;
    }

    public void setMacKey(String macKey) {
        mMacKey = macKey;
    }

    public String getMacAlgorithm() {
        return mMacAlgorithm;
    }

    public void setMacAlgorithm(String macAlgorithm) {
        mMacAlgorithm = macAlgorithm;
    }

    public Date getCurrentTime() {
        return mCurrentTime;
    }

    public void setCurrentTime(Date currentTime) {
        mCurrentTime = currentTime;
    }
}
