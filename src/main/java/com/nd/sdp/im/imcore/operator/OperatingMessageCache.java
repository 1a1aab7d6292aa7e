/*
 * An enum singleton that maps local message ids to messages. Its methods are synchronized on that
 * one instance.
 */
package com.nd.sdp.im.imcore.operator;

import com.nd.sdp.im.imcore.message.ISendMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 操作中的消息：发出时按本地消息id缓存，传输层回报结果时取回原消息。
 * 取回即移除；没有结果的操作（如已读）最多保留最近的 MAX_SIZE 条。
 */
public enum OperatingMessageCache {
    instance;

    private static final int MAX_SIZE = 1000;

    /**
     * The LinkedHashMap keeps insertion order, and removeEldestEntry drops the oldest entry once a
     * put pushes the size past MAX_SIZE, so adding entry 1001 evicts the first one. Putting an
     * existing id again replaces the value but keeps its original position.
     */
    private final Map<String, ISendMessage> mMessages = new LinkedHashMap<String, ISendMessage>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, ISendMessage> eldest) {
            return size() > MAX_SIZE;
        }
    };

    public synchronized void addCache(ISendMessage message) {
        // A message with a null local id is skipped, because it could never be looked up again.
        if (message != null && message.getLocalMsgID() != null) {
            mMessages.put(message.getLocalMsgID(), message);
        }
    }

    /**
     * @return 本地id的消息，没有时为 null
     */
    public synchronized ISendMessage getCacheMessage(String localMsgId) {
        return localMsgId == null ? null : mMessages.remove(localMsgId);
    }
}
