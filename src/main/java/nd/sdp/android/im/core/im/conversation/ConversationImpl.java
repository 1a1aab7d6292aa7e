/*
 * Adapts a core conversation to the SDK's IConversation: calls go to the wrapped
 * IMConversationImpl, SDPMessageImpl arguments are unwrapped to their core message, and core
 * IMessage results come back wrapped as ISDPMessage. The constructor registers one message
 * observer on the wrapped conversation, which passes every core message event on to the
 * IConversationObserver list. Extension data for the conversation lives in a
 * ConversationExtManager keyed by the conversation id. initConversationExt fills that manager from
 * stored rows, and getExtraInfo reads from it, creating an extension on first use.
 */
package nd.sdp.android.im.core.im.conversation;

import com.nd.android.coresdk.business.cloudMessage.CloudMessage;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.enumConst.Direction;
import com.nd.android.coresdk.contact.impl.ContactType;
import com.nd.android.coresdk.conversation.ConversationBean;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.conversation.interfaces.IMessageObserver;
import com.nd.android.coresdk.message.interfaces.IMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nd.sdp.android.im.core.im.conversation.conversationExt.ConversationExt;
import nd.sdp.android.im.core.im.conversation.conversationExt.ConversationExtManager;
import nd.sdp.android.im.core.im.messageImpl.SDPMessageImpl;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.conversation.IConversationExt;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.observer.IConversationObserver;

import rx.Observable;
import rx.functions.Func1;

/**
 * IM SDK 的会话：包装核心层的会话，消息以 ISDPMessage 给出，另有会话的扩展信息
 */
public class ConversationImpl<T extends IMConversationImpl> implements IConversation {
    protected final T mConversation;
    /**
     * Built for this conversation id only. An IMConversationImpl_GRP builds its own manager, so
     * the two hold separate extension objects for the same conversation.
     */
    protected ConversationExtManager mExtManager;
    /**
     * Copy-on-write lets an observer add or remove observers while an event is being delivered:
     * the loop keeps iterating the snapshot it started with.
     */
    private final List<IConversationObserver> mObservers = new CopyOnWriteArrayList<IConversationObserver>();

    /**
     * Each observer gets its own wrapper from SDPMessageImpl.wrap. Wrappers are equal when their
     * core messages are equal, so observers can still compare them.
     */
    private final IMessageObserver mMessageObserver = new IMessageObserver() {
        @Override
        public void onMessageReceived(IMessage message) {
            for (IConversationObserver observer : mObservers) {
                observer.onMessageReceived(SDPMessageImpl.wrap(message));
            }
        }

        @Override
        public void onMessageSend(IMessage message) {
            for (IConversationObserver observer : mObservers) {
                observer.onMessageSend(SDPMessageImpl.wrap(message));
            }
        }

        @Override
        public void onMessageDeleted(IMessage message, String conversationId) {
            for (IConversationObserver observer : mObservers) {
                observer.onMessageDeleted(SDPMessageImpl.wrap(message), conversationId);
            }
        }

        @Override
        public void onMessageRecalled(IMessage message) {
            for (IConversationObserver observer : mObservers) {
                observer.onMessageRecalled(SDPMessageImpl.wrap(message));
            }
        }
    };

    public ConversationImpl(T conversation) {
        mConversation = conversation;
        mExtManager = new ConversationExtManager(conversation.getConversationId());
        // Registered here and never removed in this code, so the wrapped conversation keeps a
        // reference to this adapter's observer for as long as it lives.
        conversation.addMessageObserver(mMessageObserver);
    }

    public ConversationBean getBean() {
        return mConversation.getBean();
    }

    @Override
    public String getConversationId() {
        return mConversation.getConversationId();
    }

    @Override
    public String getChatterURI() {
        return mConversation.getChatterURI();
    }

    @Override
    public EntityGroupType getEntityGroupType() {
        return EntityGroupType.getType(mConversation.getEntityGroupTypeValue());
    }

