/*
 * Enum pairing each session type with its int code taken from UCManager's SESSIONTYPE constants.
 */
package com.nd.smartcan.accountclient.proxy;

import com.nd.smartcan.accountclient.UCManager;

/**
 * 会话类型，值见 UCManager 的 SESSIONTYPE_*。
 */
public enum UCSessionType {
    REGISTER(UCManager.SESSIONTYPE_REGISTER), LOGIN(UCManager.SESSIONTYPE_LOGIN),
    RESET_PASSWORD(UCManager.SESSIONTYPE_RESET_PASSWORD), LOGIN_SMS(UCManager.SESSIONTYPE_LOGIN_SMS),
    RESET_PASSWORD_MOBILE(UCManager.SESSIONTYPE_RESET_PASSWORD_MOBILE), UPDATE_MOBILE(UCManager.SESSIONTYPE_UPDATE_MOBILE);

    /**
     * Fixed at construction; getValue hands it back unchanged.
     */
    private final int mValue;

    UCSessionType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
