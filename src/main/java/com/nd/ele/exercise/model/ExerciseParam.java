/*
 * Request body for creating an exercise session, serialised by Jackson with snake_case keys. The
 * course, tag type and tag value select where the questions come from. Type, mode and
 * question_count say what kind of questions to practise, how, and how many.
 */
package com.nd.ele.exercise.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Body of the create-session request: which questions of the course to practise, and how.
 */
public class ExerciseParam implements Serializable {
    @JsonProperty("course_id")
    private String courseId;
    /**
     * "course", "catalogue" or "knowledge_points" (see ExerciseMapUtil.getTagType).
     */
    @JsonProperty("tag_type")
    private String tagType;
    /**
     * The identifier of whatever the tag type selects within the course.
     */
    @JsonProperty("tag_value")
    private String tagValue;
    /**
     * Question type 0..3 (ExerciseMapUtil.getExerciseType).
     */
    @JsonProperty("type")
    private int type;
    /**
     * Mode 0..2 (ExerciseMapUtil.getExerciseMode).
     */
    @JsonProperty("mode")
    private int mode;
    /**
     * How many questions the session should hold. The created session reports its own count back
     * in ExerciseSession.
     */
    @JsonProperty("question_count")
    private int questionCount;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }
}
