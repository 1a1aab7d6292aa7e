/*
 * Holds the periodic exam's id, set only through Builder and Serializable so it can go in an
 * intent. The prepare screen's launch reads it to open the online prepare screen for that exam.
 */
package com.nd.ele.android.exp.period.vp.period.prepare;

import java.io.Serializable;

/**
 * The periodic exam the prepare screen is opened for.
 */
public class PeriodPrepareConfig implements Serializable {
    private String mPeriodExamId;

    public String getPeriodExamId() {
        return mPeriodExamId;
    }

    public static class Builder {
        private String mPeriodExamId;

        public Builder setPeriodExamId(String periodExamId) {
            mPeriodExamId = periodExamId;
            return this;
        }

        public PeriodPrepareConfig build() {
            PeriodPrepareConfig config = new PeriodPrepareConfig();
            config.mPeriodExamId = mPeriodExamId;
            return config;
        }
    }
}
