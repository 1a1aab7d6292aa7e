/*
 * Exposes message search as a fluent builder that wraps a requester and runs it lazily through an
 * RxJava Observable. before, limit, offset and filter change the current requester in place.
 * inConversation and fromServer replace it with the returned object, whose type matches the chosen
 * scope. search emits one result and completes, or passes a DaoException to onError.
 */
package com.nd.android.coresdk.message.search.builder;

import com.nd.android.coresdk.message.search.filter.IMessageSoughtFilter;
import com.nd.android.coresdk.message.search.interfaces.IMessageSeekBuilder;
import com.nd.android.coresdk.message.search.interfaces.ISoughtResult;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Observable;
import rx.Subscriber;

/**
 * 消息搜索构造者
 */
public class MessageSeekBuilder implements IMessageSeekBuilder{

    private BaseSearchRequester requester = new BaseSearchRequester();

    public MessageSeekBuilder() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public IMessageSeekBuilder inConversation(String conversationId) {
        // The assignment is required: the call returns a different requester, and keeping the old
        // one would leave the search unscoped.
        requester = requester.inConversation(conversationId);
        return this;
    }

    @Override
    public IMessageSeekBuilder fromServer() {
        requester = requester.fromServer();
        return this;
    }

    @Override
    public IMessageSeekBuilder before(long beforeTime) {
        requester.before(beforeTime);
        return this;
    }

    @Override
    public IMessageSeekBuilder limit(int maxCount) {
        requester.limit(maxCount);
        return this;
    }

    @Override
    public IMessageSeekBuilder offset(long offset) {
        requester.offset(offset);
        return this;
    }

    @Override
    public IMessageSeekBuilder filter(IMessageSoughtFilter filter) {
        requester.filter(filter);
        return this;
    }

    @Override
    public Observable<ISoughtResult> search(final String key) {
        return Observable.create(new Observable.OnSubscribe<ISoughtResult>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super ISoughtResult> subscriber) {
                try {
                    // The requester field is read when subscription happens, not when search is
                    // called, so builder calls made in between still change the query, and each
                    // subscription runs doSearch again.
                    subscriber.onNext(requester.doSearch(key));
                    subscriber.onCompleted();
                } catch (DaoException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }
}
