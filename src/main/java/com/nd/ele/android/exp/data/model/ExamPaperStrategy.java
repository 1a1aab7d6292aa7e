package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * How the paper of a new session is chosen: strategy 0 takes the given paper.
 */
public class ExamPaperStrategy implements Serializable {
    @JsonProperty("strategy")
    private int strategy;
    @JsonProperty("paper_id")
    private String paperId;

    public ExamPaperStrategy() {
    }

    public ExamPaperStrategy(int strategy, String paperId) {
        this.strategy = strategy;
        this.paperId = paperId;
    }

    public int getStrategy() {
        return strategy;
    }

    public String getPaperId() {
        return paperId;
    }
}
