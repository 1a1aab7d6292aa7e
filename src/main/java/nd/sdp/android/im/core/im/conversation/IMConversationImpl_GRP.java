/*
 * Group and conference conversation on top of the core conversation. Incoming messages are checked
 * for an @ header naming the current user; a match is recorded in the conversation's @ extension
 * and saved. Marking everything read clears that extension before the common read handling runs.
 * Server receipt summaries are re-emitted through a PublishSubject, and history paging and the
 * cached last message both read the local message database.
 */
package nd.sdp.android.im.core.im.conversation;

import android.support.annotation.NonNull;

import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.enumConst.Direction;
import com.nd.android.coresdk.conversation.ConversationBean;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.message.db.MessageDbOperator;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.interfaces.IMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nd.sdp.android.im.core.im.conversation.conversationExt.ConversationExtManager;
import nd.sdp.android.im.core.im.conversation.conversationExt.ConversationExt_At;
import nd.sdp.android.im.sdk.im.conversation.AtMeInfo;
import nd.sdp.android.im.sdk.im.conversation.GroupReceiptSummary;
import nd.sdp.android.im.sdk.im.conversation.IConversationExt_At;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeaderFactory;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader_At;

import rx.subjects.PublishSubject;

/**
 * 群与会议的会话：消息回执统计、@ 我的消息
 */
public class IMConversationImpl_GRP extends IMConversationImpl {
    /**
     * Separate from the manager in ConversationImpl. getExtraInfo returns null for the @ interface
     * unless it has been registered with ConversationExtFactory.addMap.
     */
    ConversationExtManager mExtManager;
    /**
     * A PublishSubject replays nothing, so subscribers only see summaries delivered after they
     * subscribe.
     */
    final PublishSubject<List<GroupReceiptSummary>> receiptSummarySubject = PublishSubject.create();

    public IMConversationImpl_GRP(ConversationBean bean) {
        super(bean);
        mExtManager = new ConversationExtManager(getConversationId());
    }

    /**
     * 服务端给出的回执统计
     */
    public void onReceiptSummary(List<GroupReceiptSummary> summaries) {
        receiptSummarySubject.onNext(summaries);
    }

    @Override
    protected boolean subClassProcessMessageSend(IMMessage message) {
        return false;
    }

    /**
     * @ 了我的消息记入 @ 扩展
     */
    @Override
    protected void subClassProcessMessageReceived(IMMessage message) {
        // Finds the wire name of the @ header. An unknown header name, a message without the
        // header, and the user's own messages are all skipped.
        String name = Instance.get(MessageHeaderFactory.class).getName(MessageHeader_At.class);
        String value = name == null ? null : message.getHeader(name);
        if (value == null || message.isFromSelf()) {
            return;
        }
        MessageHeader_At at = new MessageHeader_At();
        at.parse(value);
        // Records the message only when the current user's URI is among the @ targets. The @
        // extension is updated and then persisted right away.
        if (Arrays.asList(at.getAtUids()).contains(IMSDKGlobalVariable.getCurrentUri())) {
            ConversationExt_At ext = (ConversationExt_At) mExtManager.getExtraInfo(IConversationExt_At.class);
            if (ext != null) {
                ext.addAtMsg(new AtMeInfo(message.getMsgId(), message.getSender()));
                Instance.get(ConversationExtDBOperator.class).saveOrUpdate(ext);
            }
        }
    }

    @Override
    protected void initMessageParam(@NonNull IMMessage message) {
        initMessageParamCommon(message);
    }

    @Override
    public void onMessageRecalled(IMMessage msg) {
        commonProcessOnMessageRecalled(msg);
    }

    @Override
    public IMMessage getConversationLastMessage() {
        // Uses the cached last message when there is one. Otherwise it loads the latest stored
        // message for this conversation and caches it via resetLastMsg.
        IMMessage last = mLastMessage.get();
        if (last == null) {
            last = MessageDbOperator.getLatestMessage(getConversationId());
            resetLastMsg(last);
        }
        return last;
    }

    @Override
    public boolean deleteMessage(IMessage message) {
        return message != null && commonProcessOnDeleteMessage(message);
    }

    @Override
    public boolean deleteAllMessages() {
        return commonProcessOnDeleteAllMessages();
    }

    @Override
    public List<IMessage> getMoreMessages(long msgTimeStamp, int length, Direction loadDirection) {
        List<IMessage> result = new ArrayList<IMessage>();
        // OLDER reads messages earlier than the timestamp. Any other direction, including null,
        // reads later ones. Both read at most length messages.
        if (loadDirection == Direction.OLDER) {
            result.addAll(MessageDbOperator.getEarlierMessages(getConversationId(), msgTimeStamp, length));
        } else {
            result.addAll(MessageDbOperator.getLaterMessages(getConversationId(), msgTimeStamp, length));
        }
        return result;
    }

    /**
     * 全部已读，@ 我的消息也清空
     */
    @Override
    public boolean setAllMessagesRead() {
        // Clears pending @ entries, and saves only when there were some, before the common read
        // handling. Its result is what this method returns.
        ConversationExt_At ext = (ConversationExt_At) mExtManager.getExtraInfo(IConversationExt_At.class);
        if (ext != null && !ext.getAtMsgList().isEmpty()) {
            ext.clearAtMsg();
            Instance.get(ConversationExtDBOperator.class).saveOrUpdate(ext);
        }
        return setAllMessagesReadCommonProcess();
    }
}
