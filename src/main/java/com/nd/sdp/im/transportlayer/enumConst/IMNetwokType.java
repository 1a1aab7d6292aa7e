/*
 * Pairs each network type with the lowercase text that getDesc returns, so WIFI gives "wifi" and
 * UNKNOWN gives "unknown".
 */
package com.nd.sdp.im.transportlayer.enumConst;

/**
 * 网络类型，登录时随客户端信息上报
 */
public enum IMNetwokType {
    UNKNOWN("unknown"),
    WIFI("wifi"),
    MOBILE("mobile"),
    ETHERNET("ethernet");

    private final String mDesc;

    IMNetwokType(String desc) {
        mDesc = desc;
    }

    public String getDesc() {
        return mDesc;
    }
}
