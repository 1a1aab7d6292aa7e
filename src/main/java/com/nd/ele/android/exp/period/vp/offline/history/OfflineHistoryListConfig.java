/*
 * Holds the exam id used to fetch the past sessions and the name shown as the list's title. Both
 * are set through Builder, which copies them into a new Serializable config on each build.
 */
package com.nd.ele.android.exp.period.vp.offline.history;

import java.io.Serializable;

/**
 * The exam whose past sessions are listed, and its name for the title.
 */
public class OfflineHistoryListConfig implements Serializable {
    private String mOnlineExamId;
    private String mExamName;

    public String getOnlineExamId() {
        return mOnlineExamId;
    }

    public String getExamName() {
        return mExamName;
    }

    public static class Builder {
        private String mOnlineExamId;
        private String mExamName;

        public Builder setOnlineExamId(String onlineExamId) {
            mOnlineExamId = onlineExamId;
            return this;
        }

        public Builder setExamName(String examName) {
            mExamName = examName;
            return this;
        }

        /**
         * Fields left unset stay null, and the list screen uses the id and the name exactly as
         * given.
         */
        public OfflineHistoryListConfig build() {
            OfflineHistoryListConfig config = new OfflineHistoryListConfig();
            config.mOnlineExamId = mOnlineExamId;
            config.mExamName = mExamName;
            return config;
        }
    }
}
