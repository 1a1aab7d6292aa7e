/*
 * Resolves the peer behind a conversation id that has no known contact, then makes sure a matching
 * conversation exists locally. request looks up the conversation's P2P entity group and returns
 * null when there is no usable member, or when the member is an agent user unknown to
 * AgentUserManager. doOnNext accepts a group of the type request returns. It finds or creates the
 * conversation for the member URI, records the group id, saves the conversation and then lets
 * UnknownMessagePool process messages held for that conversation id.
 */
package com.nd.android.coresdk.contact;

import android.text.TextUtils;
import android.util.Log;

import com.nd.android.coresdk.agent.AgentUserManager;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.SimpleRequester;
import com.nd.android.coresdk.common.singleInstanceInterface.Clearable;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.db.ConversationDbOperator;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl_P2P;
import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.message.pool.UnknownMessagePool;
import com.nd.android.coresdk.p2PEntityGroup.P2PEntityGroup;
import com.nd.android.coresdk.p2PEntityGroup.P2PEntityGroupCom;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;

public class UnknownContactProcessor extends SimpleRequester<String, P2PEntityGroup> implements Clearable {

    public UnknownContactProcessor() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public P2PEntityGroup request(String convId) {
        Log.d(TAG, "request: " + convId);
        P2PEntityGroup p2PEntityGroup = null;
        try {
            p2PEntityGroup = P2PEntityGroupCom.getP2PEntityGroupByConversation(convId);
            // A group with an empty member cannot be mapped to a chatter URI, so it is treated
            // like a failed lookup.
            if (p2PEntityGroup == null || TextUtils.isEmpty(p2PEntityGroup.getMember())) {
                Logger.e(TAG, "getP2PConversation：get entity group fail by conversation id:" + convId);
                return null;
            }
            String member = p2PEntityGroup.getMember();
            // An agent member only counts if a synchronous lookup finds it; otherwise null is
            // returned, so doOnNext does nothing.
            if (IMSDKMessageUtils.isAgentUser(member)) {//是客服好友，判断是否已存在
                if (AgentUserManager.getAgentUserSync(member) == null) {
                    p2PEntityGroup = null;
                }
            }
        } catch (ResourceException e) {
            // The exception is not rethrown; whatever the variable holds at that point is
            // returned.
            e.printStackTrace();
            Logger.e(TAG, "get entity group fail by conversation id:" + convId);
        }


        return p2PEntityGroup;
    }

    @Override
    public void doOnNext(P2PEntityGroup res) {
        if (res == null) {
            return;
        }

        String uri = res.getMember();

        ConversationManager conversationManager = Instance.get(ConversationManager.class);
        // Cache-only lookup with entity-group type 0. On a miss, createConversation still checks
        // cache and database by convid before building a new conversation.
        IMConversationImpl conversation = (IMConversationImpl) conversationManager.getConversationByUriFromCache(uri, 0);
        String convid = res.getConvid();

        if (conversation == null) {
            conversation = (IMConversationImpl) conversationManager.createConversation(convid, uri, 0);
        } else if (conversation instanceof IMConversationImpl_P2P) {
            ((IMConversationImpl_P2P) conversation).notifyGetConversationIdResult(convid);
        }

        if (conversation != null) {
            // Concatenation turns the gid into its string form.
            conversation.setEntityGroupId(res.getGid() + "");
            // Saved after the group id is set, so the stored row carries it.
            ConversationDbOperator.saveOrUpdateConversation(conversation);
            UnknownMessagePool unknownMessagePool = Instance.get(UnknownMessagePool.class);
            // Runs only once the conversation is cached and saved.
            unknownMessagePool.processMessage(convid);
        }
    }
}
