/*
 * Read-only view of one search hit. getMessage gives the single matched message, and returns null
 * when several messages matched in that conversation.
 */
package com.nd.android.coresdk.message.search.interfaces;

import com.nd.android.coresdk.message.interfaces.IMessage;

/**
 * 一个搜索结果：会话与其中匹配的条数；会话内搜索时为一条消息
 */
public interface ISoughtMessage {
    String getConversationId();

    String getChatterUri();

    int getEntityGroupValue();

    boolean isFromServer();

    /**
     * @return 最近一条匹配消息的时间（毫秒）
     */
    long getLastTime();

    int getMatchCount();

    /**
     * @return 匹配的消息，多条匹配时为 null
     */
    IMessage getMessage();
}
