/*
 * Turns answer and paper data into compact strings for local logging. Answers stored as answer
 * JSON are parsed, and each identifier with a value list is written as "{KEY:[v1, v2]}". The whole
 * result is wrapped in square brackets, one group per sub-answer. Paper and paper-answer entries
 * are prefixed with "action=" and the caller's action text.
 */
package com.nd.ele.android.exp.core.data.manager;

import android.text.TextUtils;

import com.nd.ele.android.exp.data.model.Paper;
import com.nd.ele.android.exp.data.model.PaperQuestion;
import com.nd.ele.android.exp.data.model.UserAnswerInfo;
import com.nd.ele.android.exp.data.model.UserPaperAnswer;
import com.nd.hy.android.commons.data.ObjectMapperUtils;
import com.nd.sdp.imapp.fix.Hack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpLocalLogManager {
    public ExpLocalLogManager() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Sub-answers are appended back to back with no separator, and a sub whose answer cannot be
     * formatted adds the text "null". Returns null only when the list itself is null.
     */
    public static String formatUserAnswer(List<UserAnswerInfo.Sub> subList) {
        String contentStr = null;
        if (subList == null) {
            return contentStr;
        }
        StringBuilder contentBuilder = new StringBuilder("[");
        for (UserAnswerInfo.Sub sub : subList) {
            contentBuilder.append(formatQtiAnswer(sub.getAnswer()));
        }
        contentBuilder.append("]");
        return contentBuilder.toString();
    }

    public static String formatUserAnswer(String answer) {
        return "[" + formatQtiAnswer(answer) + "]";
    }

    /**
     * For {"RESPONSE_1-1":{"value":["A"]}} this yields "{RESPONSE_1-1:[A]}", the list text coming
     * from ArrayList.toString. Empty input, a parse failure or an empty object gives null.
     */
    private static String formatQtiAnswer(String qtiAnswerJson) {
        if (TextUtils.isEmpty(qtiAnswerJson)) {
            return null;
        }

        Map qtiAnswerMap = null;

        try {
            qtiAnswerMap = ObjectMapperUtils.getMapperInstance().readValue(qtiAnswerJson, Map.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (qtiAnswerMap == null || qtiAnswerMap.isEmpty()) {
            return null;
        }

        StringBuilder logBuilder = new StringBuilder();

        Object qtiAnswerObj;
        Object valueObjs;
        ArrayList values;
        int index = 0;
        for (Object key : qtiAnswerMap.keySet()) {
            qtiAnswerObj = qtiAnswerMap.get(key);
            if (qtiAnswerObj == null || !(qtiAnswerObj instanceof Map)) {
                continue;
            }

            valueObjs = ((Map) qtiAnswerObj).get("value");
            if (valueObjs != null && valueObjs instanceof ArrayList) {
                values = (ArrayList) valueObjs;
                if (index > 0) {
                    logBuilder.append(",");
                }
                logBuilder.append("{");
                logBuilder.append(key);
                logBuilder.append(":");
                logBuilder.append(values.toString());
                logBuilder.append("}");
            }

            // index counts every key, including entries skipped above, so a comma is written
            // before any entry that is not the first key in iteration order.
            index++;
        }

        return logBuilder.toString();
    }

    public static String formatUserPaperAnswer(String action, UserPaperAnswer userPaperAnswer) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("action=");
        logBuilder.append(action);
        logBuilder.append("; userPaperAnswer=");
        logBuilder.append(userPaperAnswer != null ? userPaperAnswer.toLocalLog() : null);
        return logBuilder.toString();
    }

    /**
     * A null paper yields only the action. Otherwise the question ids of all parts are collected
     * in part order into one list.
     */
    public static String formatPaper(String action, Paper paper) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("action=");
        logBuilder.append(action);
        if (paper == null) {
            return logBuilder.toString();
        }
        logBuilder.append("; paperId=");
        logBuilder.append(paper.getId());
        logBuilder.append("; questionCount=");
        logBuilder.append(paper.getQuestionCount());
        List<Paper.Part> partList = paper.getParts();
        if (partList != null) {
            List<String> questionIdList = new ArrayList<String>();
            for (Paper.Part part : partList) {
                List<PaperQuestion> subPaperQuestionList = part.getPaperQuestions();
                if (subPaperQuestionList != null) {
                    for (PaperQuestion subPaperQuestion : subPaperQuestionList) {
                        questionIdList.add(subPaperQuestion.getId());
                    }
                }
            }
            logBuilder.append("; questionIds=");
            logBuilder.append(questionIdList.toString());
        }
        return logBuilder.toString();
    }
}
