package com.nd.android.coresdk.common.enumConst;

/**
 * 登录端的平台
 */
public enum Platform {
    ANDROID("android"),
    IOS("ios"),
    PC("pc"),
    WEB("web");

    private final String mDesc;

    Platform(String desc) {
        mDesc = desc;
    }

    public String getDesc() {
        return mDesc;
    }

    /**
     * @return 描述对应的平台，未知的为 null
     */
    public static Platform getPlatform(String desc) {
        for (Platform platform : values()) {
            if (platform.mDesc.equalsIgnoreCase(desc)) {
                return platform;
            }
        }
        return null;
    }
}
