/*
 * Looks up configured service addresses grouped by channel, from the app factory config manager.
 * Each lookup gives null when nothing is found, so callers fall back to their own defaults.
 */
package com.nd.hy.android.frame.utils;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.Config.ConfigManager;
import com.nd.smartcan.appfactory.Config.IConfigManager;

import java.util.Map;

/**
 * 读取 e-learning 组件配置的服务地址。地址按通道（channel）分组，如通道 "train2" 的 "host"。
 */
public final class EleConfigPropertyUtils {

    private EleConfigPropertyUtils() {
    }

    /**
     * @return 组件 componentId 服务配置中通道 channelName 的 key 值；先找服务配置，再找组件属性；
     * 没有配置时为 null，调用方使用自己的默认地址
     */
    public static String getServerHost(String componentId, String channelName, String key) {
        IConfigManager manager = AppFactory.instance().getConfigManager();
        if (manager == null) {
            return null;
        }
        String host = groupValue(manager.getServiceBean(componentId), channelName, key);
        // The service config wins. The component config bean is asked only when the service config
        // gives null or an empty value.
        return host != null ? host : groupValue(manager.getComponentConfigBean(componentId), channelName, key);
    }

    /**
     * @return 应用环境中通道 channelName（一个表）的 key 值，没有时为 null
     */
    public static String getServerHost(String channelName, String key) {
        IConfigManager manager = AppFactory.instance().getConfigManager();
        // Environment values exist only on the concrete ConfigManager, so any other
        // IConfigManager, or none, gives null.
        if (!(manager instanceof ConfigManager)) {
            return null;
        }
        Object channel = ((ConfigManager) manager).getEnvironmentValue(channelName);
        // The channel must be a map. For example, channel "train2" mapping "host" to an address
        // yields that address, while a channel that is not a map gives null.
        Object value = channel instanceof Map ? ((Map) channel).get(key) : null;
        // A value that is not a string is turned into text, so a number comes back as its decimal
        // form.
        return value == null ? null : String.valueOf(value);
    }

    private static String groupValue(IConfigBean bean, String channelName, String key) {
        if (bean == null) {
            return null;
        }
        String value = bean.getGroupProperty(channelName, key);
        // An empty string counts as missing, which lets the caller fall back to the next source.
        return value == null || value.isEmpty() ? null : value;
    }
}
