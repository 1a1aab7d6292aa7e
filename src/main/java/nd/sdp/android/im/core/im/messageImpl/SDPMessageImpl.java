/*
 * Wraps a core IMMessage as the SDK's ISDPMessage and forwards each getter to it. Status values
 * are converted through MessageStatus, and headers are built by reflection from their raw strings.
 * The static wrap factory picks TextMessageImpl for text bodies. Equality, hashing and ordering
 * all come from the wrapped core message, so two wrappers of the same message are interchangeable.
 */
package nd.sdp.android.im.core.im.messageImpl;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.message.body.impl.TextBody;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.sdp.im.common.utils.reflect.ReflectUtils;

import nd.sdp.android.im.sdk.im.enumConst.MessageStatus;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeaderFactory;

/**
 * IM SDK 的消息：包装核心层的消息
 */
public class SDPMessageImpl implements ISDPMessage {
    protected final IMMessage mMessage;

    public SDPMessageImpl(IMMessage message) {
        mMessage = message;
    }

    /**
     * @return 核心层消息的包装，文本消息为 TextMessageImpl
     */
    public static SDPMessageImpl wrap(IMessage message) {
        if (message == null) {
            return null;
        }
        // Expects an IMMessage: any other IMessage implementation fails this cast.
        IMMessage imMessage = (IMMessage) message;
        return imMessage.getBody() instanceof TextBody ? new TextMessageImpl(imMessage) : new SDPMessageImpl(imMessage);
    }

    public IMMessage getMessage() {
        return mMessage;
    }

    @Override
    public String getConversationId() {
        return mMessage.getConversationId();
    }

    @Override
    public String getLocalMsgID() {
        return mMessage.getLocalMsgID();
    }

    @Override
    public long getMsgId() {
        return mMessage.getMsgId();
    }

    @Override
    public String getSender() {
        return mMessage.getSender();
    }

    @Override
    public long getTime() {
        return mMessage.getTime();
    }

    @Override
    public MessageStatus getStatus() {
        return MessageStatus.getStatus(mMessage.getStatus());
    }

    @Override
    public void setStatus(MessageStatus status) {
        mMessage.setStatus(status.getValue());
    }

    @Override
    public String getContentType() {
        return mMessage.getContentType();
    }

    @Override
    public String getRawMessage() {
        return mMessage.getRawMessage();
    }

    @Override
    public boolean isFromSelf() {
        return mMessage.isFromSelf();
    }

    @Override
    public boolean isRead() {
        return mMessage.isRead();
    }

    @Override
    public boolean isRecalled() {
        // True only for the recall flag values 2 and 5.
        return mMessage.getRecallFlag() == 2 || mMessage.getRecallFlag() == 5;
    }

    @Override
    public boolean isBurn() {
        return mMessage.isBurn();
    }

    @Override
    public <T extends MessageHeader> T getHeader(Class<T> headerClass) {
        // Returns null when the header class has no registered name or the message lacks that
        // header. Otherwise a new header instance parses the raw value.
        String name = Instance.get(MessageHeaderFactory.class).getName(headerClass);
        String value = name == null ? null : mMessage.getHeader(name);
        if (value == null) {
            return null;
        }
        T header = ReflectUtils.createNoArgumentInstanceFromClass(headerClass);
        if (header != null) {
            header.parse(value);
        }
        return header;
    }

    @Override
    public String getExtraValue(String key) {
        return mMessage.getExtValue(key);
    }

    /**
     * 同一条核心层消息
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SDPMessageImpl && mMessage.equals(((SDPMessageImpl) o).mMessage);
    }

    @Override
    public int hashCode() {
        return mMessage.hashCode();
    }

    /**
     * 按核心层消息的先后（时间，同时间按服务端id）
     */
    @Override
    public int compareTo(ISDPMessage another) {
        if (another instanceof SDPMessageImpl) {
            return mMessage.compareTo(((SDPMessageImpl) another).mMessage);
        }
        // Another ISDPMessage implementation is compared by time only. For example, times 100 and
        // 200 give -1.
        return getTime() < another.getTime() ? -1 : (getTime() == another.getTime() ? 0 : 1);
    }
}
