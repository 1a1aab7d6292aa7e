/*
 * Jackson maps a question id and its score within the paper. The id is the kind of value
 * ExamService.getQuestions takes, joined with commas.
 */
package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A question of a paper with its score.
 */
public class PaperQuestion implements Serializable {
    @JsonProperty("id")
    private String id;
    @JsonProperty("score")
    private float score;

    public String getId() {
        return id;
    }

    public float getScore() {
        return score;
    }
}
