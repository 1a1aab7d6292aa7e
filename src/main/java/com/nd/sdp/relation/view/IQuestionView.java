/*
 * Adds the read-question outcome to IView: setQuestion on success, getQuestionError on failure.
 */
package com.nd.sdp.relation.view;

import com.nd.sdp.relationsdk.bean.Question;

/**
 * 设置问题的页面：setModel/error 是保存的结果，setQuestion/getQuestionError 是读取的结果。
 */
public interface IQuestionView<T> extends IView<T> {

    void getQuestionError(Throwable e);

    void setQuestion(Question question);
}
