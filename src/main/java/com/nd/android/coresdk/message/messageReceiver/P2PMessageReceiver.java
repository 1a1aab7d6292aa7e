/*
 * Receiver that MessageReceiverFactory registers under conversation type 0. It looks up a
 * message's conversation through ConversationManager and uses the chatter URI to decide whether to
 * accept the message.
 */
package com.nd.android.coresdk.message.messageReceiver;

import com.nd.android.coresdk.agent.AgentUser;
import com.nd.android.coresdk.agent.AgentUserManager;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.contact.UnknownContactProcessor;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.pool.UnknownMessagePool;
import com.nd.sdp.imapp.fix.Hack;

public class P2PMessageReceiver extends AbstractMessageReceiver {
    public P2PMessageReceiver() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected IIMConversation getConversation(IMMessage message) {
        IIMConversation conversation = null;
        if(message == null){
            return null;
        }
        // A null result means the conversation is not known locally yet.
        conversation =  Instance.get(ConversationManager.class).getConversation(message.getConversationId());
        // The unknown peer is requested by conversation id and the message is parked in
        // UnknownMessagePool; null is still returned to the caller.
        if(conversation == null){
            Instance.get(UnknownContactProcessor.class).doRequest(message.getConversationId());
            Instance.get(UnknownMessagePool.class).addMessage(message);
        }
        return conversation;
    }

    /**
     * Accepts when no conversation exists or its chatter URI is a personal user. Otherwise it
     * accepts only if an AgentUser is found for the URI and its agent is not "PSP".
     */
    @Override
    public boolean isValid(IMMessage message) {
        IIMConversation conversation =  Instance.get(ConversationManager.class).getConversation(message.getConversationId());
        if(conversation != null){
            String uri = conversation.getChatterURI();
            if(!IMSDKMessageUtils.isPersonalUser(uri)){
                AgentUser agentUser = AgentUserManager.getAgentUser(uri);
                return agentUser != null && !agentUser.getAgent().equals("PSP");
            }
            return true;
        }
        return true;
    }
}
