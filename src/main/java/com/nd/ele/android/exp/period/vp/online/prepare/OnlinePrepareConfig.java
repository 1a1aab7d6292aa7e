package com.nd.ele.android.exp.period.vp.online.prepare;

import java.io.Serializable;

/**
 * The exam the prepare screen is opened for, and whether it is taken online (its paper is then
 * prepared as soon as the screen shows).
 */
public class OnlinePrepareConfig implements Serializable {
    private String mOnlineExamId;
    private boolean mOnline = true;

    public String getOnlineExamId() {
        return mOnlineExamId;
    }

    public boolean isOnline() {
        return mOnline;
    }

    public static class Builder {
        private String mOnlineExamId;
        private boolean mOnline = true;

        public Builder setOnlineExamId(String onlineExamId) {
            mOnlineExamId = onlineExamId;
            return this;
        }

        public Builder setOnline(boolean online) {
            mOnline = online;
            return this;
        }

        public OnlinePrepareConfig build() {
            OnlinePrepareConfig config = new OnlinePrepareConfig();
            config.mOnlineExamId = mOnlineExamId;
            config.mOnline = mOnline;
            return config;
        }
    }
}
