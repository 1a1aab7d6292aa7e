/*
 * Shared behaviour for conversations: it wraps a ConversationBean persisted through
 * ConversationDbOperator and caches the last message in memory. Sending fills in message fields,
 * lets the subclass take the message over, sets a status, saves the conversation, then either
 * uploads a file first or hands the message to the core message service. Received, recalled and
 * deleted messages go to the message store, update the cached last message when it is affected,
 * and are announced to this conversation's observers and to the global MessageDispatcher. Business
 * helpers are built lazily by reflection from an interface-to-class map.
 */
package com.nd.android.coresdk.conversation.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.nd.android.coresdk.business.IBusiness;
import com.nd.android.coresdk.business.cloudMessage.CloudMessage;
import com.nd.android.coresdk.business.cloudMessage.CloudMessageImpl;
import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.IMServerTimeUtil;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.conversation.ConversationBean;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.db.ConversationDbOperator;
import com.nd.android.coresdk.conversation.impl.creator.ConversationCreatorFactory;
import com.nd.android.coresdk.conversation.interfaces.IConversationCreator;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.conversation.interfaces.IMessageObserver;
import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.message.MessageDispatcher;
import com.nd.android.coresdk.message.body.impl.controlMessageBody.ControlBody_Recall;
import com.nd.android.coresdk.message.body.impl.transmitMessageBody.TransmitBody;
import com.nd.android.coresdk.message.db.MessageDbOperator;
import com.nd.android.coresdk.message.ext.MessageExtDelayed;
import com.nd.android.coresdk.message.file.interfaces.IFile;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.android.coresdk.message.upload.DefaultUploader;
import com.nd.android.coresdk.message.upload.IUploadListener;
import com.nd.sdp.im.common.utils.reflect.ReflectUtils;
import com.nd.sdp.im.imcore.IMCore;
import com.nd.smartcan.content.base.bean.Dentry;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import nd.sdp.android.im.core.im.conversation.ConversationExtDBOperator;

/**
 * 会话的基类：发送与接收消息、最后一条消息、未读数、业务与观察者
 */
public abstract class IMConversationImpl implements IIMConversation {
    /**
     * Counter shared by all conversations that fills the low 32 bits of generated message times,
     * so messages stamped with the same server time still get distinct, increasing values.
     */
    private static final AtomicLong sTimeSequence = new AtomicLong();

    protected final ConversationBean mBean;
    /** 业务接口 → 实现类，实现类要有以会话为参数的构造 */
    protected final Map<Class, Class> mBusinessClassMap = new ConcurrentHashMap<Class, Class>();
    /**
     * Cached last message, set through resetLastMsg and cleared to null by the deletion paths.
     */
    protected final AtomicReference<IMMessage> mLastMessage = new AtomicReference<IMMessage>();
    /**
     * Business instances already built, keyed by interface, and filled only by getBusiness.
     */
    private final Map<Class, IBusiness> mBusinesses = new ConcurrentHashMap<Class, IBusiness>();
    /**
     * Copy-on-write, so an observer may add or remove observers during a notification loop without
     * a ConcurrentModificationException.
     */
    private final List<IMessageObserver> mObservers = new CopyOnWriteArrayList<IMessageObserver>();

    public IMConversationImpl(ConversationBean bean) {
        if (bean == null) {
            throw new IllegalArgumentException("ConversationBean is null");
        }
        mBean = bean;
        // Every conversation maps CloudMessage to CloudMessageImpl; subclasses can add further
        // entries.
        mBusinessClassMap.put(CloudMessage.class, CloudMessageImpl.class);
    }

    /**
     * 由实体组类型登记的创建者创建会话，没有创建者时为 null
     */
    public static IMConversationImpl createInstance(ConversationBean bean) {
        // The creator is chosen by entity group value; a creator that returns some other
        // IIMConversation type also gives null.
        IConversationCreator creator = Instance.get(ConversationCreatorFactory.class).get(bean.getEntityGroupValue());
        if (creator == null) {
            Log.w("IMConversationImpl", "no creator for entity group " + bean.getEntityGroupValue());
            return null;
        }
        IIMConversation conversation = creator.createConversation(bean);
        return conversation instanceof IMConversationImpl ? (IMConversationImpl) conversation : null;
    }

