/*
 * Read-only note bound by Jackson from the id and content keys; extra keys are ignored and missing
 * keys leave null.
 */
package com.nd.hy.android.lesson.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 课程中的一条笔记。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CourseNote implements Serializable {

    @JsonProperty("id")
    private String id;

    @JsonProperty("content")
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
