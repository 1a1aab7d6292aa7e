/*
 * Defines the two sides of the evaluation detail screen. The fragment implements View and creates
 * a Presenter. It calls start() after wiring its buttons, createUserExamSession() and
 * clickAnalyseBtn() on clicks, and getStudyActivityInfo(false, current time) when it resumes after
 * an answer. It calls unSubscribe() when its view is destroyed.
 */
package com.nd.hy.android.lesson.evaluation;

import android.content.Context;

import com.nd.hy.android.lesson.data.model.BusinessCourseStudyActivityVo;
import com.nd.hy.android.lesson.data.model.Evaluation;

/**
 * 考评详情：页面与逻辑之间的约定。
 */
public interface EvaluationDetailContract {

    interface View {

        Context getContext();

        /**
         * Full-screen loading that hides the content, unlike setResponseLoadingIndicator, which
         * only disables the answer button.
         */
        void setLoadingIndicator(boolean active);

        void setResponseLoadingIndicator(boolean active);

        void showErrorIndicator(String message);

        void showToast(String message);

        void showTitleView(String title);

        /**
         * 试卷信息，没有的项为 null。
         */
        void showPaperInfoView(String questionCount, String accuracy, String answerCount, String answerTime);

        void showResultStatusView(int status);

        void showResultView(int status, String ruleType, Evaluation.RuleValue ruleValue,
                            BusinessCourseStudyActivityVo.ExtraData extraData);

        void showResponseAndAnalyseView(int status, String ruleType, BusinessCourseStudyActivityVo.ExtraData extraData);

        /**
         * @param refresh 回到页面时重新取成绩
         */
        void setRefreshOnResume(boolean refresh);
    }

    interface Presenter {

        void start();

        void getStudyActivityInfo(boolean firstRequest, Long latestAnswerTime);

        void createUserExamSession();

        void clickAnalyseBtn();

        void unSubscribe();
    }
}