    public ConversationBean getBean() {
        return mBean;
    }

    @Override
    public String getConversationId() {
        // The server id is used once it is set; until then the local id is returned, e.g. "local_"
        // plus a UUID for a bean created without an id.
        return TextUtils.isEmpty(mBean.getConversationId()) ? mBean.getLocalConversationId() : mBean.getConversationId();
    }

    @Override
    public String getChatterURI() {
        return mBean.getContactId();
    }

    @Override
    public int getEntityGroupTypeValue() {
        return mBean.getEntityGroupValue();
    }

    public String getEntityGroupId() {
        return mBean.getEntityGroupId();
    }

    public void setEntityGroupId(String entityGroupId) {
        mBean.setEntityGroupId(entityGroupId);
    }

    @Override
    public long getLastMsgTime() {
        IMessage last = getConversationLastMessage();
        // Falls back to the stored bean time when no last message is found.
        return last == null ? mBean.getLastMsgTime() : last.getTime();
    }

    @Override
    public IMessage getMessageByLocalId(String localMsgId) {
        return MessageDbOperator.getMessageByLocalMsgId(getConversationId(), localMsgId);
    }

    /**
     * 发一条撤回控制消息；结果经撤回结果回调更新原消息
     */
    @Override
    public boolean recallMessage(IMessage msg) {
        // Only your own messages that already have a positive server msgId can be recalled;
        // otherwise false is returned and nothing is sent. True means only that the request was
        // handed to the message service.
        if (msg == null || msg.getMsgId() <= 0 || !msg.isFromSelf()) {
            return false;
        }
        ControlBody_Recall body = new ControlBody_Recall();
        body.setMsgId(msg.getMsgId());
        IMMessage recall = new IMMessage(body);
        // Uses the common initialiser rather than the subclass hook, so the recall message gets
        // conversation, sender, local id and time only.
        initMessageParamCommon(recall);
        IMCore.instance.getMessageService().recallMessage(recall);
        return true;
    }

    @Override
    public int getUnreadMessageAmount() {
        // Read from the message store on every call; nothing is cached here.
        return MessageDbOperator.getUnreadCount(getConversationId(), IMSDKGlobalVariable.getCurrentUri());
    }

    @Override
    public void saveOrUpdateMessage(IMessage message) {
        // Casts without a check, so only IMMessage instances may be passed.
        MessageDbOperator.saveOrUpdate((IMMessage) message);
    }

    @Override
    public void addMessageObserver(IMessageObserver messageObserver) {
        // An observer equal to one already added is not added again, and null is ignored.
        if (messageObserver != null && !mObservers.contains(messageObserver)) {
            mObservers.add(messageObserver);
        }
    }

