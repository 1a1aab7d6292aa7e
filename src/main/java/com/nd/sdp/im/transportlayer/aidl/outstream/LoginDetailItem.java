/*
 * Plain record of one login of the current user, delivered in a list by onQuerySelfLoginDetail.
 * The fields are public, and encrypt and isAgent are strings rather than booleans.
 */
package com.nd.sdp.im.transportlayer.aidl.outstream;

/**
 * 当前用户的一个登录端
 */
public class LoginDetailItem {
    /** 平台，如 android、ios、pc */
    public String platform;
    public long lastActiveTime;
    /** 登录实例的唯一id */
    public long pointId;
    public String deviceName;
    public String networkType;
    public String version;
    public String encrypt;
    public String isAgent;
    public long loginTime;
    /** 登录时的ip */
    public String loginAddress;
}
