package com.nd.android.coresdk.business.queryOnlineStatus;

import java.util.List;

/**
 * 用户的在线信息
 */
public class UserOnlineInfo {
    public String uid;
    /** 在线的平台，如 android、ios、pc */
    public List<String> platforms;
    /** 离线但 iOS 推送可达 */
    public boolean isIOsPushing;
}
