/*
 * Jackson maps the reply of getResultAndExam: the user's session result together with the
 * sitting's Exam. The pass model of that Exam says whether passed follows score, follows accuracy,
 * or has no pass line.
 */
package com.nd.ele.android.exp.data.model.period;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.ele.android.exp.data.model.UserExamSession;

import java.io.Serializable;

/**
 * A session's result with the exam it belongs to.
 */
public class PeriodicResultAndExam implements Serializable {
    @JsonProperty("user_exam_session")
    private UserExamSession userExamSession;
    @JsonProperty("exam")
    private PeriodicExamSession.Exam exam;

    public UserExamSession getUserExamSession() {
        return userExamSession;
    }

    public PeriodicExamSession.Exam getExam() {
        return exam;
    }
}
