/*
 * Carries a note between the service's JSON and the pages: Jackson fills the fields by their JSON
 * names, and the pages read them through getters. Only the content and the open switch can change
 * on the client, so a request body is built with the short constructor and the server fills in the
 * rest.
 */
package com.nd.ele.android.note.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A note as the note service keeps it.
 */
public class Note implements Serializable {
    @JsonProperty("id")
    private String id;
    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("target_id")
    private String targetId;
    @JsonProperty("biz_url")
    private String bizUrl;
    @JsonProperty("content")
    private String content;
    @JsonProperty("is_open")
    private boolean open;
    @JsonProperty("create_time")
    private String createTime;
    @JsonProperty("praise_count")
    private int praiseCount;
    @JsonProperty("is_praised")
    private boolean praised;
    @JsonProperty("is_excerpted")
    private boolean excerpted;
    @JsonProperty("report_count")
    private int reportCount;

    /**
     * Jackson needs a no-argument constructor to build a note from a response.
     */
    public Note() {
    }

    /**
     * Id, writer, time, counts and flags stay null, zero or false here; the presenter sends this
     * note as the body of a create or an update.
     */
    public Note(String targetId, String bizUrl, String content, boolean open) {
        this.targetId = targetId;
        this.bizUrl = bizUrl;
        this.content = content;
        this.open = open;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getBizUrl() {
        return bizUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public boolean isExcerpted() {
        return excerpted;
    }

    public int getReportCount() {
        return reportCount;
    }
}
