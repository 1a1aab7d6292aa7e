/*
 * Drives a chat fragment's message list from a conversation's observer callbacks. Received
 * messages go into one ReplaySubject that buffers them in 300 ms windows and hands each non-empty
 * batch to doReceiveMessage on the main thread; sent, deleted and recalled messages go into a
 * second subject handled one at a time on the main thread. Both feed mSdpMessages, a size-limited
 * list whose listener relays changes to the adapter. The view must be attached first,
 * afterInitConversation registers the observer once mConversation is set, and onDestroy removes it
 * and ends both subscriptions.
 */
package com.torsavio.chatroom.core.im.presenter.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.torsavio.chatroom.R;
import com.torsavio.chatroom.SmartLiveChatRoomEngine;
import com.torsavio.chatroom.core.im.bean.LimitList;
import com.torsavio.chatroom.core.im.presenter.IChatFragmentPresenter;
import com.torsavio.chatroom.impl.im.fragment.SmartLiveChatFragment;
import com.nd.sdp.im.common.utils.ParamUtils;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.MessageStatus;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.ITextMessage;
import nd.sdp.android.im.sdk.im.observer.IConversationObserver;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.ReplaySubject;

@SuppressWarnings({"unused", "WeakerAccess"})
abstract class ChatFragmentPresenter implements IChatFragmentPresenter {
    private static final String TAG = "ChatFragmentPresenter";
    private IView mView;
    String mContactId;
    IConversation mConversation;
    // Capacity comes from the engine's message limit. The listener forwards each range change to
    // the adapter and drops it silently while no view or adapter is attached.
    final LimitList<ISDPMessage> mSdpMessages = new LimitList<>(
            SmartLiveChatRoomEngine.getChatRoomMessageLimit(), new LimitList.OnListChangeListener() {
        @Override
        public void onRemoved(int start, int count) {
            if (mView != null && mView.getAdapter() != null) {
                mView.getAdapter().notifyItemRangeRemoved(start, count);
            }
        }

        @Override
        public void onAdded(int start, int count) {
            if (mView != null && mView.getAdapter() != null) {
                mView.getAdapter().notifyItemRangeInserted(start, count);
            }
        }

        @Override
        public void onSeted(int index) {
            if (mView != null && mView.getAdapter() != null) {
                mView.getAdapter().notifyItemChanged(index);
            }
        }
    });

    // Both subjects and their subscriptions start null; initSubscriber creates them on the first
    // event and recreates them after they are unsubscribed.
    private ReplaySubject<MessageOperation> mPostDelayRefreshSubject;
    private Subscription mPostDelaySubscribe;
    private ReplaySubject<MessageOperation> mRealTimePublishSubject;
    private Subscription mRealTimeSubscribe;

    // Each callback calls initSubscriber before publishing so the target subject exists even on
    // the first event or after onDestroy.
    private IConversationObserver observer = new IConversationObserver() {
        @Override
        public void onMessageSend(ISDPMessage message) {
            if (message != null) {
                // A failed send only shows a toast and never enters the list; statuses other than
                // failure or success are ignored here.
                if (message.getStatus() == MessageStatus.SEND_FAIL) {
                    mView.toast(R.string.smart_chat_room_send_fail);
                } else if (message.getStatus() == MessageStatus.SEND_SUCCESS) {
                    if (!specialProcess(message)) {
                        initSubscriber();
                        MessageOperation operator = new MessageOperation(message, MsgOperType.send);
                        mRealTimePublishSubject.onNext(operator);
                    }
                }
            }
        }

        @Override
        public void onMessageReceived(ISDPMessage message) {
            if (message != null) {
                if (!specialProcess(message)) {
                    initSubscriber();
                    MessageOperation operator = new MessageOperation(message, MsgOperType.receive);
                    // Received messages use the buffered stream so a burst is applied as one batch
                    // rather than one list change each.
                    mPostDelayRefreshSubject.onNext(operator);
                }
            }
        }

        @Override
        public void onMessageDeleted(ISDPMessage message, String conversationId) {
            // An event is dropped only when both message and conversation id are missing, so a
            // null message with an id is still published as a delete.
            if (message == null && TextUtils.isEmpty(conversationId)) {
                Logger.e("chat", "notify delete message error:empty message and conversationId");
            } else {
                initSubscriber();
                MessageOperation operator = new MessageOperation(message, MsgOperType.delete);
                mRealTimePublishSubject.onNext(operator);
            }
        }

        @Override
        public void onMessageRecalled(ISDPMessage message) {
            if (message != null) {
                initSubscriber();
                MessageOperation operator = new MessageOperation(message, MsgOperType.recalled);
                mRealTimePublishSubject.onNext(operator);
            }
        }
    };

