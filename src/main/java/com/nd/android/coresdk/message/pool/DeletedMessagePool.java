/*
 * Keeps the sending messages that were deleted, keyed by local message id, in a concurrent map so
 * that a later send result can be checked with contains and skipped instead of updating the
 * message. clear empties the whole pool.
 */
package com.nd.android.coresdk.message.pool;

import com.nd.android.coresdk.common.singleInstanceInterface.Clearable;
import com.nd.android.coresdk.message.impl.IMMessage;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 已删除的发送中消息：之后的发送结果不再更新它们
 */
public class DeletedMessagePool implements Clearable {
    private final ConcurrentHashMap<String, IMMessage> mMessages = new ConcurrentHashMap<String, IMMessage>();

    private DeletedMessagePool() {
    }

    public void register(String localMsgId, IMMessage message) {
        // A null id or message is ignored, because ConcurrentHashMap throws on null keys and
        // values.
        if (localMsgId != null && message != null) {
            mMessages.put(localMsgId, message);
        }
    }

    public boolean contains(String localMsgId) {
        // The null check comes first for the same reason, so a null id reads as "not deleted".
        return localMsgId != null && mMessages.containsKey(localMsgId);
    }

    @Override
    public void clear() {
        mMessages.clear();
    }
}
