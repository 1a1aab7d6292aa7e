/*
 * Maps one message-count entry from JSON, binding the snake_case wire keys to camel-case fields
 * through JsonProperty. Getter and setter detection is switched off, so Jackson reads and writes
 * only the fields, and the setters exist for Java callers.
 */
package com.nd.android.weiboui.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 广场入口的消息数：条目id、消息数与是否显示提示。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class MicroblogItemMsgExt {

    /**
     * The annotation, not the field name, fixes the JSON key, so a field can be renamed freely as
     * long as its annotation keeps the wire name.
     */
    @JsonProperty("category_item_id")
    private String categoryItemId;
    @JsonProperty("msg_count")
    private int msgCount;
    /**
     * The getter is named getHasTip rather than isHasTip; Jackson ignores both forms here because
     * the binding is field-based.
     */
    @JsonProperty("has_tip")
    private boolean hasTip;

    public String getCategoryItemId() {
        return categoryItemId;
    }

    public void setCategoryItemId(String categoryItemId) {
        this.categoryItemId = categoryItemId;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public boolean getHasTip() {
        return hasTip;
    }

    public void setHasTip(boolean hasTip) {
        this.hasTip = hasTip;
    }
}
