/*
 * Immutable, serialisable values for the result page. The session id and latest time match the
 * parameters of ClientApi.getExerciseResult, while the course and tag identify what was practised.
 */
package com.nd.ele.exercise.model;

import java.io.Serializable;

/**
 * Parameters of the result page of a catalogue or knowledge exercise.
 */
public class RequestResultParam implements Serializable {
    private String sessionId;
    private String latestTime;
    private String courseId;
    private String tagType;
    private String tagValue;

    public RequestResultParam(String sessionId, String latestTime, String courseId, String tagType, String tagValue) {
        this.sessionId = sessionId;
        this.latestTime = latestTime;
        this.courseId = courseId;
        this.tagType = tagType;
        this.tagValue = tagValue;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTagType() {
        return tagType;
    }

    public String getTagValue() {
        return tagValue;
    }
}
