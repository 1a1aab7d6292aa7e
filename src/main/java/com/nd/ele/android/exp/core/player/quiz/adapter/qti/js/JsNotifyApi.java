package com.nd.ele.android.exp.core.player.quiz.adapter.qti.js;

/**
 * Callbacks invoked by the quiz web page. Implementations annotate them with JavascriptInterface
 * so the WebView exposes them to script.
 */
public interface JsNotifyApi {

    /**
     * Web端第三方载入完毕通知
     * @param isSupportQuizType 针对qti类型题目,返回题目类型是否被当前版本的quiz web插件支持,false代表当前quiz web插件不支持此类型的答题
     * @param position 题目当前所在位置
     * @param autoChangePage 是否触发自动换页
     */
    void onLoadQuizFinish(int position,boolean isSupportQuizType, boolean autoChangePage);

    /**
     * 通知 SDK 答案更新
     * @param position 更新的题目位置
     * @param qtiAnswerJson 更新的答案
     * @param autoChangePage 是否触发自动换页
     */
    void onUserAnswerChange(int position,String qtiAnswerJson,boolean autoChangePage);

    /**
     * Web端打印qti js本地日志接口
     * @param message 日志内容
     */
    void printLocalLog(String message);

}
