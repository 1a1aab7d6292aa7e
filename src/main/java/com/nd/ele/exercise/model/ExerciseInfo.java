package com.nd.ele.exercise.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One exercise session of the user. Status 0 (answering) and 1 (paused) can be continued.
 */
public class ExerciseInfo implements Serializable {
    @JsonProperty("session_id")
    private String sessionId;
    @JsonProperty("status")
    private int status;

    public String getSessionId() {
        return sessionId;
    }

    public int getStatus() {
        return status;
    }
}
