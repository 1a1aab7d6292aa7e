/*
 * Tracks read-and-burn messages of one conversation in a map keyed by local message id, loading
 * each one from the message database the first time a lookup needs it. findBurningMessage is the
 * shared entry point: it returns the cached BurningMessage, or builds one for a message that is
 * marked burn, came from another user, and has a recall flag that is neither 2 nor 5. startTiming
 * starts the countdown, deletes the message from the local database, asks the core message service
 * to burn it, and drops the map entry once the remaining time reaches zero or below. isBurning and
 * getMessage only read the map, so they see a message only after another call has loaded it.
 */
package com.nd.android.coresdk.business.burnMessage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.nd.android.coresdk.business.AbstractConversationBusiness;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.db.MessageDbOperator;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.sdp.im.imcore.IMCore;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscriber;

/**
 * 阅后即焚功能相关信息
 */
public class BurnMessageImpl extends AbstractConversationBusiness implements BurnMessage {

    /**
     * May be read and written by concurrent calls; keyed by local message id, and entries stay
     * until remove, clear or the end of the countdown.
     */
    private final ConcurrentHashMap<String, BurningMessage> burningMessages = new ConcurrentHashMap<>();

    public BurnMessageImpl(@NonNull IIMConversation conversation) {
        super(conversation);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 获取当前正在阅后即焚的内容
     *
     * @return
     */
    @NonNull
    public List<IMMessage> getBurningMessage() {
        // Copies the values into a fixed list before filtering; only entries whose isRead() is
        // true are returned, so entries that are loaded but unread are skipped.
        List<BurningMessage> messages = new ArrayList<>(burningMessages.values());
        ArrayList<IMMessage> result = new ArrayList<>();
        for (BurningMessage message : messages) {
            if (message.isRead()) {
                result.add(message.getMessage());
            }
        }
        return result;
    }

    /**
     * 移除一条记录
     *
     * @param msgId
     */
    public void remove(String msgId) {
        // A null id is ignored because ConcurrentHashMap rejects null keys.
        if (msgId != null) {
            burningMessages.remove(msgId);
        }
    }

    /**
     * 清空记录
     */
    public void clear() {
        burningMessages.clear();
    }

    /**
     * 获取消息的剩余时间
     *
     * @param msgId
     * @return
     */
    @Override
    public Observable<Integer> getRemainTimeObservable(String msgId) {
        final BurningMessage message = findBurningMessage(msgId);
        // Returns null, not an empty observable, when the id is null or the message does not
        // qualify for burning, so callers must check for null.
        return message == null ? null : message.getRemainTimeObservable();
    }

    @Nullable
    private BurningMessage findBurningMessage(String msgId) {
        BurningMessage burningMessage = null;
        if (msgId != null) {
            burningMessage = burningMessages.get(msgId);
            if (burningMessage == null) {
                // On a cache miss the message is read from the database by its local id within
                // this conversation.
                IMMessage message = MessageDbOperator.getMessageByLocalMsgId(mConversationId, msgId);
                if (message != null && message.isBurn() && !message.isFromSelf()
                        && message.getRecallFlag() != 2 && message.getRecallFlag() != 5) {
                    BurningMessage newMessage = new BurningMessage(message);
                    // 这里必须使用putIfAbsent()方法保证存储的一定是同一个数据
                    burningMessage = burningMessages.putIfAbsent(msgId, newMessage);
                    // putIfAbsent returns the earlier value. Null means this thread's new instance
                    // was stored; otherwise another thread stored first, and its instance is used
                    // so that every caller shares one timer.
                    if (burningMessage == null) {
                        burningMessage = newMessage;
                    }
                }
            }
        }
        return burningMessage;
    }

    /**
     * 停止阅后即焚的计时
     *
     * @param msgId
     * @return
     */
    @Override
    public boolean stopTiming(String msgId) {
        BurningMessage message = findBurningMessage(msgId);
        // Returns true only when the id resolved to a tracked message or a newly loaded burn
        // message.
        if (message != null) {
            message.stopTiming();
            return true;
        }
        return false;
    }

    /**
     * 开始阅后即焚消息的计时流程
     *
     * @param msgId
     */
    @Override
    public void startTiming(final String msgId) {
        BurningMessage message = findBurningMessage(msgId);
        if (message != null) {
            message.startTiming();
            // The local copy is deleted as soon as timing starts, but the BurningMessage still
            // holds the message object, so getMessage keeps returning it until the entry is
            // removed.
            MessageDbOperator.deleteMessage(message.getMessage());
            IMCore.instance.getMessageService()
                    .burnMessage(message.getMessage());

            message.getRemainTimeObservable()
                    .subscribe(new Subscriber<Integer>() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Integer integer) {
                            // A value at or below zero marks the end of the countdown; removing
                            // the entry makes isBurning return false and sends later lookups back
                            // to the database.
                            if (integer <= 0) {
                                burningMessages.remove(msgId);
                            }
                        }
                    });
        }
    }

    /**
     * 判断该条消息是否处于阅后即焚的场景下(即是否在阅后即焚计时中)
     *
     * @param msgId
     * @return
     */
    @Override
    public boolean isBurning(String msgId) {
        if (msgId != null) {
            BurningMessage message = burningMessages.get(msgId);
            // Reads the map only, without loading from the database, and also requires isRead() to
            // be true.
            return message != null && message.isRead();
        }
        return false;
    }

    /**
     * 获取该条消息阅后即焚的剩余时间
     *
     * @param msgId
     * @return
     */
    @Override
    public int getRemainTime(String msgId) {
        BurningMessage burningMessage = findBurningMessage(msgId);
        // Returns 0 when the id is null or unknown, or when the message does not qualify for
        // burning.
        return burningMessage == null ? 0 : burningMessage.getRemainTime();
    }

    @Override
    public IMessage getMessage(String msgId) {
        // Map-only lookup, so a message that no other call has loaded yet gives null.
        BurningMessage burningMessage = burningMessages.get(msgId);
        return burningMessage != null ? burningMessage.getMessage() : null;
    }
}
