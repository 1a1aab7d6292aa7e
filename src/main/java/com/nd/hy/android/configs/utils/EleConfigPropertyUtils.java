/*
 * Reads this component's own properties from the app factory config manager and passes environment
 * host lookups to the frame-level helper with the same simple name. The instance methods are
 * reached through one shared instance, while getServerHost is static.
 */
package com.nd.hy.android.configs.utils;

import android.text.TextUtils;

import com.nd.hy.android.configs.protocol.ConfigsPlatfrom;
import com.nd.hy.android.configs.protocol.IPlatform;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

/**
 * e-learning 配置组件的配置项：是否多项目、服务平台，以及应用环境中的服务地址。
 */
public class EleConfigPropertyUtils {

    public static final String COMPONENT_ID = "com.nd.sdp.component.elearning-configs";
    private static final String KEY_MUTIL_PROJECT = "is_mutil_project";
    private static final String KEY_PLATFORM = "platform";

    private static final EleConfigPropertyUtils INSTANCE = new EleConfigPropertyUtils();

    public static EleConfigPropertyUtils getInstatce() {
        return INSTANCE;
    }

    /**
     * @return 配置项 is_mutil_project 为 true 时是多项目模式
     */
    public boolean IsMutilProjectMode() {
        // The comparison ignores case, so "TRUE" also enables the mode. A missing property gives
        // null, and the constant-first comparison then returns false.
        return "true".equalsIgnoreCase(getProperty(KEY_MUTIL_PROJECT));
    }

    /**
     * @return 配置项 platform 指定的平台（如 FORMAL），没有指定时为 null
     */
    public IPlatform getServerPlatform() {
        String platform = getProperty(KEY_PLATFORM);
        if (TextUtils.isEmpty(platform)) {
            return null;
        }
        try {
            // valueOf needs the exact constant name, so a value such as "formal" lands in the
            // catch below and gives null.
            return ConfigsPlatfrom.valueOf(platform);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * @return 应用环境中通道 channelName 的 key 值，没有时为 null
     */
    public static String getServerHost(String channelName, String key) {
        // The fully qualified name is needed because this class shares its simple name with the
        // frame utility.
        return com.nd.hy.android.frame.utils.EleConfigPropertyUtils.getServerHost(channelName, key);
    }

    private String getProperty(String key) {
        // Without a config manager there are no properties at all, so every reader gets null.
        if (AppFactory.instance().getConfigManager() == null) {
            return null;
        }
        IConfigBean bean = AppFactory.instance().getConfigManager().getComponentConfigBean(COMPONENT_ID);
        // If the component has no config bean, the result is null. Otherwise a missing key gives
        // the default null.
        return bean == null ? null : bean.getProperty(key, null);
    }
}
