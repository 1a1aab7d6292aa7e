/*
 * One shared instance holds a mutable prefix-to-component map. getActions returns that live map,
 * so the code that fills it and any caller that passes it to UrlChecker.isScanUrl see the same
 * entries.
 */
package com.nd.qrcode.action;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码内容的前缀（如 friend/）到处理它的组件id，来自组件配置 event_property_group。
 */
public final class ComponentActions {

    private static final ComponentActions INSTANCE = new ComponentActions();

    private final Map<String, String> mActions = new HashMap<String, String>();

    private ComponentActions() {
    }

    public static ComponentActions getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getActions() {
        return mActions;
    }
}
