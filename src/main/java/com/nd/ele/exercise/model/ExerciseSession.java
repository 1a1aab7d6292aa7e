/*
 * Response of the create-session call: the session id that is passed on to open the exercise, and
 * how many questions the server put in it.
 */
package com.nd.ele.exercise.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A created exercise session.
 */
public class ExerciseSession implements Serializable {
    @JsonProperty("session_id")
    private String sessionId;
    @JsonProperty("question_count")
    private int questionCount;

    public String getSessionId() {
        return sessionId;
    }

    public int getQuestionCount() {
        return questionCount;
    }
}
