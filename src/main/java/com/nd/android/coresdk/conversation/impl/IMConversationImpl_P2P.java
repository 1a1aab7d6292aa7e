/*
 * Implements a one-to-one conversation that can exist before the server has given it a
 * conversation id. Until an id arrives, subClassProcessMessageSend parks outgoing messages in
 * pendingMessages and asks ConversationRequester for the id, while getConversationId falls back to
 * the local id. notifyGetConversationIdResult later either resends the parked messages under the
 * new id or gives them status 2. Loading older messages and finding the last message merge
 * database rows with messages held by the BurnMessageImpl business, and give status 1 to parked
 * messages. The pending list is shared with the delete paths and is guarded by synchronizing on
 * the list itself.
 */
package com.nd.android.coresdk.conversation.impl;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.nd.android.coresdk.business.CoreBusinessManager;
import com.nd.android.coresdk.business.burnMessage.BurnMessage;
import com.nd.android.coresdk.business.burnMessage.BurnMessageImpl;
import com.nd.android.coresdk.business.ip.MultiLogin;
import com.nd.android.coresdk.business.ip.MultiLoginImpl;
import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.enumConst.Direction;
import com.nd.android.coresdk.conversation.ConversationBean;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.db.ConversationDbOperator;
import com.nd.android.coresdk.conversation.impl.creator.ConversationRequester;
import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.message.body.impl.controlMessageBody.ControlBody_ForceOffline;
import com.nd.android.coresdk.message.body.interfaces.IMessageBody;
import com.nd.android.coresdk.message.db.MessageDbOperator;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.android.coresdk.message.interfaces.INoNeedCache;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * P2P会话
 */

public class IMConversationImpl_P2P extends IMConversationImpl {
    /**
     * Messages sent while the server id is still empty. A message is added at most once, and the
     * list is emptied after a resend, a failure or delete-all.
     */
    private final ArrayList<IMMessage> pendingMessages = new ArrayList<>();

    public IMConversationImpl_P2P (ConversationBean bean) {
        super(bean);
        // Any bean with a non-zero entity group value is rejected, so callers must pass only
        // entity group value 0 here.
        if(bean.getEntityGroupValue() != 0) {
            throw new IllegalArgumentException("ConversationBean is null or EntityGroupType is not EntityGroupTypeConst.P2P");
        }
        // Registers the burn-message business; later code casts getBusiness(BurnMessage.class) to
        // BurnMessageImpl.
        mBusinessClassMap.put(BurnMessage.class, BurnMessageImpl.class);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public String getConversationId() {
        // While the server id is empty, the local id is returned, so database reads use the id the
        // messages are currently stored under.
        return TextUtils.isEmpty(mBean.getConversationId()) ? mBean.getLocalConversationId() : mBean.getConversationId() ;
    }

    /**
     * ConversationRequester calls this after its lookup; an empty id is treated as failure.
     */
    public void notifyGetConversationIdResult(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            setPendingMessagesFailed();
        } else {
            applyConversationId(conversationId);
        }
    }

    private void setPendingMessagesFailed() {
        // The emptiness check outside the lock is only a shortcut; the status updates and the
        // clear run under the lock.
        if (!pendingMessages.isEmpty()) {
            synchronized (pendingMessages) {
                for (IMMessage message : pendingMessages) {
                    IMSDKMessageUtils.setStatusAndNotify(2, message, this);
                }
                pendingMessages.clear();
            }
        }
    }

