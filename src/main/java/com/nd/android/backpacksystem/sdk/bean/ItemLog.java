/*
 * A serializable bean for one item-log entry. Every field but fromUserName is read from the
 * service response, and fromUserName is filled on the device after a user-name lookup.
 */
package com.nd.android.backpacksystem.sdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * 物品流水：类型 1（收到赠送）与 8（收到答谢）带有来源用户。
 */
public class ItemLog implements Serializable {

    private int log_id;
    private int log_type;
    private long source_uid;
    private String item_name;
    /**
     * ItemLogListItemView shows this with a sign, e.g. 5 as "+5" and -2 as "-2".
     */
    private int amount;
    /**
     * ItemLogListItemView reads this as a millisecond timestamp for the row's date.
     */
    private long create_time;
    /**
     * 来源用户的显示名，本地加载后填入
     */
    @JsonIgnore
    private String fromUserName;

    public int getLogId() {
        return log_id;
    }

    public void setLog_id(int log_id) {
        this.log_id = log_id;
    }

    public int getLogType() {
        return log_type;
    }

    public void setLog_type(int log_type) {
        this.log_type = log_type;
    }

    public long getSourceUid() {
        return source_uid;
    }

    public void setSource_uid(long source_uid) {
        this.source_uid = source_uid;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * Also marked on the accessors, so Jackson skips the property in both directions.
     */
    @JsonIgnore
    public String getFromUserName() {
        return fromUserName;
    }

    @JsonIgnore
    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }
}
