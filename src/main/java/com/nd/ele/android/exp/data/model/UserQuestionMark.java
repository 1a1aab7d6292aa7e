/*
 * Jackson maps the mark of one answered question. MarkService returns these a page at a time
 * inside PagerContainer. The question has its own status and score. Each Sub has a status, a score
 * and a remark for one sub-question. The status codes are not spelled out in this class.
 */
package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The mark of one answered question, and of each of its sub-questions.
 */
public class UserQuestionMark implements Serializable {
    @JsonProperty("question_id")
    private String questionId;
    @JsonProperty("status")
    private int status;
    @JsonProperty("score")
    private float score;
    @JsonProperty("subs")
    private List<Sub> subs;

    public String getQuestionId() {
        return questionId;
    }

    public int getStatus() {
        return status;
    }

    public float getScore() {
        return score;
    }

    public List<Sub> getSubs() {
        return subs;
    }

    public static class Sub implements Serializable {
        @JsonProperty("status")
        private int status;
        @JsonProperty("score")
        private float score;
        /**
         * Left null by Jackson when the reply has no remark.
         */
        @JsonProperty("remark")
        private String remark;

        public int getStatus() {
            return status;
        }

        public float getScore() {
            return score;
        }

        public String getRemark() {
            return remark;
        }
    }
}
