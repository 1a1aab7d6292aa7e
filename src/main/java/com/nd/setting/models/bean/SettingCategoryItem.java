/*
 * One setting row, created only through static factories that fix its type and target: a url for
 * redirection and sub-page items, an event name for switch and event items. Type, name and target
 * are final after that. The optional fields (status event, icon, addition, id, login flag, message
 * url, version) are set through setters that return this so they can be chained. The nested
 * Addition class is a Jackson bean with unknown properties ignored.
 */
package com.nd.setting.models.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 设置页的一项：跳转页面、打开子设置页、开关或触发事件；target 是页面地址或事件名。
 */
public class SettingCategoryItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Codes 1, 3, 4 and 5 are the only ones defined, and no factory produces any other value.
     */
    public static final int TYPE_REDIRECTION = 1;
    public static final int TYPE_SUB_PAGE = 3;
    public static final int TYPE_SWITCH = 4;
    public static final int TYPE_EVENT = 5;

    private final int type;
    private final String name;
    private final String target;
    private String statusEvent;
    private String iconUrl;
    private String addition;
    private String id;
    /**
     * This stays false until setLoginRequired is called.
     */
    private boolean loginRequired;
    private String msgUrl;
    private String version;

    /**
     * The constructor is private so every instance goes through a factory and gets one of the four
     * type codes.
     */
    private SettingCategoryItem(int type, String name, String target) {
        this.type = type;
        this.name = name;
        this.target = target;
    }

    public static SettingCategoryItem createRedirectionItem(String name, String url) {
        return new SettingCategoryItem(TYPE_REDIRECTION, name, url);
    }

    public static SettingCategoryItem createSubPageItem(String name, String url) {
        return new SettingCategoryItem(TYPE_SUB_PAGE, name, url);
    }

    /**
     * @param event 开关切换时触发的事件
     */
    public static SettingCategoryItem createSwitchItem(String name, String event) {
        return new SettingCategoryItem(TYPE_SWITCH, name, event);
    }

    public static SettingCategoryItem createEventItem(String name, String event) {
        return new SettingCategoryItem(TYPE_EVENT, name, event);
    }

    /**
     * @param statusEvent 取该项状态文字（同步事件，结果 status、badge）的事件
     */
    public static SettingCategoryItem createEventItem(String name, String event, String statusEvent) {
        // Builds the plain event item first and then attaches the status event with the chaining
        // setter in the same expression.
        return createEventItem(name, event).setStatusEvent(statusEvent);
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTarget() {
        return target;
    }

    public String getStatusEvent() {
        return statusEvent;
    }

    /**
     * Each setter returns this, so a factory result can be extended in one expression, as in
     * createSubPageItem(n, u).setIconUrl(i).setLoginRequired(true).
     */
    public SettingCategoryItem setStatusEvent(String statusEvent) {
        this.statusEvent = statusEvent;
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public SettingCategoryItem setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public String getAddition() {
        return addition;
    }

    public SettingCategoryItem setAddition(String addition) {
        this.addition = addition;
        return this;
    }

    public String getId() {
        return id;
    }

    public SettingCategoryItem setId(String id) {
        this.id = id;
        return this;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public SettingCategoryItem setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
        return this;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public SettingCategoryItem setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public SettingCategoryItem setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * 页面服务给一项的附加信息（JSON）。
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Addition {

        /**
         * Jackson fills these fields through the setters. Extra keys in the JSON do not fail
         * parsing. Missing keys leave statusEventName and msgUrl null and isNeedLogin 0.
         * isNeedLogin is an int flag, not a boolean.
         */
        private String statusEventName;
        private int isNeedLogin;
        private String msgUrl;

        public String getStatusEventName() {
            return statusEventName;
        }

        public void setStatusEventName(String statusEventName) {
            this.statusEventName = statusEventName;
        }

        public int getIsNeedLogin() {
            return isNeedLogin;
        }

        public void setIsNeedLogin(int isNeedLogin) {
            this.isNeedLogin = isNeedLogin;
        }

        public String getMsgUrl() {
            return msgUrl;
        }

        public void setMsgUrl(String msgUrl) {
            this.msgUrl = msgUrl;
        }
    }
}
