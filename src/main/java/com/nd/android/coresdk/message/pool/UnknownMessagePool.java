/*
 * Parks received messages whose conversation is not known yet, grouped by conversation id. Later,
 * processMessage sends one conversation's messages back through the receive path, or
 * abandonMessage drops them. Every method that touches the plain HashMap holds this object's
 * monitor.
 */
package com.nd.android.coresdk.message.pool;

import com.nd.android.coresdk.common.singleInstanceInterface.Clearable;
import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.message.impl.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话还不认识的消息：会话建立后重新处理，会话无效时丢弃
 */
public class UnknownMessagePool implements Clearable {
    /**
     * Conversation id to its parked messages, in arrival order. A null conversation id is a valid
     * key here.
     */
    private final Map<String, List<IMMessage>> mMessages = new HashMap<String, List<IMMessage>>();

    private UnknownMessagePool() {
    }

    public synchronized void addMessage(IMMessage message) {
        List<IMMessage> list = mMessages.get(message.getConversationId());
        if (list == null) {
            list = new ArrayList<IMMessage>();
            mMessages.put(message.getConversationId(), list);
        }
        // Uses IMMessage.equals, so the same message received twice is parked only once.
        if (!list.contains(message)) {
            list.add(message);
        }
    }

    /**
     * 会话的消息重新走接收流程
     */
    public void processMessage(String conversationId) {
        List<IMMessage> list;
        // Only the detach is locked. onMessageReceived then runs without the monitor, so if it
        // parks a message again, that message goes into a fresh list rather than the one being
        // iterated.
        synchronized (this) {
            list = mMessages.remove(conversationId);
        }
        if (list != null) {
            for (IMMessage message : list) {
                IMSDKMessageUtils.onMessageReceived(message);
            }
        }
    }

    public synchronized void abandonMessage(String conversationId) {
        mMessages.remove(conversationId);
    }

    @Override
    public synchronized void clear() {
        mMessages.clear();
    }
}