    /**
     * The bean gets the new id first. Stored messages are then moved from the local id to the new
     * one, and the conversation is saved, all before the parked messages are resent under that id.
     */
    private void applyConversationId(@NonNull String newId) {
        mBean.setConversationId(newId);
        String localConversationId = mBean.getLocalConversationId();
        String conversationId = mBean.getConversationId();
        MessageDbOperator.resetMessageConversationId(localConversationId, conversationId);
        ConversationDbOperator.saveOrUpdateConversation(this);

        //重置正在发送的IMMessage的ConversationId、状态以及发送
        resendPendingMessages(conversationId);

        //更新最近联系人列表界面
        IMMessage message = mLastMessage.get();
        // Retargets the cached last message so the recent-contacts list shows it under the new id.
        if (message != null) {
            message.setConversationId(conversationId);
        }
        //发送会话ID获取成功的广播
        Intent intent = new Intent("ACTION_GET_CONVERSATION_ID");
        intent.putExtra("RESULT_CONVERSATION_ID", conversationId);
        intent.putExtra("RESULT_CONTACT_ID", mBean.getContactId());
        // Listeners receive both the new conversation id and the contact id it belongs to.
        IMSDKGlobalVariable.getContext().sendBroadcast(intent);
        //更新最近联系人列表界面
        Instance.get(ConversationManager.class).updateConversationId(this);
    }

    /**
     * Each parked message is given the new id and passed to sendMessage again. Because mBean now
     * holds a non-empty id, the parking check in subClassProcessMessageSend no longer matches.
     */
    private void resendPendingMessages(String conversationId) {
        if (!pendingMessages.isEmpty()) {
            synchronized (pendingMessages) {
                for (IMMessage message : pendingMessages) {
                    message.setConversationId(conversationId);
                    sendMessage(message);
                }
                pendingMessages.clear();
            }
        }
    }

    @Override
    protected boolean subClassProcessMessageSend(IMMessage message) {
        boolean result = false;
        if (TextUtils.isEmpty(mBean.getConversationId()) && !(message.getBody() instanceof INoNeedCache)) {
            // doRequest runs for every message parked this way, not only the first one.
            Instance.get(ConversationRequester.class).doRequest(getChatterURI());
            synchronized (pendingMessages) {
                if (!pendingMessages.contains(message)) {
                    pendingMessages.add(message);
                }
            }

            IMSDKMessageUtils.setStatusAndNotify(1, message, this);
            resetLastMsg(message);
            if (message.isSaveDb()) {
                ConversationDbOperator.saveOrUpdateConversation(this);
            }
            result = true;
        }
        return result;
    }

    /**
     * Returns up to size messages older than timestamp. When the burn store is empty, the database
     * list is returned unchanged. Otherwise the burning messages are merged in and marked pending,
     * the list is sorted, the last size entries are kept, and the order is reversed.
     */
    private List<IMMessage> loadEarlierMessages(long timestamp, int size) {
        List<IMMessage> result = MessageDbOperator.getEarlierMessages(getConversationId(), timestamp, size);
        List<IMMessage> burningMessages = ((BurnMessageImpl) getBusiness(BurnMessage.class)).getBurningMessage();
        if (!burningMessages.isEmpty()) {
            // A timestamp of 0 adds every burning message with no time check and no duplicate
            // check.
            if (timestamp == 0) {
                result.addAll(burningMessages);
            } else {
                for (IMMessage message : burningMessages) {
                    if ((message.getTime() < timestamp) && !result.contains(message)) {
                        result.add(message);
                    }
                }
            }

            if(!pendingMessages.isEmpty()) {
                for(IMMessage message : result) {
                    if(pendingMessages.contains(message)) {
                        message.setStatus(1);
                    }
                }
            }

            Collections.sort(result);
            // Example: size 20, with 20 database rows and 3 older burning messages, gives 23
            // sorted entries. Entries 3 to 22 are kept and then reversed.
            if (result.size() > size) {
                result = result.subList(result.size() - size, result.size());
            }
            Collections.reverse(result);
        }
        return result;
    }

