package com.nd.ele.android.exp.core.data.manager;

import com.nd.hy.android.problem.core.theatre.ProblemContext;

/**
 * The session the paper player has loaded: its problem context and the id of its answer sheet, for
 * the dialogs and bridges that work on it.
 */
public class ExpCacheManager {

    private static final ExpCacheManager INSTANCE = new ExpCacheManager();

    private ProblemContext mProblemContext;
    private String mUserPaperAnswerId;

    public static ExpCacheManager getInstance() {
        return INSTANCE;
    }

    public ProblemContext getProblemContext() {
        return mProblemContext;
    }

    public String getUserPaperAnswerId() {
        return mUserPaperAnswerId;
    }

    public void setProblemContext(ProblemContext problemContext, String userPaperAnswerId) {
        mProblemContext = problemContext;
        mUserPaperAnswerId = userPaperAnswerId;
    }
}
