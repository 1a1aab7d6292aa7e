/*
 * Holds component, page and environment configuration built from generated config maps. Page beans
 * are built once in the constructor. AppFactory.init adds component beans one at a time through
 * addComponentBean before it creates each component. Environment values are read on demand.
 * Component and service lookups never return null and fall back to an empty bean, but an unknown
 * page returns null.
 */
package com.nd.smartcan.appfactory.Config;

import com.nd.smartcan.appfactory.Config.Bean.ConfigBean;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.vm.PageUri;

import java.util.HashMap;
import java.util.Map;

/**
 * 由生成的配置（组件列表、页面表、应用环境）建立的配置管理。
 */
public class ConfigManager implements IConfigManager {

    private final Map<String, IConfigBean> mComponentBeans = new HashMap<String, IConfigBean>();
    private final Map<String, IConfigBean> mPageBeans = new HashMap<String, IConfigBean>();
    private final Map<String, Object> mEnvironment;

    /**
     * @param environment 应用环境表（G_app_config / G_app_app）
     * @param pages       页面表（G_<语言>_pages_pages），key 为页面地址或页面id
     */
    public ConfigManager(Map<String, Object> environment, Map<String, Object> pages) {
        // A null environment becomes empty, so getEnvironment(key) returns "" and getEnvironment()
        // returns FORMAL.
        mEnvironment = environment == null ? new HashMap<String, Object>() : environment;
        if (pages != null) {
            for (Map.Entry<String, Object> entry : pages.entrySet()) {
                // Page entries that are not maps are skipped. A page without a properties map gets
                // an empty bean.
                if (entry.getValue() instanceof Map) {
                    Object properties = ((Map) entry.getValue()).get("properties");
                    mPageBeans.put(entry.getKey(), new ConfigBean(entry.getKey(),
                            properties instanceof Map ? (Map<String, Object>) properties : null));
                }
            }
        }
    }

    public void addComponentBean(String componentId, Map<String, Object> properties) {
        // Adding the same id again replaces the earlier bean.
        mComponentBeans.put(componentId, new ConfigBean(componentId, properties));
    }

    @Override
    public IConfigBean getComponentConfigBean(String componentId) {
        IConfigBean bean = mComponentBeans.get(componentId);
        // An unknown id gets a fresh empty bean that is not stored, so its getters return their
        // defaults.
        return bean == null ? new ConfigBean(componentId, null) : bean;
    }

    /**
     * 页面地址带 pageid 参数时按页面id查找，否则按去掉参数的地址查找。
     */
    @Override
    public IConfigBean getPageConfigBean(String pageUrl) {
        if (pageUrl == null) {
            return null;
        }
        IConfigBean bean = mPageBeans.get(pageUrl);
        if (bean != null) {
            return bean;
        }
        PageUri uri = new PageUri(pageUrl);
        String pageId = uri.getParam().get("pageid");
        if (pageId != null && mPageBeans.containsKey(pageId)) {
            return mPageBeans.get(pageId);
        }
        int query = pageUrl.indexOf('?');
        // Without a '?', an address that did not match exactly returns null.
        return query < 0 ? null : mPageBeans.get(pageUrl.substring(0, query));
    }

    /**
     * 服务配置不在生成的配置中，返回空配置，组件使用自己的默认服务地址。
     */
    @Override
    public IConfigBean getServiceBean(String componentId) {
        return new ConfigBean(componentId, null);
    }

    @Override
    public ProtocolConstant.ENV_TYPE getEnvironment() {
        // Reads env_client. "dev" and "development" both give DEV, and a missing or unknown value
        // gives FORMAL.
        String env = getEnvironment("env_client");
        if ("dev".equals(env) || "development".equals(env)) {
            return ProtocolConstant.ENV_TYPE.DEV;
        } else if ("test".equals(env)) {
            return ProtocolConstant.ENV_TYPE.TEST;
        } else if ("preproduction".equals(env)) {
            return ProtocolConstant.ENV_TYPE.PRE_FORMAL;
        } else if ("aws".equals(env)) {
            return ProtocolConstant.ENV_TYPE.AWS;
        } else if ("party_home".equals(env)) {
            return ProtocolConstant.ENV_TYPE.PARTY_HOME;
        }
        return ProtocolConstant.ENV_TYPE.FORMAL;
    }

    /**
     * @return 应用环境中 key 的值，没有时为空串
     */
    public String getEnvironment(String key) {
        Object value = mEnvironment.get(key);
        // String.valueOf returns non-string values as text; a missing key gives "".
        return value == null ? "" : String.valueOf(value);
    }

    public Object getEnvironmentValue(String key) {
        // Returns the raw value, or null when absent, for callers that need lists or maps.
        return mEnvironment.get(key);
    }
}
