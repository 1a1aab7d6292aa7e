/*
 * Immutable set of values StartExerciseUtil needs to open a session: the jump type, the session
 * id, and the course and tag the session was created for. ExerciseActivity builds one with
 * EXERCISE_RESPONSE and the smart tag type, using the course id as the tag value.
 */
package com.nd.ele.exercise.model;

/**
 * Where StartExerciseUtil sends a session: the jump type picks the exam player page.
 */
public class JumpExerciseParam {
    private int jumpType;
    private String sessionId;
    private String courseId;
    private String tagType;
    private String tagValue;

    public JumpExerciseParam(int jumpType, String sessionId, String courseId, String tagType, String tagValue) {
        this.jumpType = jumpType;
        this.sessionId = sessionId;
        this.courseId = courseId;
        this.tagType = tagType;
        this.tagValue = tagValue;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getSessionId() {
        return sessionId;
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