    @Override
    public IMMessage getConversationLastMessage() {
        IMMessage latestMessage;
        // Computed once and then cached through resetLastMsg. A burning message with a later time
        // replaces the database result, and a null database result counts as time 0.
        if (mLastMessage.get() == null) {
            latestMessage = MessageDbOperator.getLatestMessage(getConversationId());
            for (IMMessage messageElement : ((BurnMessageImpl) getBusiness(BurnMessage.class)).getBurningMessage()) {
                long lastTime = latestMessage == null ? 0 : latestMessage.getTime();
                if (messageElement.getTime() > lastTime) {
                    latestMessage = messageElement;
                }
            }

            // A last message that is still parked is shown with status 1.
            if(!pendingMessages.isEmpty() && latestMessage != null) {
                if(pendingMessages.contains(latestMessage)) {
                    latestMessage.setStatus(1);
                }
            }

            resetLastMsg(latestMessage);
        } else {
            latestMessage = mLastMessage.get();
        }
        return latestMessage;
    }

    @Override
    protected void subClassProcessMessageReceived(IMMessage message) {

    }

    @Override
    public void onMessageRecalled(IMMessage msg) {
        commonProcessOnMessageRecalled(msg);
    }

    @Override
    public boolean deleteMessage(IMessage message) {
        boolean isSuccess;
        // A null message gives false. Any other message is cast to IMMessage, removed from the
        // pending list, and removed from the burn store by local id if it burns. The result then
        // comes from the common delete.
        if (message == null) {
            isSuccess = false;
        } else {
            IMMessage imMessage = (IMMessage) message;
            if (!pendingMessages.isEmpty()) {
                synchronized (pendingMessages) {
                    pendingMessages.remove(imMessage);
                }
            }
            if (imMessage.isBurn()) {
                ((BurnMessageImpl) getBusiness(BurnMessage.class)).remove(imMessage.getLocalMsgID());
            }
            isSuccess = commonProcessOnDeleteMessage(message);
        }
        return isSuccess;
    }

    @Override
    public boolean deleteAllMessages() {
        // The pending list is cleared even if the common delete fails; the burn store is cleared
        // only on success.
        boolean isSuccess = commonProcessOnDeleteAllMessages();
        synchronized (pendingMessages) {
            pendingMessages.clear();
        }
        if (isSuccess) {
            ((BurnMessageImpl) getBusiness(BurnMessage.class)).clear();
        }
        return isSuccess;
    }

    @Override
    public List<IMessage> getMoreMessages(long startTime, int count, Direction direction) {
        List<IMessage> result = new ArrayList<>();
        // Only the OLDER direction merges burning messages; the other direction reads the database
        // alone.
        if (direction == Direction.OLDER) {
            result.addAll(loadEarlierMessages(startTime, count));
        } else {
            result.addAll(MessageDbOperator.getLaterMessages(getConversationId(), startTime, count));
        }
        return result;
    }

    @Override
    public boolean setAllMessagesRead() {
        return setAllMessagesReadCommonProcess();
    }

    @Override
    protected void initMessageParam(@NonNull IMMessage message) {
        initMessageParamCommon(message);
        // Only messages saved to the database get QoS flag 4.
        if (message.isSaveDb()) {
            message.setQosFlag(4);
        }
    }

    @Override
    public void onMessageSend(IMMessage imMessage) {
        IMessageBody body = imMessage.getBody();
        // Force-offline control messages update MultiLogin instead of going to the base handler.
        // Status 3 removes the record for the Support-Platform header and point id, status 2 calls
        // removeLoginInfo(null, 0L), and any other status does nothing.
        if (body instanceof ControlBody_ForceOffline) {
            String loginType = imMessage.getHeader("Support-Platform");
            MultiLoginImpl multiLogin = (MultiLoginImpl) Instance.get(CoreBusinessManager.class).getBusiness(MultiLogin.class);
            if (imMessage.getStatus() == 3) {
                // 发送成功，将指定的记录删除
                multiLogin.removeLoginInfo(loginType, ((ControlBody_ForceOffline) body).getPointId());
            } else if (imMessage.getStatus() == 2) {
                multiLogin.removeLoginInfo(null, 0L);
            }
        } else {
            super.onMessageSend(imMessage);
        }
    }

    @Override
    public String getEntityGroupId() {
        return mBean.getEntityGroupId();
    }
}