    @Override
    public void onViewAttached(IView view) {
        mView = ParamUtils.checkNotNull(view, "mView == null.");
    }

    @Override
    public void onDestroy() {
        if (mConversation != null) {
            mConversation.removeConversationObserver(observer);
        }
        if (mPostDelaySubscribe != null) {
            mPostDelaySubscribe.unsubscribe();
        }
        if (mRealTimeSubscribe != null) {
            mRealTimeSubscribe.unsubscribe();
        }
    }

    @Override
    public void initArguments(Bundle arguments) {
        mContactId = arguments.getString("contactId");
    }

    @Override
    public void afterInitConversation() {
        // 释放多余的监听
        if (mConversation != null) {
            // Removing before adding keeps repeated calls from stacking a second registration of
            // the same observer; with mConversation still null nothing is registered.
            mConversation.removeConversationObserver(observer);
            mConversation.addConversationObserver(observer);
        }
    }

    @Override
    public void onFinished() {

    }

    @Override
    public LimitList<ISDPMessage> getSdpMessages() {
        return mSdpMessages;
    }

    @Override
    public void checkConversation() {
        // The host activity must implement SmartLiveChatFragment.ChatUIInterface, or the cast
        // below throws ClassCastException.
        if (mConversation == null) {
            ((SmartLiveChatFragment.ChatUIInterface) mView.getHostActivity()).onChatError();
        }
    }

    @Override
    @Nullable
    public IConversation getConversation() {
        return mConversation;
    }

    @Override
    public String getContactId() {
        return mContactId;
    }

    @Override
    public boolean specialProcess(ISDPMessage message) {
        // The default lets every message through; a subclass returning true takes the message
        // itself, and it then skips both streams.
        return false;
    }

