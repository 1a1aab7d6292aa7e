/*
 * Fluent message search. By default it covers all local conversations; calls can narrow it to one
 * conversation, switch it to the server, bound it by time, page it and filter it. search then runs
 * it as an Observable.
 */
package com.nd.android.coresdk.message.search.interfaces;

import com.nd.android.coresdk.message.search.filter.IMessageSoughtFilter;

import rx.Observable;

/**
 * 消息搜索：默认搜本地全部会话，可限定会话、改搜服务端
 */
public interface IMessageSeekBuilder {
    IMessageSeekBuilder inConversation(String conversationId);

    IMessageSeekBuilder fromServer();

    IMessageSeekBuilder before(long beforeTime);

    IMessageSeekBuilder limit(int maxCount);

    IMessageSeekBuilder offset(long offset);

    IMessageSeekBuilder filter(IMessageSoughtFilter filter);

    Observable<ISoughtResult> search(String key);
}
