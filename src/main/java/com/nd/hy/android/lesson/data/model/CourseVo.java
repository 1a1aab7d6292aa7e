/*
 * Business course bound by Jackson from server JSON, with unknown keys ignored. Every field except
 * userId is read-only after deserialization. userId has a setter because it is part of the stored
 * row's key, as CourseVo_Table shows.
 */
package com.nd.hy.android.lesson.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 业务课程（本地保存在 LessonDatabase 的 course_vo 表，按用户区分）：标题、业务类型、
 * 是否已报名、状态码（10 已结课）、是否合格（1 合格、-1 不合格）、学习进度。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseVo implements Serializable {

    @JsonProperty("id")
    private String id;

    @JsonProperty("title")
    private String title;

    @JsonProperty("business_type")
    private String businessType;

    @JsonProperty("is_accessed")
    private boolean accessed;

    @JsonProperty("status_code")
    private int statusCode;

    @JsonProperty("pass_status")
    private int passStatus;

    @JsonProperty("progress_status")
    private int progressStatus;

    /**
     * The table reads this value as the second key column, so it has to be set before the object
     * is stored.
     */
    @JsonProperty("user_id")
    private String userId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBusinessType() {
        return businessType;
    }

    public boolean isAccessed() {
        return accessed;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getPassStatus() {
        return passStatus;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The only setter; it lets the local copy be tagged with its owner.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
