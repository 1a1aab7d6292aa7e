/*
 * Jackson maps the saved answer of one question. It is found in UserPaperAnswer.answers and is
 * also what AnswerService.submitAnswers returns. Sub holds the answer string of one sub-question.
 * Sub has a no-argument constructor for Jackson and a one-argument constructor so that
 * UserAnswerBody lists can be built in code.
 */
package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A saved answer of one question: the QTI answer JSON of each sub-question.
 */
public class UserAnswerInfo implements Serializable {
    @JsonProperty("question_id")
    private String questionId;
    @JsonProperty("cost_time")
    private long costTime;
    @JsonProperty("subs")
    private List<Sub> subs;

    public String getQuestionId() {
        return questionId;
    }

    public long getCostTime() {
        return costTime;
    }

    public List<Sub> getSubs() {
        return subs;
    }

    public static class Sub implements Serializable {
        @JsonProperty("answer")
        private String answer;

        public Sub() {
        }

        public Sub(String answer) {
            this.answer = answer;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
