/*
 * Keeps the base addresses of the live server and the replay share service as static strings with
 * defaults. setBaseURL replaces them with values from the service config bean of the given
 * component. Callers that read the getters before setBaseURL get the defaults. A missing config
 * manager or bean is logged and leaves both addresses unchanged.
 */
package com.nd.sdp.livepush.core.base.model;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.Config.IConfigManager;
import com.nd.smartcan.commons.util.language.StringUtils;

/**
 * 接口环境控制类
 */

public class SmartLivePushEnvironment {

    private static final String TAG = "SmartLivePushEnvironment";

    /**
     * 直播服务器地址 Key
     */
    private static String PROPERTY_LIVE_SERVER = "VIDEO_LIVE_SER_URL";

    private static String liveServerHost = "http://im-broadcasts.debug.example".trim();

    private static String PROPERTY_SHARE_URL = "VIDEO_LIVE_SHARE_URL";

    //分享直播回放地址
    private static String shareUrlHost = "https://im-replay.example/v0.1";

    public SmartLivePushEnvironment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 设置服务接口根地址
     *
     * @param componentId 应用组件ID
     */
    public static void setBaseURL(String componentId) {
        IConfigManager mgr = AppFactory.instance().getConfigManager();
        if (null != mgr) {
            IConfigBean bean = mgr.getServiceBean(componentId);
            if (bean != null) {
                // Only a non-empty value replaces the host, so a blank or missing entry keeps
                // whatever was set before. Each of the two keys is applied independently.
                String tempLiveServer = bean.getProperty(PROPERTY_LIVE_SERVER, null);
                if (!StringUtils.isEmpty(tempLiveServer)) {
                    liveServerHost = tempLiveServer;
                }

                String tempShareUrlHost = bean.getProperty(PROPERTY_SHARE_URL, null);
                if (!StringUtils.isEmpty(tempShareUrlHost)) {
                    shareUrlHost = tempShareUrlHost;
                }
            } else {
                ApkLogger.get().loges(TAG, "getServiceBean return null");
            }

        } else {
            ApkLogger.get().loges(TAG, "setBaseURL configManager is null");
        }

        // Logged on every path, including the failure branches, so the log shows the host actually
        // in effect.
        ApkLogger.get().logd(TAG, "liveServer : " + liveServerHost);
    }

    public static String getLiveServerHost() {
        return liveServerHost;
    }

    public static String getLiveShareHost() {
        return shareUrlHost;
    }

}
