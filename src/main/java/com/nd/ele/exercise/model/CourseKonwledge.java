/*
 * One knowledge point from the gateway's course knowledge list, filled by Jackson from id, title
 * and question_count. It is read only through getters and has no setters.
 */
package com.nd.ele.exercise.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A knowledge point of the course with its question count.
 */
public class CourseKonwledge implements Serializable {
    @JsonProperty("id")
    private String id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("question_count")
    private int questionCount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getQuestionCount() {
        return questionCount;
    }
}
