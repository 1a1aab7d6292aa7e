/*
 * A ComponentBase subclass that turns page URIs into exam player screens. onInit hands the
 * component context to AppContextUtil. goPage reads session_id once and then, by page name, opens
 * one of four screens through its config builder: the answering container in practice or exam
 * style, the analysis container, the online or offline prepare screen, or the score result screen.
 * A page name not listed is ignored.
 */
package com.nd.ele.android.exp.main;

import android.content.Context;
import android.text.TextUtils;

import com.nd.ele.android.exp.core.container.analyse.StandardAnalyseContainerActivity;
import com.nd.ele.android.exp.core.container.analyse.StandardAnalyseContainerConfig;
import com.nd.ele.android.exp.core.container.response.StandardResponseContainerActivity;
import com.nd.ele.android.exp.core.container.response.StandardResponseContainerConfig;
import com.nd.ele.android.exp.period.common.constants.CmpConstants;
import com.nd.ele.android.exp.period.vp.online.prepare.OnlinePrepareActivity;
import com.nd.ele.android.exp.period.vp.online.prepare.OnlinePrepareConfig;
import com.nd.ele.android.exp.period.vp.online.result.score.OnlineScoreResultActivity;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;

import java.util.HashMap;

/**
 * The exam player component (elearning-exam-player): the answering, analysis and result pages of
 * exercises, evaluations and online exams.
 */
public class ExamPlayerComponent extends ComponentBase {

    /**
     * Result hosts given to the answering container for the two exercise flows. EVALUATION_ANALYSE
     * points back at this component's own evaluation_analyse page, which goPage handles below.
     */
    private static final String EXERCISE_RESULT = "cmp://com.nd.sdp.component.e-exercise-course/result";
    private static final String EXERCISE_SMART_RESULT = "cmp://com.nd.sdp.component.e-exercise-course/smart_result";
    private static final String EVALUATION_ANALYSE = CmpConstants.PageHost.EXAM_PLAYER + "evaluation_analyse";
    /**
     * Problem types of the answering screen: an exam moves on after a single choice by itself, a
     * practice does not.
     */
    private static final int PROBLEM_TYPE_EXAM = 1;
    private static final int PROBLEM_TYPE_PRACTICE = 3;

    @Override
    public void onInit() {
        // Passes the component's context to the shared helper when the framework initializes the
        // component.
        AppContextUtil.init(getContext());
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        String pageName = pageUri.getPageName();
        // Read once for every branch. The online and offline exam pages ignore it and take an exam
        // id instead.
        String sessionId = pageUri.getParamHaveURLDecoder("session_id");
        // Brush practice. The course id, tag type and tag value go on to the exercise result page
        // as they come, even when null.
        if ("exercise_course_brush".equals(pageName)) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("course_id", pageUri.getParamHaveURLDecoder("course_id"));
            params.put("tag_type", pageUri.getParamHaveURLDecoder("tag_type"));
            params.put("tag_value", pageUri.getParamHaveURLDecoder("tag_value"));
            StandardResponseContainerActivity.launch(context, new StandardResponseContainerConfig.Builder()
                    .setSessionId(sessionId).setProblemType(PROBLEM_TYPE_PRACTICE)
                    .setResultCmpHost(EXERCISE_RESULT).setResultParams(params).build());
        } else if ("exercise_course_response".equals(pageName)) {
            // Like brush, but only course_id goes on, and the result page is the smart result.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("course_id", pageUri.getParamHaveURLDecoder("course_id"));
            StandardResponseContainerActivity.launch(context, new StandardResponseContainerConfig.Builder()
                    .setSessionId(sessionId).setProblemType(PROBLEM_TYPE_PRACTICE)
                    .setResultCmpHost(EXERCISE_SMART_RESULT).setResultParams(params).build());
        } else if ("exercise_course_refer".equals(pageName) || "exercise_course_analyse".equals(pageName)
                || "evaluation_analyse".equals(pageName)) {
            // Three page names share the analysis container, which needs only the session id.
            StandardAnalyseContainerActivity.launch(context, new StandardAnalyseContainerConfig.Builder()
                    .setSessionId(sessionId).build());
        } else if ("evaluation".equals(pageName)) {
            // Exam style: a timer in the title, and a single choice moves on by itself. This is
            // the only branch that opens this component's own page as its result.
            StandardResponseContainerActivity.launch(context, new StandardResponseContainerConfig.Builder()
                    .setSessionId(sessionId).setProblemType(PROBLEM_TYPE_EXAM).setTitleShowTimer(true)
                    .setResultCmpHost(EVALUATION_ANALYSE).build());
        } else if ("online_exam".equals(pageName) || "offline_exam".equals(pageName)) {
            // Both names open the same prepare screen. The flag picks the parameter that holds the
            // id: offline_exam reads offline_exam_id and passes online as false.
            boolean online = "online_exam".equals(pageName);
            OnlinePrepareActivity.launch(context, new OnlinePrepareConfig.Builder()
                    .setOnlineExamId(pageUri.getParamHaveURLDecoder(online ? "online_exam_id" : "offline_exam_id"))
                    .setOnline(online).build());
        } else if ("online_exam_score_result".equals(pageName)) {
            // The latest answer time may be null, as getLatestAnswerTime explains.
            OnlineScoreResultActivity.launch(context, new OnlineScoreResultActivity.Config.Builder()
                    .setSessionId(sessionId).setUserLatestAnswerTime(getLatestAnswerTime(pageUri)).build());
        }
    }

    /**
     * Returns null rather than throwing when the value is missing, empty or not a number. For
     * example, "12a" gives null, and "1500" gives 1500.
     */
    private static Long getLatestAnswerTime(PageUri pageUri) {
        String time = pageUri.getParamHaveURLDecoder("user_latest_answer_time");
        try {
            return TextUtils.isEmpty(time) ? null : Long.valueOf(time);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
