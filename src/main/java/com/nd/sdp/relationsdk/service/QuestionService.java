package com.nd.sdp.relationsdk.service;

import com.nd.sdp.relationsdk.bean.Question;

import rx.Observable;

/**
 * 建立关系前的问题。
 */
public interface QuestionService {

    /**
     * @return 与 uid 建立关系前要回答的问题（enabled 为 false 时无需回答）
     */
    Observable<Question> judgeCreateRelation(long uid);

    /**
     * @return 对 uid 的问题的回答是否正确（valid）
     */
    Observable<Question> valid(long uid, String answer);

    /**
     * 设置我的问题与答案
     */
    Observable<Question> setQuestion(Question question);

    /**
     * @return 我的问题与答案
     */
    Observable<Question> getQuestion();
}
