/*
 * Looks up the P2P entity group for a chatter URI and passes its conversation id to the matching
 * one-to-one conversation. request performs the lookup and returns null on ResourceException.
 * doOnNext finds the conversation in the cache by the member URI, creates one with the returned id
 * if none is found, and then calls notifyGetConversationIdResult. When these two methods run is
 * decided by SimpleRequester.
 */
package com.nd.android.coresdk.conversation.impl.creator;

import android.util.Log;

import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.SimpleRequester;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl_P2P;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.p2PEntityGroup.P2PEntityGroup;
import com.nd.android.coresdk.p2PEntityGroup.P2PEntityGroupCom;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;

public class ConversationRequester extends SimpleRequester<String, P2PEntityGroup> {
    private ConversationRequester(){
        mIsNeedCacheUnSendRequest = true;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    @Override
    protected P2PEntityGroup request(String param) {
        Log.d(TAG, "request: " + param);
        // On failure null is returned, and doOnNext ignores null, so a failed lookup never reaches
        // notifyGetConversationIdResult here.
        P2PEntityGroup response = null;
        try {
            response = P2PEntityGroupCom.getP2PEntityGroupByUri(param);
        } catch (ResourceException e) {
            e.printStackTrace();
            Logger.e(TAG, "get conversation failed by uri:" + IMSDKGlobalVariable.getCurrentUri() + "," + param);
        }
        return response;
    }

    @Override
    protected void doOnNext(P2PEntityGroup entityGroup) {
        if (entityGroup != null) {
            String chatterUri = entityGroup.getMember();
            String conversationId = entityGroup.getConvid();
            ConversationManager conversationManager = Instance.get(ConversationManager.class);
            // The lookup uses the member URI from the response rather than the original request
            // parameter.
            IIMConversation conversation = conversationManager.getConversationByUriFromCache(chatterUri, 0);
            if (conversation == null) {
                conversation = conversationManager.createConversation(conversationId, chatterUri, 0);
            }

            // An empty convid in a response still reaches the conversation, which then gives its
            // parked messages status 2.
            if (conversation != null && conversation instanceof IMConversationImpl_P2P) {
                ((IMConversationImpl_P2P) conversation).notifyGetConversationIdResult(conversationId);
            }
        }
    }
}
