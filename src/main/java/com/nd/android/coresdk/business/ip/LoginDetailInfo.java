/*
 * Plain data holder for one logged-in device of the current user. Public fields are filled in by
 * whoever builds the list and read by MultiLoginImpl, which matches entries by platform
 * description and pointId when removing them.
 */
package com.nd.android.coresdk.business.ip;

import com.nd.android.coresdk.common.enumConst.Platform;
import com.nd.sdp.android.unclemock.annotations.Return;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 用户登录信息
 */
public class LoginDetailInfo {
    /**
     * 设备类型
     */
    public Platform platform;

    /**
     * 最后活跃时间
     */
    public long lastActiveTime;

    /**
     * 当前实例唯一id
     */
    public long pointId;

    /**
     * 设备名称
     */
    public String deviceName;

    /**
     * 网络类型
     */
    public String networkType;

    /**
     * sdk版本
     */
    public String version;

    /**
     * 加密类型
     */
    public String encrypt;

    /**
     * 终端类型
     */
    public String isAgent;

    /**
     * 登录时间
     */
    public long loginTime;

    /**
     * 登录地址
     */
    public String loginAddress;

    public LoginDetailInfo() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Return("platform == Platform.ANDROID")
    public boolean isCurrentDevice() {
        // Decided by platform alone: any entry whose platform is ANDROID counts, regardless of
        // pointId.
        return platform == Platform.ANDROID;
    }

    @Override
    public String toString() {
        // Prints every field; platform is shown through the enum's own toString.
        return "LoginDetailInfo{" +
                "deviceName='" + deviceName + '\'' +
                ", networkType='" + networkType + '\'' +
                ", version='" + version + '\'' +
                ", encrypt='" + encrypt + '\'' +
                ", isAgent='" + isAgent + '\'' +
                ", loginTime=" + loginTime +
                ", loginAddress='" + loginAddress + '\'' +
                ", platform=" + platform +
                ", lastActiveTime=" + lastActiveTime +
                ", pointId=" + pointId +
                '}';
    }
}