    /**
     * Maps the bean's contact type: PERSON gives PERSON, PSP_AGENT gives PUBLIC_NUMBER, and any
     * other value gives APP_AGENT.
     */
    @Override
    public MessageEntity getChatterEntity() {
        int contactType = getBean().getContactType();
        if (contactType == ContactType.PERSON) {
            return MessageEntity.PERSON;
        }
        return contactType == ContactType.PSP_AGENT ? MessageEntity.PUBLIC_NUMBER : MessageEntity.APP_AGENT;
    }

    @Override
    public ISDPMessage getLastMessage() {
        return SDPMessageImpl.wrap(mConversation.getConversationLastMessage());
    }

    @Override
    public long getLastMsgTime() {
        return mConversation.getLastMsgTime();
    }

    @Override
    public int getUnreadMessageAmount() {
        return mConversation.getUnreadMessageAmount();
    }

    @Override
    public boolean setAllMessagesRead() {
        return mConversation.setAllMessagesRead();
    }

    /**
     * A null message or any ISDPMessage not built by SDPMessageImpl fails the instanceof test and
     * returns false without reaching the core. The same holds for recall and delete.
     */
    @Override
    public boolean sendMessage(ISDPMessage message) {
        return message instanceof SDPMessageImpl && mConversation.sendMessage(((SDPMessageImpl) message).getMessage());
    }

    @Override
    public boolean recallMessage(ISDPMessage message) {
        return message instanceof SDPMessageImpl && mConversation.recallMessage(((SDPMessageImpl) message).getMessage());
    }

    @Override
    public boolean deleteMessage(ISDPMessage message) {
        return message instanceof SDPMessageImpl && mConversation.deleteMessage(((SDPMessageImpl) message).getMessage());
    }

    @Override
    public boolean deleteAllMessages() {
        return mConversation.deleteAllMessages();
    }

    /**
     * Always pages towards older messages from the given time. Each core result is wrapped by the
     * static wrap below.
     */
    @Override
    public List<ISDPMessage> getMoreMessages(long time, int count) {
        return wrap(mConversation.getMoreMessages(time, count, Direction.OLDER));
    }

    /**
     * Fetches from the cloud-message business of the wrapped conversation rather than the local
     * store. Only the messages list of each emitted result is kept.
     */
    @Override
    public Observable<List<ISDPMessage>> getHistoryMessages(long msgId, int count) {
        return mConversation.getBusiness(CloudMessage.class).getHistoryMessages(msgId, count)
                .map(new Func1<CloudMessage.QueryHistoryResult, List<ISDPMessage>>() {
                    @Override
                    public List<ISDPMessage> call(CloudMessage.QueryHistoryResult result) {
                        return wrap(result.messages);
                    }
                });
    }

    /**
     * Keeps the input order and size. A null element stays null, because SDPMessageImpl.wrap
     * returns null for null.
     */
    private static List<ISDPMessage> wrap(List<IMessage> messages) {
        List<ISDPMessage> result = new ArrayList<ISDPMessage>();
        for (IMessage message : messages) {
            result.add(SDPMessageImpl.wrap(message));
        }
        return result;
    }

    /**
     * 读出保存的扩展信息
     */
    public void initConversationExt() {
        // Reads the extension rows of every conversation. applyConversationExt lets the manager
        // drop rows whose conversation id differs from this one.
        for (ConversationExt ext : Instance.get(ConversationExtDBOperator.class)
                .getAllConversationExtInfo()) {
            applyConversationExt(ext);
        }
    }

    public void applyConversationExt(ConversationExt ext) {
        mExtManager.apply(ext);
    }

    @Override
    public <E extends IConversationExt> E getExtraInfo(Class<E> extClass) {
        return mExtManager.getExtraInfo(extClass);
    }

    /**
     * Writes the object as given and does not change the in-memory manager. Call prepareSave first
     * if the subclass keeps its state in transient fields.
     */
    public void saveOrUpdateExtraInfo(ConversationExt ext) {
        Instance.get(ConversationExtDBOperator.class).saveOrUpdate(ext);
    }

    @Override
    public void addConversationObserver(IConversationObserver observer) {
        // Ignores null and duplicate registrations, so each observer receives an event once.
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void removeConversationObserver(IConversationObserver observer) {
        mObservers.remove(observer);
    }
}
