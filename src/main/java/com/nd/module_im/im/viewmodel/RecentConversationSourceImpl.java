/*
 * Builds the recent-conversation list as an Rx stream. getConversations re-emits the IM manager's
 * full conversation list whenever that list changes, a local setting changes through
 * RecentConversationFactory.notifyChanged, or a message is received or recalled.
 * getRecentConversations maps each emission to rows through RecentConversationFactory and sorts
 * them with pinned rows first.
 */
package com.nd.module_im.im.viewmodel;

import android.support.annotation.NonNull;

import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_ChatList;

import com.nd.android.coresdk.message.MessageDispatcher;
import com.nd.android.coresdk.message.interfaces.IMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 最近会话：IM 的会话（变化时重发），收到、撤回消息及本地设置变化时也重发；置顶的在前，其余按最近消息
 */
public class RecentConversationSourceImpl implements RecentConversationSource {

    @NonNull
    @Override
    public Observable<List<IConversation>> getConversations() {
        // 会话表只在会话增删时变化：收到、撤回消息时也重发（在主线程排队，会话先更新）
        Observable<Void> messages = Observable.merge(MessageDispatcher.instance.getMsgReceived(),
                MessageDispatcher.instance.getMsgRecalled())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<IMessage, Void>() {
                    @Override
                    public Void call(IMessage message) {
                        return null;
                    }
                });
        // combineLatest emits only once both sources have emitted, so startWith(null) lets the
        // first conversation list through without waiting for a message or setting change; the
        // combiner ignores both inputs and reads getAllConversations afresh each time.
        return Observable.combineLatest(_IMManager.instance.getConversationsObservable(),
                Observable.merge(RecentConversationFactory.getChanged(), messages).startWith((Void) null),
                new Func2<List<IConversation>, Void, List<IConversation>>() {
                    @Override
                    public List<IConversation> call(List<IConversation> conversations, Void aVoid) {
                        return _IMManager.instance.getAllConversations();
                    }
                });
    }

    @Override
    public Observable<List<IRecentConversation>> getRecentConversations() {
        return getConversations().map(new Func1<List<IConversation>, List<IRecentConversation>>() {
            @Override
            public List<IRecentConversation> call(List<IConversation> conversations) {
                List<IRecentConversation> rows = new ArrayList<IRecentConversation>();
                for (IConversation conversation : conversations) {
                    // The file assistant conversation is dropped while CompPage_ChatList reports
                    // it hidden, before any row is built for it.
                    if (RecentConversationFactory.FILE_ASSISTANT_URI.equals(conversation.getChatterURI())
                            && !CompPage_ChatList.isFileAideVisible()) {
                        continue;
                    }
                    try {
                        rows.add(RecentConversationFactory.create(conversation));
                    } catch (RecentConversationFactory.CreateRecentConversationException e) {
                        // 不显示的会话
                    }
                }
                // This copy is taken before sorting: it records the order the IM manager returned,
                // which the comparator uses to break ties.
                final List<IRecentConversation> byTime = new ArrayList<IRecentConversation>(rows);
                Collections.sort(rows, new Comparator<IRecentConversation>() {
                    @Override
                    public int compare(IRecentConversation a, IRecentConversation b) {
                        long topA = a.getTopTime();
                        long topB = b.getTopTime();
                        // A larger top time sorts first and unpinned rows have 0, so pinned rows
                        // lead; for example, top times 300, 0 and 100 end up ordered 300, 100, 0.
                        if (topA != topB) {
                            return topA > topB ? -1 : 1;
                        }
                        // Equal top times keep their order from the copy; for example, two
                        // unpinned rows at positions 2 and 5 stay in that order.
                        return byTime.indexOf(a) - byTime.indexOf(b);
                    }
                });
                return rows;
            }
        });
    }
}
