package com.nd.ele.android.exp.data.model.period;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An online (periodic) exam: its description and how many times a user may take it (-1 for no
 * limit).
 */
public class PeriodicExam implements Serializable {
    @JsonProperty("id")
    private String id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("description")
    private String description;
    @JsonProperty("chance")
    private int chance;
    @JsonProperty("next_session_start_time")
    private String nextSessionStartTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getChance() {
        return chance;
    }

    public String getNextSessionStartTime() {
        return nextSessionStartTime;
    }
}
