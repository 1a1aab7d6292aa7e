/*
 * Response of ExamApi.createUserExamSession; only the session id is read, other keys are ignored,
 * and the id is null when its key is absent.
 */
package com.nd.hy.android.lesson.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 考评的一次作答。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserExamSession implements Serializable {

    @JsonProperty("user_exam_session_id")
    private String userExamSessionId;

    public String getUserExamSessionId() {
        return userExamSessionId;
    }
}
