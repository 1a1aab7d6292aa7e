/*
 * Generic chain of search settings. Each setter returns R, so calls can be chained; F is the type
 * of result filter.
 */
package com.nd.android.coresdk.message.search.builder;

/**
 * 搜索条件的设置；R 为设置后的搜索者，F 为结果过滤器
 */
public interface ISearch<R, F> {
    R inConversation(String conversationId);

    R fromServer();

    R before(long time);

    R limit(int count);

    R offset(long offset);

    R filter(F filter);
}
