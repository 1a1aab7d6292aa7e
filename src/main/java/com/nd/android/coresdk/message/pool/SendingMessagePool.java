/*
 * Holds the messages now being sent, keyed by local message id, in a concurrent map that can be
 * read and written from any thread. The send path puts, looks up and removes entries by that id,
 * and clear drops them all.
 */
package com.nd.android.coresdk.message.pool;

import com.nd.android.coresdk.common.singleInstanceInterface.Clearable;
import com.nd.android.coresdk.message.impl.IMMessage;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 发送中的消息，按本地id
 */
public class SendingMessagePool implements Clearable {
    private final ConcurrentHashMap<String, IMMessage> mMessages = new ConcurrentHashMap<String, IMMessage>();

    private SendingMessagePool() {
    }

    /**
     * Overwrites any message already held under the same local id. Null arguments are skipped
     * because ConcurrentHashMap rejects nulls.
     */
    public void replace(String localMsgId, IMMessage message) {
        if (localMsgId != null && message != null) {
            mMessages.put(localMsgId, message);
        }
    }

    public void remove(String localMsgId) {
        if (localMsgId != null) {
            mMessages.remove(localMsgId);
        }
    }

    public IMMessage get(String localMsgId) {
        // A null id gives null, the same result as an id that is not in the pool.
        return localMsgId == null ? null : mMessages.get(localMsgId);
    }

    @Override
    public void clear() {
        mMessages.clear();
    }
}
