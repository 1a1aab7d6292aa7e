package com.nd.ele.exercise.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The user's statistics for one tag of a course: questions done, wrong ones and the last session.
 */
public class UserCourseTagStat implements Serializable {
    @JsonProperty("question_count")
    private int questionCount;
    @JsonProperty("done_question_count")
    private int doneQuestionCount;
    @JsonProperty("wrong_question_count")
    private int wrongQuestionCount;
    @JsonProperty("last_exercise_info")
    private ExerciseInfo lastExerciseInfo;

    public int getQuestionCount() {
        return questionCount;
    }

    public int getDoneQuestionCount() {
        return doneQuestionCount;
    }

    public int getWrongQuestionCount() {
        return wrongQuestionCount;
    }

    public ExerciseInfo getLastExerciseInfo() {
        return lastExerciseInfo;
    }
}
