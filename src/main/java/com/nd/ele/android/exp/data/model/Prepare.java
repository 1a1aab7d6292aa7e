package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The paper prepared for the user before the answering starts.
 */
public class Prepare implements Serializable {
    @JsonProperty("paper")
    private Paper paper;

    public Paper getPaper() {
        return paper;
    }
}
