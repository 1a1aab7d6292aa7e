/*
 * Holds one entry of a page, read by Jackson from JSON with unknown fields ignored. The numeric
 * type field is turned into a TargetType each time it is asked for. The client fills msgCount,
 * showTip and extObj after parsing.
 */
package com.nd.android.pagesdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 页面中的一个条目：名称、图标与点击后的目标。条目类型 type 决定目标的种类
 * （1 网页，2 组件页面，3 子页面，4 开关，5 事件）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PageCategoryItem implements Serializable {

    /**
     * 目标的种类，与条目类型的值对应。
     */
    public enum TargetType {
        /**
         * Each constant's number matches a value of the item type. UNKNOWN (0) is also the result
         * for any number not listed here.
         */
        UNKNOWN(0), WEB(1), CMP(2), PAGE(3), SWITCH(4), EVENT(5);

        private final int mType;

        TargetType(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }

        /**
         * Scans the six constants in order and takes an int, so it overloads the enum's built-in
         * valueOf(String). For example, 3 gives PAGE, while 9 or any negative number gives
         * UNKNOWN.
         */
        static TargetType valueOf(int type) {
            for (TargetType targetType : values()) {
                if (targetType.mType == type) {
                    return targetType;
                }
            }
            return UNKNOWN;
        }
    }

    @JsonProperty("item_id")
    private String itemId;
    @JsonProperty("type")
    private int type;
    @JsonProperty("item_name")
    private String itemName;
    @JsonProperty("item_icon")
    private String itemIcon;
    @JsonProperty("target_uri")
    private String targetUri;
    /** 附加信息（JSON 文本） */
    @JsonProperty("addition")
    private String addition;
    @JsonProperty("version")
    private String version;
    /** 未读消息数，由客户端填入 */
    @JsonProperty("msg_count")
    private int msgCount;
    /** 是否显示提示点，由客户端填入 */
    @JsonProperty("show_tip")
    private boolean showTip;
    /** 客户端附带的对象 */
    @JsonIgnore
    private transient Object extObj;

    public String getItemId() {
        return itemId;
    }

    public int getType() {
        return type;
    }

    /**
     * Marked ignored so that Jackson does not write a derived property when serializing. It is
     * computed again from type on every call.
     */
    @JsonIgnore
    public TargetType getTargetType() {
        return TargetType.valueOf(type);
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public String getTargetUri() {
        return targetUri;
    }

    public String getAddition() {
        return addition;
    }

    public String getVersion() {
        return version;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    /**
     * The field is transient and ignored by Jackson, so the attached object is lost whenever the
     * item goes through Java serialization or JSON.
     */
    @JsonIgnore
    public Object getExtObj() {
        return extObj;
    }

    @JsonIgnore
    public void setExtObj(Object extObj) {
        this.extObj = extObj;
    }
}
