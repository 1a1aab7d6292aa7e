package com.nd.ele.android.exp.core.data.model;

import java.io.Serializable;

/**
 * Sent with ON_PAPER_PLAYER_LOAD_SUCCESS: the session the player has loaded and its question count.
 */
public class StartAnswerInfo implements Serializable {
    private final String mSessionId;
    private final int mQuizCount;

    public StartAnswerInfo(String sessionId, int quizCount) {
        mSessionId = sessionId;
        mQuizCount = quizCount;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public int getQuizCount() {
        return mQuizCount;
    }
}