    private void initSubscriber() {
        // Rebuilds the receive stream when it was never built or has ended; after an error RxJava
        // ends the subscription, so a later event builds a new subject.
        if (mPostDelaySubscribe == null || mPostDelaySubscribe.isUnsubscribed()) {
            mPostDelayRefreshSubject = ReplaySubject.createWithSize(1);
            // Buffer gathers items per 300 ms window: three messages arriving 50 ms apart become
            // one list and one doReceiveMessage call, and empty windows are filtered out before
            // reaching the main thread.
            mPostDelaySubscribe = mPostDelayRefreshSubject
                    .buffer(300L, TimeUnit.MILLISECONDS)
                    .filter(new Func1<List<MessageOperation>, Boolean>() {
                        @Override
                        public Boolean call(List<MessageOperation> messageOperations) {
                            return !messageOperations.isEmpty();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<MessageOperation>>() {
                        @Override
                        public void call(List<MessageOperation> messageOperations) {
                            doReceiveMessage(messageOperations);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (throwable != null) {
                                // Timeouts are ignored quietly and other errors are logged; this
                                // stream is not rebuilt until the next event calls initSubscriber.
                                if (!(throwable instanceof TimeoutException)) {
                                    Logger.e(TAG, throwable.getMessage());
                                }
                            } else {
                                Logger.w(TAG, "subscriberOnReceive throwable is null");
                            }
                        }
                    });
        }

        if (mRealTimeSubscribe == null || mRealTimeSubscribe.isUnsubscribed()) {
            mRealTimePublishSubject = ReplaySubject.createWithSize(1);
            mRealTimeSubscribe = mRealTimePublishSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<MessageOperation>() {
                        @Override
                        public void call(MessageOperation operator) {
                            if (operator == null) return;
                            ISDPMessage message = operator.message;
                            // Send reaches doSendMessage; a deleted or recalled message leaves
                            // the list. Other operations pass through without effect.
                            switch (operator.operation) {
                                case send:
                                    doSendMessage(message);
                                    break;
                                case delete:
                                case recalled:
                                    // remove is true only when the message was in the list, so an
                                    // unknown delete or recall causes no refresh.
                                    if (mSdpMessages.remove(message)) {
                                        mView.getAdapter().notifyDataSetChanged();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (throwable != null) {
                                Logger.e(TAG, throwable.getMessage());
                            } else {
                                Logger.w(TAG, "subscriberOnReceive throwable is null");
                            }
                            // Asks for a rebuild right away; initSubscriber only replaces this
                            // stream once it reports being unsubscribed.
                            initSubscriber();
                        }
                    });
        }
    }

    // Called from the buffered stream on the main thread with a non-empty batch; messages already
    // in the list are skipped by addMessage.
    @Override
    public void doReceiveMessage( List<MessageOperation> operationList) {
        mView.checkShowPopMessage();
        for (MessageOperation operator : operationList) {
            ISDPMessage message = operator.message;
            if (message != null) {
                addMessage(false, message);
                // 未读消息或已有新消息提示时 提示数字+1
                if (!message.isRead() || mView.get_tv_new_message().getCount() != 0) {
                    mView.get_tv_new_message().addCount();
                }
            }
        }
        // Sorting once after the whole batch avoids reordering the list for each message.
        resortSdpMsgsAndNotify();
        assert (mConversation != null);
        // Marking read is skipped while the fragment is paused, so messages received in the
        // background stay unread in the conversation.
        if (!mView.IsPause()) {
            mConversation.setAllMessagesRead();
        }
    }

    // Returns whether the message was added. Messages already in the list, found by contains, are
    // rejected; sent messages are also rejected unless their status is SEND_SUCCESS, so a
    // SEND_FORBIDDEN send returns false. The host is told about the message before it is appended.
    private boolean addMessage(boolean isSendMsg, ISDPMessage message) {
        boolean added;
        if (!mSdpMessages.contains(message)
                && !(isSendMsg && message.getStatus() != MessageStatus.SEND_SUCCESS)) {
            notifyUiNewMessage(isSendMsg, message);
            mSdpMessages.add(message);
            added = true;
        } else {
            added = false;
        }
        return added;
    }

    /** 重新排列mSdpMessages中的顺序 如果顺序发生改变 则通知adapter更新
     * if the items of indexes in the list do not change,
     * the list may have changed,but we cannot know
     */
    private void resortSdpMsgsAndNotify() {
        // Snapshots the order by reference, sorts in place by the messages' natural ordering, then
        // compares by identity: for [A, C, B] sorted to [A, B, C], index 1 differs and triggers
        // one full adapter refresh; an unchanged order triggers none.
        ISDPMessage[] messages = new ISDPMessage[mSdpMessages.size()];
        ISDPMessage msg;
        for (int i = 0; i < mSdpMessages.size(); i++) {
            msg = mSdpMessages.get(i);
            messages[i] = msg;
        }
        Collections.sort(mSdpMessages);
        for (int i = 0; i < mSdpMessages.size(); i++) {
            msg = mSdpMessages.get(i);
            if (msg != messages[i]) {
                mView.getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    private void notifyUiNewMessage(boolean isSendMsg, ISDPMessage message) {
        // Only text messages are reported to the host, which must implement ChatUIInterface; other
        // message types are added without this callback.
        if (message != null && message instanceof ITextMessage) {
            CharSequence msgContent = ((ITextMessage) message).getText();
            if (isSendMsg) {
                ((SmartLiveChatFragment.ChatUIInterface) mView.getHostActivity()).onMessageSend(msgContent);
            } else {
                ((SmartLiveChatFragment.ChatUIInterface) mView.getHostActivity()).onMessageReceived(msgContent);
            }
        }
    }

    @Override
    public void doSendMessage(ISDPMessage message) {
        // The forbidden hint is shown only while the fragment is not paused, and the message is
        // still processed below.
        if (MessageStatus.SEND_FORBIDDEN.equals(message.getStatus()) && !mView.IsPause()) {
            showForbiddenString();
        }
        int index = mSdpMessages.indexOf(message);
        if (index > -1) { // 已经是加入消息列表的消息，找到消息的位置重新设置一下让他刷新
            // A successful send replaces the stored element with the new instance; any other
            // status is copied onto the instance already in the list.
            if (message.getStatus() == MessageStatus.SEND_SUCCESS) {
                mSdpMessages.set(index, message);
            } else {
                ISDPMessage existOne = mSdpMessages.get(index);
                existOne.setStatus(message.getStatus());
            }
        } else {
            boolean isAdd = addMessage(true, message);
            if (!isAdd) {
                return;
            }
        }
        resortSdpMsgsAndNotify();
        // The message was found or just added, so the list is non-empty and the position is never
        // negative.
        mView.getLayoutManager().scrollToPosition(mSdpMessages.size() - 1);
    }

    /**
     * 发送方被禁言时调用，默认不处理
     */
    @Override
    public void showForbiddenString() {
    }

    /**
     * 发消息
     */
    @Override
    public void sendMessage(ISDPMessage message) {
        // Does nothing when the message is null or no conversation is set; the outcome comes back
        // later through the observer's onMessageSend.
        if (message != null && mConversation != null)
            mConversation.sendMessage(message);
    }
}