    @Override
    public void removeMessageObserver(IMessageObserver messageObserver) {
        mObservers.remove(messageObserver);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IBusiness> T getBusiness(Class<T> aClass) {
        // Double-checked creation: the fast path reads the concurrent map without locking, and the
        // second lookup inside the lock stops two threads from building two instances for the same
        // interface.
        IBusiness business = mBusinesses.get(aClass);
        if (business == null) {
            Class implClass = mBusinessClassMap.get(aClass);
            // An interface with no registered implementation gives null instead of an error.
            if (implClass == null) {
                return null;
            }
            synchronized (mBusinesses) {
                business = mBusinesses.get(aClass);
                if (business == null) {
                    // The implementation class must have a constructor that takes this
                    // conversation.
                    business = (IBusiness) ReflectUtils.createByConstructor(implClass, this);
                    mBusinesses.put(aClass, business);
                }
            }
        }
        return (T) business;
    }

    /**
     * 发送：补全消息参数；子类暂存的消息不发；要上传的文件先上传，成功后再发
     */
    @Override
    public boolean sendMessage(IMessage message) {
        if (!(message instanceof IMMessage)) {
            return false;
        }
        IMMessage imMessage = (IMMessage) message;
        initMessageParam(imMessage);
        // When the subclass returns true it has taken the message over, and true is returned with
        // no status change, saving or sending.
        if (subClassProcessMessageSend(imMessage)) {
            return true;
        }
        // Status 1 is set and listeners are notified before any upload or send starts.
        IMSDKMessageUtils.setStatusAndNotify(1, imMessage, this);
        // Only messages flagged for storage update the last message and persist the conversation,
        // so the stored lastMsgTime reflects the outgoing message at once.
        if (imMessage.isSaveDb()) {
            resetLastMsg(imMessage);
            ConversationDbOperator.saveOrUpdateConversation(this);
        }
        // A transmit body that still needs uploading goes through uploadAndSend, and that message
        // is sent only once the upload succeeds.
        if (imMessage.getBody() instanceof TransmitBody && ((TransmitBody) imMessage.getBody()).needUpload()) {
            uploadAndSend(imMessage);
        } else {
            IMCore.instance.getMessageService().sendMessage(imMessage);
        }
        // True means the message was accepted for sending, not that it was delivered.
        return true;
    }

    private void uploadAndSend(final IMMessage message) {
        final TransmitBody body = (TransmitBody) message.getBody();
        // A new uploader is made for each message, tied to the conversation's id at that moment.
        DefaultUploader uploader = new DefaultUploader(getConversationId());
        uploader.registerUploadListener(new IUploadListener<Dentry, String>() {
            @Override
            public void onStart(IFile file, String taskId) {
                message.addExt(new MessageExtDelayed("taskId_upload", taskId));
            }

            @Override
            public void onProgress(IFile file, long progress, long total, long speed) {
            }

            @Override
            public void onSuccess(IFile file, Dentry data) {
                // The entry id is written into the body and the message is saved before sending,
                // so the stored copy already carries it; a null id becomes "".
                body.setDentryId(data.getDentryId() == null ? "" : data.getDentryId().toString());
                MessageDbOperator.saveOrUpdate(message);
                IMCore.instance.getMessageService().sendMessage(message);
            }

            @Override
            public void onFail(IFile file, Throwable throwable) {
                Log.w("IMConversationImpl", "upload failed: " + throwable);
                // On failure the message gets status 2 and is not sent; nothing here retries.
                IMSDKMessageUtils.setStatusAndNotify(2, message, IMConversationImpl.this);
            }
        });
        // The listener is registered before upload is called, so every callback from this upload
        // reaches it.
        uploader.upload(body);
    }

    /**
     * 发送结果已写入消息：更新最后一条消息并通知观察者
     */
    public void onMessageSend(IMMessage message) {
        if (message.isSaveDb()) {
            IMMessage last = mLastMessage.get();
            // The cache is replaced only when it is empty or already holds this same message, so a
            // send result does not displace a different cached last message.
            if (last == null || last.equals(message)) {
                resetLastMsg(message);
            }
        }
        for (IMessageObserver observer : mObservers) {
            observer.onMessageSend(message);
        }
    }

    /**
     * 收到属于本会话的消息：保存、更新最后一条消息、通知
     */
    public void onReceiveMessage(IMMessage message) {
        // The subclass hook runs first, before the message is stored or announced.
        subClassProcessMessageReceived(message);
        if (message.isSaveDb()) {
            MessageDbOperator.saveOrUpdate(message);
            IMMessage last = getConversationLastMessage();
            // Becomes the last message when none is cached or the current last compares less than
            // or equal to it, so a message ordered before the current last leaves the cache
            // unchanged.
            if (last == null || last.compareTo(message) <= 0) {
                resetLastMsg(message);
            }
            ConversationDbOperator.saveOrUpdateConversation(this);
        }
        for (IMessageObserver observer : mObservers) {
            observer.onMessageReceived(message);
        }
        // The global dispatcher is told after this conversation's own observers, and then the
        // conversation list is asked to refresh.
        MessageDispatcher.instance.onMessageReceived(message);
        Instance.get(ConversationManager.class).triggerChangeList();
    }

    /**
     * 删除全部消息与会话的扩展信息
     */
    public void deleteAllMessageAndExtraInfo() {
        // Messages are deleted first, then the extension row for the current conversation id.
        deleteAllMessages();
        Instance.get(ConversationExtDBOperator.class).deleteConversationExt(getConversationId());
    }

    public void resetLastMsg(IMMessage message) {
        mLastMessage.set(message);
        // Passing null clears the cache but leaves the stored lastMsgTime unchanged.
        if (message != null) {
            mBean.setLastMsgTime(message.getTime());
        }
    }

    protected void commonProcessOnMessageRecalled(IMMessage msg) {
        MessageDbOperator.saveOrUpdate(msg);
        IMMessage last = mLastMessage.get();
        // The cache is refreshed only when the recalled message is the cached last one.
        if (last != null && last.equals(msg)) {
            resetLastMsg(msg);
        }
        for (IMessageObserver observer : mObservers) {
            observer.onMessageRecalled(msg);
        }
        MessageDispatcher.instance.onMessageRecalled(msg);
    }

    protected boolean commonProcessOnDeleteMessage(IMessage message) {
        IMMessage imMessage = (IMMessage) message;
        // Any transfer task for the message is removed before its row is deleted.
        IMSDKMessageUtils.removeTransmittingTask(imMessage);
        MessageDbOperator.deleteMessage(imMessage);
        IMMessage last = mLastMessage.get();
        if (last != null && last.equals(imMessage)) {
            // When the deleted message was the cached last one, the cache is cleared and
            // getConversationLastMessage is called, which leaves any refill to that subclass
            // method; its result is not used here.
            mLastMessage.set(null);
            getConversationLastMessage();
        }
        for (IMessageObserver observer : mObservers) {
            observer.onMessageDeleted(message, getConversationId());
        }
        MessageDispatcher.instance.onMessageDeleted(imMessage, getConversationId());
        // Always returns true.
        return true;
    }

    protected boolean commonProcessOnDeleteAllMessages() {
        // No observers or dispatcher are told here, and the bean's lastMsgTime is kept as it was.
        IMSDKMessageUtils.removeAllTransmittingTask(this);
        MessageDbOperator.deleteAllMessages(getConversationId());
        mLastMessage.set(null);
        return true;
    }

    /**
     * 本地全部标为已读，并把读到的最新一条收到的消息告诉服务端
     */
    protected boolean setAllMessagesReadCommonProcess() {
        String self = IMSDKGlobalVariable.getCurrentUri();
        // With no unread messages, nothing is marked or sent and false is returned.
        if (MessageDbOperator.getUnreadCount(getConversationId(), self) == 0) {
            return false;
        }
        MessageDbOperator.markRead(getConversationId(), 0);
        // Only the newest received message is reported to the server, not each unread one.
        IMMessage latest = MessageDbOperator.getLatestReceivedMessage(getConversationId(), self);
        if (latest != null) {
            IMCore.instance.getMessageService().markMessageRead(latest);
        }
        Instance.get(ConversationManager.class).triggerChangeList();
        return true;
    }

    /**
     * 发送前补全：会话、发送者、本地id与时间
     */
    protected void initMessageParamCommon(@NonNull IMMessage message) {
        message.setConversationId(getConversationId());
        message.setConversationType(getEntityGroupTypeValue());
        message.setSender(IMSDKGlobalVariable.getCurrentUri());
        // An existing local id is kept, so a message sent again reuses it.
        if (TextUtils.isEmpty(message.getLocalMsgID())) {
            message.setLocalMsgID(UUID.randomUUID().toString());
        }
        if (message.getTime() == 0) {
            // Packs server time into the high 32 bits and the counter into the low 32; e.g. time 5
            // and counter 7 give (5 << 32) | 7 = 21474836487, and the mask keeps a large counter
            // out of the time bits.
            message.setTime(IMServerTimeUtil.getInstance().computeServerTime() << 32
                    | (sTimeSequence.incrementAndGet() & 0xffffffffL));
        }
    }

    @Override
    public int compareTo(IIMConversation another) {
        long mine = getLastMsgTime();
        long other = another.getLastMsgTime();
        // Sorts by last message time, newest first; e.g. with times 200 and 100, the conversation
        // at 200 compares as -1 and comes first.
        return mine == other ? 0 : (mine > other ? -1 : 1);
    }

    /**
     * Return true when the subclass has handled the message itself; sendMessage then stops.
     */
    protected abstract boolean subClassProcessMessageSend(IMMessage message);

    protected abstract void subClassProcessMessageReceived(IMMessage message);

    /**
     * Called first in sendMessage, before subClassProcessMessageSend.
     */
    protected abstract void initMessageParam(@NonNull IMMessage message);

    public abstract void onMessageRecalled(IMMessage msg);

    /**
     * The callers here all handle a null result.
     */
    @Override
    public abstract IMMessage getConversationLastMessage();
}
