package com.nd.smartcan.appfactory.Config.Bean;

import java.util.HashMap;

/**
 * 一个组件、页面或服务的配置项。
 */
public interface IConfigBean {

    /**
     * @return 配置所属的id（组件id或页面地址）
     */
    String getConfigId();

    String getProperty(String key);

    String getProperty(String key, String defaultValue);

    boolean getPropertyBool(String key, boolean defaultValue);

    int getPropertyInt(String key, int defaultValue);

    /**
     * @return 组 group 中的项数，group 不是列表时为 0
     */
    int getGroupItemCount(String group);

    /**
     * @return 组 group 第 index 项的 key 值
     */
    String getProperty(String group, int index, String key);

    /**
     * @return 组 group（一个表）中 key 的值
     */
    String getGroupProperty(String group, String key);

    /**
     * @return 所有单值（非组）属性
     */
    HashMap<String, String> getAllSingleProperty();
}
