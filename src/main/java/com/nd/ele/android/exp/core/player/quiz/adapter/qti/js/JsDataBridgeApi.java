/*
 * Declares the read-only calls a quiz web page uses to pull paper settings and, by quiz position,
 * the quiz, score, answer and explanation JSON as strings.
 */
package com.nd.ele.android.exp.core.player.quiz.adapter.qti.js;

/**
 * Web数据接口
 */
public interface JsDataBridgeApi {

    /**
     * 获取试卷类型
     */
    String getQtiType();

    /**
     * 综合题试卷类型是否分卷显示
     */
     boolean showCompositeSeparate();

    /**
     * 获取题目顶部位置指示
     * @param position 题目所在位置
     * @return 位置指示如：1/10
     */
    String getQuizPositionIndicator(int position);

    String getQuizJson(int position);

    String getQuizScoreJson(int position);

    String getUserAnswerJson(int position);

    /**
     * 获取题目解析
     */
    String getExplainJson(int position);

}
