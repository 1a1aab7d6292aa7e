/*
 * Answers the web page's data requests in preview mode by reading the shared ProblemContext and
 * ExpCoreConfig given at construction. Quiz and answer lookups check the position against the
 * current quiz count. They return null when the position is out of range or nothing is stored.
 * Scores are never supplied, and composite papers are not shown separately.
 */
package com.nd.ele.android.exp.core.player.quiz.adapter.qti.js;

import android.webkit.JavascriptInterface;

import com.nd.ele.android.exp.core.data.manager.ExpExplainManager;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 预览Web数据接口
 */
public class JsDataBridgePreviewService implements JsDataBridgeApi {

    public static final String TAG = "JsDataBridgePreviewService";

    private ProblemContext mProblemContext;
    private ExpCoreConfig mExpCoreConfig;

    /**
     * Both arguments are kept by reference and read on every call, so later changes in the context
     * show up in the next web request.
     */
    public JsDataBridgePreviewService(ProblemContext problemContext, ExpCoreConfig expCoreConfig) {
        ExpLog.d(TAG, "JsDataBridgePreviewService create");
        mProblemContext = problemContext;
        mExpCoreConfig = expCoreConfig;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @JavascriptInterface
    @Override
    public String getQtiType() {
        return String.valueOf(mProblemContext.getProblemType());
    }

    @JavascriptInterface
    @Override
    public boolean showCompositeSeparate() {
        return false;
    }

    @JavascriptInterface
    @Override
    public String getQuizPositionIndicator(int position) {
        String positionIndicator = null;
        // Returns null when the config turns the indicator off. The index is zero-based, so a
        // position that maps to index 0 in a paper of 10 quizzes gives "1/10".
        if (mExpCoreConfig.isShowPositionIndicator()) {
            int quizIndex = mProblemContext.getQuizIndexByPosition(position);
            positionIndicator = (quizIndex + 1) + "/" + mProblemContext.getQuizTotalCount();
        }
        return positionIndicator;
    }

    @JavascriptInterface
    @Override
    public String getQuizJson(int position) {
        String quizJson = null;
        // Position must lie between 0 and the current count minus one; outside that range null is
        // returned without asking the context for a quiz.
        if (position >= 0 && position < mProblemContext.getCurrentQuizCount()) {
            Quiz quiz = mProblemContext.getQuiz(position);
            if (quiz != null) {
                quizJson = quiz.getContent();
            }
        }
        return quizJson;
    }

    @JavascriptInterface
    @Override
    public String getQuizScoreJson(int position) {
        String quizScoreJson = null;
        return quizScoreJson;
    }

    @JavascriptInterface
    @Override
    public String getUserAnswerJson(int position) {
        String userAnswerJson = null;
        if (position >= 0 && position < mProblemContext.getCurrentQuizCount()) {
            Answer answer = mProblemContext.getUserAnswer(position);
            if (answer != null) {
                userAnswerJson = answer.getContentStr();
            }
        }
        return userAnswerJson;
    }

    @JavascriptInterface
    @Override
    public String getExplainJson(int position) {
        return ExpExplainManager.getExplainJson(mProblemContext, position);
    }

}
