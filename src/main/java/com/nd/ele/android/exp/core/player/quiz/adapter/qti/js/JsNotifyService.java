/*
 * Handles notifications from the quiz web page during answering. A finished load marks the quiz
 * with the support and auto-page flags and posts a load-finished event. An answer change is always
 * logged. For answerable, in-range quizzes with non-empty JSON, it is then written into the stored
 * user answer, and it may post a next-quiz or auto-submit event depending on paper type and
 * submit-button config. Page log messages go to the local QTI log.
 */
package com.nd.ele.android.exp.core.player.quiz.adapter.qti.js;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.data.manager.ExpObtainAnswerManager;
import com.nd.ele.android.exp.core.data.manager.ExpPaperManager;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.data.ObjectMapperUtils;
import com.nd.hy.android.problem.core.model.answer.Answer;
import com.nd.hy.android.problem.core.model.quiz.Quiz;
import com.nd.hy.android.problem.core.theatre.ProblemContext;
import com.nd.sdp.imapp.fix.Hack;

import java.io.IOException;
import java.util.Map;

public class JsNotifyService implements JsNotifyApi{

    public static final String TAG = "JsNotifyService";

    private ProblemContext mProblemContext;
    private ExpCoreConfig mExpCoreConfig;

    public JsNotifyService(ProblemContext problemContext, ExpCoreConfig expCoreConfig) {
        ExpLog.d(TAG, "JsNotifyService create");
        mProblemContext = problemContext;
        mExpCoreConfig = expCoreConfig;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @JavascriptInterface
    @Override
    public void onLoadQuizFinish(int position, boolean isSupportQuizType, boolean autoChangePage) {
        ExpLog.d(TAG + "#onLoadQuizFinish()", "position=" + position + "; isSupportQuizType=" + isSupportQuizType);
        // No range check precedes this lookup; when it yields null the flags are not stored and no
        // event is posted.
        Quiz quiz = mProblemContext.getQuiz(position);
        if (quiz != null){
            //将是否支持该类型题目通知出来
            quiz.putSerialExpand("IS_SUPPORT_QUIZ_TYPE", isSupportQuizType);
            //将自动换页标记告知
            quiz.putSerialExpand("AUTO_CHANGE_PAGE", autoChangePage);
            //通知题目框架的载入完毕
            EventBus.postEvent("ele.exp.core.ON_QUIZ_LOAD_FINISHED", position);
        }
    }

    @JavascriptInterface
    @Override
    public void onUserAnswerChange(int position, String answerJson, boolean autoChangePage) {
        // Logged before any check, so rejected or non-answerable changes still leave a local
        // trace.
        printAnswerChangeLocalLog(position, answerJson);
        //如果该类型题目是需要答题的，才需要更新该题答案以及通知各个动作
        if (mProblemContext.isResponseType(position)){
            ExpLog.d(TAG + "#onUserAnswerChange()", "need update user answer position=" + position);
            // A null or empty JSON string is ignored, leaving the previous answer in place.
            if (position >= 0 && position < mProblemContext.getCurrentQuizCount() && !TextUtils.isEmpty(answerJson)){
                //更新该题的答案
                updateUserAnswer(answerJson, position);
                //自动换页，需要触发换页通知
                if (autoChangePage){
                    // The raw problem type picks the follow-up: type 1 moves to the next quiz,
                    // types 3 and 4 may auto-submit, and any other type only updates the answer.
                    switch (mProblemContext.getProblemType()){
                        case 1:
                            EventBus.postEvent("ele.exp.core.ON_NEXT_QUIZ", position);
                            break;
                        case 3:
                        case 4:
                            //如果配置需要自动提交结果，需要通知动作
                            if (mExpCoreConfig.getShowSubmitAnswerBtn() == ExpCoreConfig.SubmitAnswerBtnType.EXCEPT_SINGLE_CHOICE){
                                EventBus.postEvent("ele.exp.core.AUTO_SUBMIT_ANSWER", position);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @JavascriptInterface
    @Override
    public void printLocalLog(String message) {
        ExpLog.iQtiLocal(TAG, message);
    }

    /**
     * Writes one line with the paper answer id from the cache, the position, the question id found
     * by index and the raw JSON.
     */
    private void printAnswerChangeLocalLog(int position, String answerJson){
        ExpLog.iLocal(
                TAG,
                "action=onUserAnswerChange; " +
                        "userPaperAnswerId=" + ExpCacheManager.getInstance().getUserPaperAnswerId()+"; " +
                        "position=" + position + "; " +
                        "questionId=" + ExpPaperManager.findQuizIdByIndex(position) + "; " +
                        "qtiAnswer=" + answerJson
        );
    }

    /**
     * 解析qti答案并更新该位置的用户答案
     */
    private void updateUserAnswer(String qtiAnswerJson, int position) {
        if (qtiAnswerJson != null) {
            Map qtiAnswer = null;
            try {
                // If parsing throws, the trace is printed and qtiAnswer stays null; the update
                // below still runs with that null map.
                qtiAnswer = ObjectMapperUtils.getMapperInstance().readValue(qtiAnswerJson, Map.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Creates an answer for the position if none exists, so the first change on a quiz has
            // an object to write into.
            Answer userAnswer = mProblemContext.getUserAnswerIfNullCreate(position);
            if (userAnswer != null) {
                //设置ProblemResult
                ExpObtainAnswerManager.updateUserAnswerResult(mProblemContext, userAnswer, qtiAnswer, position);
                userAnswer.setContent(qtiAnswerJson);
                userAnswer.updateDataChange();
                //通过位置找到答案并更新
                mProblemContext.updateAnswerByIndex(position, userAnswer);
            }
        }
    }

}
