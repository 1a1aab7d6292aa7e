package com.nd.sdp.im.transportlayer.aidl.outstream;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的在线信息
 */
public class IMOnlineInfo {
    public String uid;
    /** 在线的平台，如 android、ios、pc */
    public List<String> platforms = new ArrayList<String>();
    /** 离线但 iOS 推送可达 */
    public boolean isIOsPushing;
}
