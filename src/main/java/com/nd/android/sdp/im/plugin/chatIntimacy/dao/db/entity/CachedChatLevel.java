/*
 * Maps one cached level definition to the chat_level table, with the level id as primary key. It
 * carries the same four fields as the server's ChatLevelItem and the model's ChatLevelInfo.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地缓存的亲密度等级
 */
@DatabaseTable(tableName = "chat_level")
public class CachedChatLevel {

    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String title;
    @DatabaseField
    private String icon;
    @DatabaseField
    private int status;

    /**
     * ORMLite uses this no-argument constructor when it builds instances from rows by reflection.
     */
    CachedChatLevel() {
    }

    public CachedChatLevel(int id, String title, String icon, int status) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }
}
