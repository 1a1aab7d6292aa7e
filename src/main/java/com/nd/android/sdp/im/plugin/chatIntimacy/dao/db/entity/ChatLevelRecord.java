/*
 * Maps one friend's intimacy record to chat_level_record, with the user id as primary key. It is a
 * mutable row: ChatLevelRecordDao and SettingDao read it, change it through setters and write it
 * back.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 与一位好友的亲密度：最近一次变化的时间、当前等级图标，及升级奖励动画的状态
 * （0 待播放，1 无需播放）
 */
@DatabaseTable(tableName = "chat_level_record")
public class ChatLevelRecord {

    @DatabaseField(id = true)
    private String userId;
    @DatabaseField
    private long timestamp;
    @DatabaseField
    private String icon;
    /**
     * A new record starts at 1, so no bonus animation is pending until something sets the state to
     * 0.
     */
    @DatabaseField
    private int bonusState = 1;

    /**
     * ORMLite calls this when it reads rows. Field initializers still run first, and then the
     * column values replace them.
     */
    ChatLevelRecord() {
    }

    public ChatLevelRecord(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getBonusState() {
        return bonusState;
    }

    public void setBonusState(int bonusState) {
        this.bonusState = bonusState;
    }
}
