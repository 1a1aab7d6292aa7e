/*
 * Model of one level handed to callers, with no setters. RemoteLevelsMapper builds it from a
 * server item, and ChatLevelConverter builds it from a cached row.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.model;

/**
 * 一个亲密度等级：id、名称、图标与状态（1 为启用）
 */
public class ChatLevelInfo {

    private int id;
    private String title;
    private String icon;
    private int status;

    public ChatLevelInfo(int id, String title, String icon, int status) {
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
