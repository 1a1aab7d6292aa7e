package com.nd.ele.android.exp.data.model.period;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The user's record for a periodic exam: how many sessions the user has had.
 */
public class PeriodicExamSessionUser implements Serializable {
    @JsonProperty("user_exam_session_count")
    private int userExamSessionCount;

    public int getUserExamSessionCount() {
        return userExamSessionCount;
    }
}
