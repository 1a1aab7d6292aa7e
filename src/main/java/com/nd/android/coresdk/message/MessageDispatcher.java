/*
 * Fans SDK events out to listeners in two ways. Each event is posted as a Message to a handler on
 * the main looper, which calls the matching callback on every registered ICommonObserver plus one
 * observer loaded from manifest meta-data. Received, recalled, connection-status and force-offline
 * events are also pushed into BehaviorSubjects exposed as Observables. As an enum with one
 * constant, it holds one shared set of observers and subjects. Handler callbacks run on the main
 * thread, whatever thread raised the event.
 */
package com.nd.android.coresdk.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nd.android.coresdk.common.ICommonObserver;
import com.nd.android.coresdk.common.tools.MetaDataUtils;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Description: 消息分发类
 */
public enum MessageDispatcher {
    instance;

    /**
     * 从 meta-data 中获取的观察者
     */
    private ICommonObserver commonObserver;

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a late subscriber at
     * once sees, for example, the last connection status.
     */
    private BehaviorSubject<Void> forceOfflineSubject = BehaviorSubject.create();
    private BehaviorSubject<Integer> connectionStatusSubject = BehaviorSubject.create();
    private BehaviorSubject<IMessage> msgReceivedSubject = BehaviorSubject.create();
    private BehaviorSubject<IMessage> msgRecalledSubject = BehaviorSubject.create();

    /**
     * A Vector keeps add, remove and clear from different threads synchronized; the handler copies
     * it before iterating.
     */
    private final Vector<ICommonObserver> observers = new Vector<>();
    private DispatchHandler handler = new DispatchHandler(Looper.getMainLooper());

    private static final int MSG_ON_MESSAGE_RECEIVED = 1;
    private static final int MSG_ON_MESSAGE_SEND = 2;
    private static final int MSG_ON_MESSAGE_DELETED = 4;
    private static final int MSG_ON_IM_CONNECTION_STATUS_CHANGED = 5;
    private static final int MSG_ON_FORCE_OFFLINE = 6;
    private static final int MSG_ON_MESSAGE_RECALLED = 8;

