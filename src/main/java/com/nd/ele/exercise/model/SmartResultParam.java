/*
 * Immutable, serialisable values for the smart report: the course, plus the session id and latest
 * time that getExerciseResult takes. Unlike RequestResultParam it carries no tag.
 */
package com.nd.ele.exercise.model;

import java.io.Serializable;

/**
 * Parameters of the smart exercise report.
 */
public class SmartResultParam implements Serializable {
    private String courseId;
    private String sessionId;
    private String latestTime;

    public SmartResultParam(String courseId, String sessionId, String latestTime) {
        this.courseId = courseId;
        this.sessionId = sessionId;
        this.latestTime = latestTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getLatestTime() {
        return latestTime;
    }
}
