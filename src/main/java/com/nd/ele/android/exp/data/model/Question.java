package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A question as the resource service keeps it: its QTI type and the QTI JSON the quiz page shows.
 */
public class Question implements Serializable {
    @JsonProperty("id")
    private String id;
    /**
     * QTI type, e.g. "choice", "multiple_choice", "judge", "blank", "essay".
     */
    @JsonProperty("type")
    private String type;
    @JsonProperty("content")
    private String content;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
