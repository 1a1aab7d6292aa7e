/*
 * Holds what the result screen needs: the session to show, the latest answer time handed to the
 * result request, and whether the restart button appears. Builder collects these values and build
 * copies them into a fresh Serializable config.
 */
package com.nd.ele.android.exp.period.vp.online.result;

import java.io.Serializable;

/**
 * The session whose result is shown, the time of its latest answer (the result must include it)
 * and whether the user may take the exam again from there.
 */
public class OnlineResultConfig implements Serializable {
    private String mSessionId;
    /**
     * A Long, so it may stay null when never set.
     */
    private Long mUserLatestAnswerTime;
    private boolean mShowRestartBtn;

    public String getSessionId() {
        return mSessionId;
    }

    public Long getUserLatestAnswerTime() {
        return mUserLatestAnswerTime;
    }

    public boolean isShowRestartBtn() {
        return mShowRestartBtn;
    }

    public static class Builder {
        /**
         * Only a holder for the values set so far; callers get a separate copy from build.
         */
        private final OnlineResultConfig mConfig = new OnlineResultConfig();

        public Builder setSessionId(String sessionId) {
            mConfig.mSessionId = sessionId;
            return this;
        }

        public Builder setUserLatestAnswerTime(Long userLatestAnswerTime) {
            mConfig.mUserLatestAnswerTime = userLatestAnswerTime;
            return this;
        }

        public Builder setShowRestartBtn(boolean showRestartBtn) {
            mConfig.mShowRestartBtn = showRestartBtn;
            return this;
        }

        /**
         * Copying means setter calls made after build do not change a config that has already been
         * built.
         */
        public OnlineResultConfig build() {
            OnlineResultConfig config = new OnlineResultConfig();
            config.mSessionId = mConfig.mSessionId;
            config.mUserLatestAnswerTime = mConfig.mUserLatestAnswerTime;
            config.mShowRestartBtn = mConfig.mShowRestartBtn;
            return config;
        }
    }
}