    MessageDispatcher() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Drops events that are queued but not yet handled, and all manually added observers. The
     * meta-data observer and the values held by the subjects are kept.
     */
    public void clear() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        observers.clear();
    }

    /**
     * 手动注册 观察者
     */
    public void addIMObserver(ICommonObserver observer) {
        if (observer == null) {
            return;
        }
        // The contains check prevents duplicates, so an observer added twice is still called once
        // per event.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeIMObserver(ICommonObserver observer) {
        if (observer == null) {
            return;
        }
        observers.remove(observer);
    }

    public void onIMConnectionStatusChanged(int newStatus) {
        // Here the handler post comes before the subject emission, while onMessageReceived emits
        // to its subject first.
        Message msg = handler.obtainMessage(MSG_ON_IM_CONNECTION_STATUS_CHANGED);
        msg.obj = newStatus;
        handler.sendMessage(msg);
        connectionStatusSubject.onNext(newStatus);
    }

    public void onMessageReceived(IMessage message) {

        if (message != null) {
            msgReceivedSubject.onNext(message);
            Message msg = handler.obtainMessage(MSG_ON_MESSAGE_RECEIVED);
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }

    /**
     * conv must be an IMConversationImpl because of the cast. The conversation is updated at once
     * on the caller's thread, and observers are notified later on the main thread. No subject
     * receives send events.
     */
    public void onMessageSend(IMMessage message, IIMConversation conv) {

        if (message == null || conv == null) {
            return;
        }
        ((IMConversationImpl) conv).onMessageSend(message);

        Message msg = handler.obtainMessage(MSG_ON_MESSAGE_SEND);
        msg.obj = message;
        handler.sendMessage(msg);
    }

    public void onMessageDeleted(IMMessage message, String convId) {
        // The message and the conversation id travel together in an Object array and are unpacked
        // by index in handleMessage.
        Object[] obj = new Object[] {message, convId};
        Message msg = handler.obtainMessage(MSG_ON_MESSAGE_DELETED);
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    public void onForceOffLine() {
        handler.sendEmptyMessage(MSG_ON_FORCE_OFFLINE);
        // Emits null because the subject's type is Void; subscribers learn only that the event
        // happened.
        forceOfflineSubject.onNext(null);
    }

    public void onMessageRecalled(IMMessage message) {

        // Only recall flags 5 and 2 are forwarded; any other flag, or a null message, is ignored.
        if (message == null
            || (message.getRecallFlag() != 5
                && message.getRecallFlag() != 2)) {
            return;
        }
        msgRecalledSubject.onNext(message);
        Message msg = handler.obtainMessage(MSG_ON_MESSAGE_RECALLED);
        msg.obj = message;
        handler.sendMessage(msg);
    }

    public Observable<Integer> getIMConnectionStatus() {
        return connectionStatusSubject.asObservable();
    }

    public Observable<Void> getForceOffline() {
        return forceOfflineSubject.asObservable();
    }

    public Observable<IMessage> getMsgReceived() {
        return msgReceivedSubject.asObservable();
    }

    public Observable<IMessage> getMsgRecalled() {
        return msgRecalledSubject.asObservable();
    }


    private class DispatchHandler extends Handler {

        DispatchHandler(Looper looper) {
            super(looper);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Iterating over a copy means an observer that adds or removes observers during its
            // callback does not change the current loop.
            List<ICommonObserver> tempList = new ArrayList<>();
            tempList.addAll(observers);

            // The meta-data observer is looked up on the first handled event, and again on each
            // later one until a value is found.
            if (commonObserver == null) {
                initCommonObserver();
            }

            if (commonObserver != null) {
                tempList.add(commonObserver);
            }

            // With no observers at all, the event is discarded, not held for later.
            if (tempList.isEmpty()) {
                return;
            }

            switch (msg.what) {
                case MSG_ON_MESSAGE_RECEIVED: {
                    // Dispatch casts to IMMessage, so a message passed to onMessageReceived must
                    // be an IMMessage instance.
                    IMMessage message = (IMMessage) msg.obj;
                    for (ICommonObserver observer : tempList) {

                        observer.onMessageReceived(message);
                    }
                    break;
                }
                case MSG_ON_MESSAGE_RECALLED: {
                    IMMessage message = (IMMessage) msg.obj;
                    for (ICommonObserver observer : tempList) {

                        observer.onMessageRecalled(message);
                    }
                    break;
                }
                case MSG_ON_MESSAGE_DELETED: {
                    Object[] obj = (Object[]) msg.obj;
                    for (ICommonObserver observer : tempList) {

                        observer.onMessageDeleted((IMMessage) obj[0], (String) obj[1]);
                    }
                    break;
                }
                case MSG_ON_IM_CONNECTION_STATUS_CHANGED: {
                    // Unboxes the Integer stored by onIMConnectionStatusChanged.
                    int newStatus = (int) msg.obj;
                    for (ICommonObserver observer : tempList) {

                        observer.onIMConnectionStatusChanged(newStatus);
                    }
                    break;
                }
                case MSG_ON_MESSAGE_SEND: {
                    IMMessage message = (IMMessage) msg.obj;
                    for (ICommonObserver observer : tempList) {

                        observer.onMessageSend(message);
                    }
                    break;
                }
                case MSG_ON_FORCE_OFFLINE:
                    for (ICommonObserver observer : tempList) {
                        observer.onForceOffLine();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 从 meta-data 中获取公共观察者
     */
    private void initCommonObserver() {
        // Reads the meta-data entry keyed "picture_key" and, when MetaDataUtils calls back, stores
        // the value as the shared observer; a value of another type fails the cast.
        MetaDataUtils.initFromMetaData("picture_key",
                                       new MetaDataUtils.IInitCallBack() {
                                           {
                                               if (Boolean.FALSE) {
                                                   System.out.println(Hack.class);
                                               }
                                           }

                                           @Override
                                           public void onGet(Object value) {
                                               commonObserver = (ICommonObserver) value;
                                           }
                                       });
    }
}
