package com.nd.ele.android.exp.data.model.period;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.ele.android.exp.data.model.UserExamSession;

import java.io.Serializable;

/**
 * What the prepare screen of an online exam shows. The user status is 1 not yet open, 2 may
 * start, 3 has a session to continue, 4 may take it again, 5 waits for the next sitting, 6 ended.
 */
public class OnlineExamDetail implements Serializable {
    @JsonProperty("server_time")
    private String serverTime;
    @JsonProperty("need_enroll")
    private boolean needEnroll;
    @JsonProperty("periodic_exam_user_status")
    private int periodicExamUserStatus;
    @JsonProperty("periodic_exam")
    private PeriodicExam periodicExam;
    @JsonProperty("periodic_exam_session")
    private PeriodicExamSession periodicExamSession;
    @JsonProperty("next_periodic_exam_session")
    private PeriodicExamSession nextPeriodicExamSession;
    @JsonProperty("periodic_exam_session_user")
    private PeriodicExamSessionUser periodicExamSessionUser;
    @JsonProperty("user_exam_session")
    private UserExamSession userExamSession;

    public String getServerTime() {
        return serverTime;
    }

    public boolean isNeedEnroll() {
        return needEnroll;
    }

    public int getPeriodicExamUserStatus() {
        return periodicExamUserStatus;
    }

    /**
     * @return whether answering starts a new session (status 2 or 4)
     */
    public boolean isNormal() {
        return periodicExamUserStatus == 2 || periodicExamUserStatus == 4;
    }

    /**
     * @return whether answering continues the user's session (status 3)
     */
    public boolean isContinue() {
        return periodicExamUserStatus == 3;
    }

    public PeriodicExam getPeriodicExam() {
        return periodicExam;
    }

    public PeriodicExamSession getPeriodicExamSession() {
        return periodicExamSession;
    }

    public PeriodicExamSession getNextPeriodicExamSession() {
        return nextPeriodicExamSession;
    }

    public PeriodicExamSessionUser getPeriodicExamSessionUser() {
        return periodicExamSessionUser;
    }

    public UserExamSession getUserExamSession() {
        return userExamSession;
    }
}
