/*
 * Read-only result of a session, filled by Jackson from the exercise API's result call. It holds
 * the question, done and correct counts, the accuracy and the time spent.
 */
package com.nd.ele.exercise.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The marked result of an exercise session.
 */
public class ExerciseResult implements Serializable {
    @JsonProperty("session_id")
    private String sessionId;
    @JsonProperty("question_count")
    private int questionCount;
    @JsonProperty("done_count")
    private int doneCount;
    @JsonProperty("correct_count")
    private int correctCount;
    /**
     * Percent of the questions answered right, 0..100.
     */
    @JsonProperty("accuracy")
    private int accuracy;
    /**
     * Held as a long, in whatever unit the server sends.
     */
    @JsonProperty("cost_time")
    private long costTime;

    public String getSessionId() {
        return sessionId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public long getCostTime() {
        return costTime;
    }
}
