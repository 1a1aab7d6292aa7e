/*
 * Receives the web page's notifications in preview mode and ignores them. Only quiz-load
 * completion is logged, while answer changes and page log messages are dropped, and the
 * ProblemContext given at construction is stored but never read.
 */
package com.nd.ele.android.exp.core.player.quiz.adapter.qti.js;

import android.webkit.JavascriptInterface;

import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.sdp.imapp.fix.Hack;

public class JsNotifyPreviewService implements JsNotifyApi {

    public static final String TAG = "JsNotifyPreviewService";

    private ProblemContext mProblemContext;

    public JsNotifyPreviewService(ProblemContext problemContext) {
        ExpLog.d(TAG, "JsNotifyPreviewService create");
        mProblemContext = problemContext;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @JavascriptInterface
    @Override
    public void onLoadQuizFinish(int position, boolean isSupportQuizType, boolean autoChangePage) {
        // Nothing is stored or posted, so no load-finished event reaches the quiz framework in
        // preview.
        ExpLog.d(TAG + "#onLoadQuizFinish()", "position=" + position);
    }

    @JavascriptInterface
    @Override
    public void onUserAnswerChange(int position, String answerJson, boolean autoChangePage) {
    }

    @JavascriptInterface
    @Override
    public void printLocalLog(String message) {
    }
}
