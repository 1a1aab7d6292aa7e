/*
 * Immutable holder for one entry of the component configuration, with name, type, url and event
 * set only in the constructor. The constructor checks nothing, so type may hold a string other
 * than TYPE_JUMP or TYPE_SWITCH, and any field may be null.
 */
package com.nd.setting.models.bean;

/**
 * 组件配置 appsetting、more 中的一项：名称、类型（jump 跳转、switch 开关）、页面地址与事件。
 */
public class ConfigItem {

    public static final String TYPE_JUMP = "jump";
    public static final String TYPE_SWITCH = "switch";

    private final String name;
    private final String type;
    private final String url;
    private final String event;

    public ConfigItem(String name, String type, String url, String event) {
        this.name = name;
        this.type = type;
        this.url = url;
        this.event = event;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getEvent() {
        return event;
    }
}
