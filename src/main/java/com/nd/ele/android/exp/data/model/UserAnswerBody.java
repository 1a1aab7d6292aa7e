/*
 * The request side of UserAnswerInfo, which reuses its Sub type. Code builds it, and it is
 * serialized into the JSON list that AnswerService.submitAnswers sends with its MAC header. The
 * no-argument constructor serves Jackson.
 */
package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One answer to send: the question and the QTI answer JSON of each sub-question.
 */
public class UserAnswerBody implements Serializable {
    @JsonProperty("question_id")
    private String questionId;
    @JsonProperty("cost_time")
    private long costTime;
    @JsonProperty("subs")
    private List<UserAnswerInfo.Sub> subs;

    public UserAnswerBody() {
    }

    public UserAnswerBody(String questionId, long costTime, List<UserAnswerInfo.Sub> subs) {
        this.questionId = questionId;
        this.costTime = costTime;
        // The list reference is stored as given, not copied, so later changes the caller makes to
        // it show in this body.
        this.subs = subs;
    }

    public String getQuestionId() {
        return questionId;
    }

    public long getCostTime() {
        return costTime;
    }

    public List<UserAnswerInfo.Sub> getSubs() {
        return subs;
    }
}
