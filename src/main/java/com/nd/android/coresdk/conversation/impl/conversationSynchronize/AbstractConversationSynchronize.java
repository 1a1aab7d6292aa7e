/*
 * Reconciles the cached recent conversations with the conversation ids reported by the server. A
 * valid local conversation whose id is in the list has its unknown messages processed. A valid one
 * missing from the list loses all messages and extra info, and its unknown messages are abandoned.
 * Server ids with no matching local conversation still have their unknown messages processed.
 * Subclasses choose which conversations take part through isValidConversation.
 */
package com.nd.android.coresdk.conversation.impl.conversationSynchronize;

import android.util.Log;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.tools.ArrayUtils;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.pool.UnknownMessagePool;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractConversationSynchronize {
    protected boolean mIsSynchronizeFinished = false;

    public AbstractConversationSynchronize() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void syncConversation(List<String> serverIds) {
        // Works on a copy, so removals leave the caller's list untouched; a null list counts as
        // empty.
        List<String> invalidConvids = new ArrayList<>();
        if (serverIds != null) {
            invalidConvids.addAll(serverIds);
        }

        // The flag is set before reconciliation runs, so isSynchronizeFinished already returns
        // true while the loop is still working.
        mIsSynchronizeFinished = true;
        Log.d(getClass().getName(), "Synchronize Finished");
        ConversationManager imConversationManager = Instance.get(ConversationManager.class);

        List<IIMConversation> conversations = imConversationManager.getAllRecentConversations();
        UnknownMessagePool unknownMessagePool = Instance.get(UnknownMessagePool.class);
        if (!ArrayUtils.isEmpty(conversations)) {
            Log.d("_UnknownMessagePool", "!ArrayUtils.isEmpty(conversations)");
            for (IIMConversation conversation : conversations) {
                if (isValidConversation(conversation)) {
                    String conversationId = conversation.getConversationId();
                    if (invalidConvids.contains(conversationId)) {
                        // Removing the id leaves only server ids without a local conversation for
                        // the final loop. Each match removes just one occurrence of a duplicated
                        // id.
                        invalidConvids.remove(conversationId);
                        unknownMessagePool.processMessage(conversationId);
                    } else {
                        Log.d("ConversationSynchronize", "remove invalid conversation:" + conversation.getConversationId() + "," + conversation.getEntityGroupTypeValue());
                        ((IMConversationImpl) conversation).deleteAllMessageAndExtraInfo();
                        unknownMessagePool.abandonMessage(conversationId);
                    }
                }
            }
        }

        // Server ids left over here had no valid local conversation.
        if (!invalidConvids.isEmpty()) {
            for (String conversationId : invalidConvids) {
                unknownMessagePool.processMessage(conversationId);
            }
        }
    }

    public boolean isSynchronizeFinished() {
        return mIsSynchronizeFinished;
    }

    protected abstract boolean isValidConversation(IIMConversation conversation);
}
