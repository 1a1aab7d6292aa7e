/*
 * Holds one lecturer as Jackson reads it from JSON. Each @JsonProperty field is filled straight
 * from its snake_case key, and unknown keys are skipped. The getters only return what was read, so
 * an absent key leaves its field null.
 */
package com.nd.sdp.elearning.lecturesdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 讲师：id、用户 id、姓名、简介（一句话）、介绍（HTML）与照片（内容服务的 dentry id）。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LecturerBean implements Serializable {

    @JsonProperty("id")
    private String id;

    @JsonProperty("user_id")
    private String userId;

    @JsonProperty("name")
    private String name;

    @JsonProperty("intro")
    private String intro;

    @JsonProperty("introduce")
    private String introduce;

    /**
     * Holds the photo's dentry id exactly as given, not an image address.
     */
    @JsonProperty("photo_id")
    private String photoId;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPhotoId() {
        return photoId;
    }
}
