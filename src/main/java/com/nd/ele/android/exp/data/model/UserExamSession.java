/*
 * Jackson maps one user session, from creating, fetching, submitting or listing sessions, and it
 * is nested in OnlineExamDetail and PeriodicResultAndExam. Its ids link to the exam, the paper,
 * and the answer sheet that AnswerService reads by session id. Accuracy, score, passed and the
 * correct and total counts are read as the server sends them. Nothing here derives one from
 * another.
 */
package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The user's answering of one exam or exercise: status 0 not started, 1 answering, 2 ended.
 */
public class UserExamSession implements Serializable {
    @JsonProperty("user_exam_session_id")
    private String userExamSessionId;
    @JsonProperty("exam_id")
    private String examId;
    @JsonProperty("paper_id")
    private String paperId;
    @JsonProperty("user_paper_answer_id")
    private String userPaperAnswerId;
    /**
     * Compare against the literal codes in the class comment. No constants are defined for them.
     */
    @JsonProperty("status")
    private int status;
    /**
     * An int straight from the server. It is not recomputed from the two question counts below.
     */
    @JsonProperty("accuracy")
    private int accuracy;
    @JsonProperty("score")
    private float score;
    @JsonProperty("passed")
    private boolean passed;
    @JsonProperty("correct_question_number")
    private int correctQuestionNumber;
    @JsonProperty("total_question_number")
    private int totalQuestionNumber;
    /**
     * Seconds spent answering.
     */
    @JsonProperty("fix_cost_time")
    private long fixCostTime;

    public String getUserExamSessionId() {
        return userExamSessionId;
    }

    public String getExamId() {
        return examId;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getUserPaperAnswerId() {
        return userPaperAnswerId;
    }

    public int getStatus() {
        return status;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public float getScore() {
        return score;
    }

    public boolean isPassed() {
        return passed;
    }

    public int getCorrectQuestionNumber() {
        return correctQuestionNumber;
    }

    public int getTotalQuestionNumber() {
        return totalQuestionNumber;
    }

    public long getFixCostTime() {
        return fixCostTime;
    }
}
