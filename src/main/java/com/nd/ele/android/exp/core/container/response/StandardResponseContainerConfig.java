package com.nd.ele.android.exp.core.container.response;

import com.nd.ele.android.exp.core.data.director.BaseDramaDirector;
import com.nd.ele.android.exp.data.model.ContinuePrepare;
import com.nd.ele.android.exp.data.model.Prepare;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What the answering screen is opened for: the session, how it is shown and loaded, and the page
 * that shows its result once handed in.
 */
public final class StandardResponseContainerConfig implements Serializable {
    private String mSessionId;
    private int mProblemType = 1;
    private boolean mTitleShowTimer;
    private boolean mOpenAnswerDispatcher;
    private String mResultCmpHost;
    private HashMap<String, String> mResultParams;
    private String mResponseDescribe;
    private Class<? extends BaseDramaDirector> mDramaDirectorClass;
    private Prepare mPrepare;
    private ContinuePrepare mContinuePrepare;

    public String getSessionId() {
        return mSessionId;
    }

    public int getProblemType() {
        return mProblemType;
    }

    public boolean isTitleShowTimer() {
        return mTitleShowTimer;
    }

    public boolean isOpenAnswerDispatcher() {
        return mOpenAnswerDispatcher;
    }

    public String getResultCmpHost() {
        return mResultCmpHost;
    }

    /**
     * @return the query of the result page besides the session and answer time; null for the exam
     * player's own result pages
     */
    public HashMap<String, String> getResultParams() {
        return mResultParams;
    }

    public String getResponseDescribe() {
        return mResponseDescribe;
    }

    public Class<? extends BaseDramaDirector> getDramaDirectorClass() {
        return mDramaDirectorClass;
    }

    public Prepare getPrepare() {
        return mPrepare;
    }

    public ContinuePrepare getContinuePrepare() {
        return mContinuePrepare;
    }

    public static class Builder {
        private final StandardResponseContainerConfig mConfig = new StandardResponseContainerConfig();

        public Builder setSessionId(String sessionId) {
            mConfig.mSessionId = sessionId;
            return this;
        }

        /**
         * @param problemType 1 an exam (a single choice moves on by itself), 3 a practice
         */
        public Builder setProblemType(int problemType) {
            mConfig.mProblemType = problemType;
            return this;
        }

        /**
         * Shows the time spent answering in the title.
         */
        public Builder setTitleShowTimer(boolean titleShowTimer) {
            mConfig.mTitleShowTimer = titleShowTimer;
            return this;
        }

        public Builder setOpenAnswerDispatcher(boolean openAnswerDispatcher) {
            mConfig.mOpenAnswerDispatcher = openAnswerDispatcher;
            return this;
        }

        /**
         * @param resultCmpHost the page address (without query) that shows the result
         */
        public Builder setResultCmpHost(String resultCmpHost) {
            mConfig.mResultCmpHost = resultCmpHost;
            return this;
        }

        /**
         * @param resultParams for a result page of the exercise course: its other query values; it
         *                     gets the session as session_id and the answer time as latest_time
         */
        public Builder setResultParams(HashMap<String, String> resultParams) {
            mConfig.mResultParams = resultParams;
            return this;
        }

        public Builder setResponseDescribe(String responseDescribe) {
            mConfig.mResponseDescribe = responseDescribe;
            return this;
        }

        public Builder setDramaDirectorClass(Class<? extends BaseDramaDirector> dramaDirectorClass) {
            mConfig.mDramaDirectorClass = dramaDirectorClass;
            return this;
        }

        /**
         * @param prepare the paper prepared for a new session, or null
         */
        public Builder setPrepare(Prepare prepare) {
            mConfig.mPrepare = prepare;
            return this;
        }

        /**
         * @param continuePrepare the paper prepared for a session taken up again, or null
         */
        public Builder setContinuePrepare(ContinuePrepare continuePrepare) {
            mConfig.mContinuePrepare = continuePrepare;
            return this;
        }

        /**
         * Each call returns a copy, so the builder can go on making others.
         */
        public StandardResponseContainerConfig build() {
            StandardResponseContainerConfig config = new StandardResponseContainerConfig();
            config.mSessionId = mConfig.mSessionId;
            config.mProblemType = mConfig.mProblemType;
            config.mTitleShowTimer = mConfig.mTitleShowTimer;
            config.mOpenAnswerDispatcher = mConfig.mOpenAnswerDispatcher;
            config.mResultCmpHost = mConfig.mResultCmpHost;
            config.mResultParams = mConfig.mResultParams;
            config.mResponseDescribe = mConfig.mResponseDescribe;
            config.mDramaDirectorClass = mConfig.mDramaDirectorClass;
            config.mPrepare = mConfig.mPrepare;
            config.mContinuePrepare = mConfig.mContinuePrepare;
            return config;
        }
    }
}
