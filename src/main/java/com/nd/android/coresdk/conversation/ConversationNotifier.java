/*
 * Static hub for conversation-list and removal events. ConversationManager calls the
 * package-private notify methods, one registered listener receives removed ids, and
 * getConversations merges the manager's own stream with sampled list updates from here. All state
 * is static, so every caller shares the same listener and subject.
 */
package com.nd.android.coresdk.conversation;

import android.util.Log;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.rx.ObservableHashMap;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.conversation.interfaces.OnConversationRemovedListener;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class ConversationNotifier {
    public ConversationNotifier() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    static void notifyConversationListChanged(ObservableHashMap<String, IIMConversation> conversations) {
        Log.d("ConversationTransfer", "notifyConversationListChanged: " + conversations.size());
        // The values are copied, so the emitted list does not change with the map.
        List<IIMConversation> list = new ArrayList<>();
        for (IIMConversation conversation : conversations.values()) {
            list.add(conversation);
        }
        conversationsSubject.onNext(list);
    }

    static void notifyConversationRemoved(String localConversationId) {
        // Without a registered listener, removals are dropped.
        if (removeListener != null) {
            removeListener.remove(localConversationId);
        }
    }

    private static OnConversationRemovedListener removeListener;

    /**
     * Replaces any previous listener; only one is kept, and null unregisters.
     */
    public static void setRemoveListener(OnConversationRemovedListener listener) {
        removeListener = listener;
    }

    /**
     * Replaced by resetSubject; each getConversations call reads whichever subject is current.
     */
    private static BehaviorSubject<List<IIMConversation>> conversationsSubject = BehaviorSubject.create();

    /**
     * Emits the manager's lists and this class's lists. The latter are sampled every 500 ms, so a
     * burst of changes yields at most the newest list per window.
     */
    public static Observable<List<IIMConversation>> getConversations() {
        return Observable.create(new Observable.OnSubscribe<ConversationManager>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super ConversationManager> subscriber) {
                // Runs on the io scheduler, so if Instance.get constructs the manager here, its
                // database load happens off the subscribing thread.
                subscriber.onNext(Instance.get(ConversationManager.class));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .flatMap(new Func1<ConversationManager, Observable<List<IIMConversation>>>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public Observable<List<IIMConversation>> call(ConversationManager conversationManager) {
                        return conversationManager.getConversations();
                    }
                }).mergeWith(
                        conversationsSubject.sample(500, TimeUnit.MILLISECONDS));
    }

    /**
     * Completes the current subject and installs a fresh one. Streams obtained earlier still hold
     * the completed subject and get no more lists from it, so getConversations must be called
     * again after a reset.
     */
    public static void resetSubject() {
        //停止前一对象的订阅
        if (conversationsSubject != null) {
            conversationsSubject.onCompleted();
        }
        conversationsSubject = BehaviorSubject.create();
    }
}
