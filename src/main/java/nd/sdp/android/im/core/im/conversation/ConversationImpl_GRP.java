/*
 * Group-conversation wrapper around an IMConversationImpl_GRP that exposes read receipts for group
 * messages. Receipt summaries are read from the wrapped conversation's receiptSummarySubject.
 * Summary requests go out through GroupCoreLayerOperator, either for one message in
 * queryMessageReceiptSummary or for a filtered batch in getConvMsgReceiptSummary. Per-message
 * receipt details are loaded by a DAO inside a lazily run Observable. The extension manager is
 * shared with the wrapped conversation, and the chatter entity is always a group member.
 */
package nd.sdp.android.im.core.im.conversation;

import com.nd.android.coresdk.common.tools.ArrayUtils;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.contact.group.dao.GetGroupReceiptDetailDao;
import nd.sdp.android.im.core.crossprocess.operation.GroupCoreLayerOperator;
import nd.sdp.android.im.core.im.messageImpl.SDPMessageImpl;
import nd.sdp.android.im.sdk.im.conversation.GroupReceiptDetail;
import nd.sdp.android.im.sdk.im.conversation.GroupReceiptSummary;
import nd.sdp.android.im.sdk.im.conversation.IConversation_GRP;
import nd.sdp.android.im.sdk.im.conversation.ReceiptDetailInfo;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader_At;

import rx.Observable;
import rx.Subscriber;

public class ConversationImpl_GRP extends ConversationImpl<IMConversationImpl_GRP> implements IConversation_GRP {
    public ConversationImpl_GRP(IMConversationImpl_GRP iConversation) {
        super(iConversation);
        // Reuses the wrapped conversation's extension manager instead of building a new one, so
        // both objects read and write the same extension data.
        mExtManager = iConversation.mExtManager;
    }

    @Override
    public Observable<List<GroupReceiptSummary>> getReceiptSummaryObservable() {
        return mConversation.receiptSummarySubject.asObservable();
    }

    @Override
    public Observable<List<ReceiptDetailInfo>> getReceiptDetailObservable(final long msgId) {
        // Every subscriber first receives an empty list, so callers get a value even when the id
        // is invalid or the query later fails.
        Observable<List<ReceiptDetailInfo>> returnObservable = Observable.just(new ArrayList<ReceiptDetailInfo>());
        // Ids below 1 skip the query entirely; for msgId 0 the result is just the single empty
        // list.
        if (msgId >= 1L) {
            Observable<List<ReceiptDetailInfo>> mergeObservable = Observable
                    .create(new Observable.OnSubscribe<List<ReceiptDetailInfo>>() {
                        @Override
                        public void call(Subscriber<? super List<ReceiptDetailInfo>> subscriber) {
                            try {
                                // Runs on each subscription and on the subscribing thread, because
                                // Observable.create defers the DAO query until someone subscribes.
                                GetGroupReceiptDetailDao receiptDetailDao = new GetGroupReceiptDetailDao(
                                        getConversationId(), msgId);
                                GroupReceiptDetail receiptDetail = receiptDetailDao.get();
                                // A null result from the DAO is turned into an error rather than
                                // an empty emission.
                                if (null == receiptDetail) {
                                    subscriber.onError(new Throwable("get receipt detail fail"));
                                } else {
                                    subscriber.onNext(receiptDetail.getDetailInfoList());
                                }
                            } catch (DaoException e) {
                                e.printStackTrace();
                                subscriber.onError(e);
                            }
                            subscriber.onCompleted();
                        }
                    });
            // Merging keeps the empty list first and then appends the DAO result for a valid id.
            returnObservable = Observable.merge(returnObservable, mergeObservable);
        }
        return returnObservable;
    }

    /**
     * 查询消息回执的阅读状态
     *
     * @param iSdpMessage ISdpMessage 消息
     */
    @Override
    public void queryMessageReceiptSummary(ISDPMessage iSdpMessage) {
        // Only messages sent by the current user can have a receipt summary requested.
        if (null == iSdpMessage || !iSdpMessage.isFromSelf()) {
            return;
        }
        MessageHeader_At at = iSdpMessage.getHeader(MessageHeader_At.class);
        // The request is also limited to messages whose At header lists at least one uid; a
        // message without that header is ignored.
        if (at == null || at.getAtUids() == null || at.getAtUids().length <= 0) {
            return;
        }
        long[] msgIds = {iSdpMessage.getMsgId()};
        GroupCoreLayerOperator.getConvMsgReceiptSummary(getConversationId(), msgIds);
    }

    @Override
    public MessageEntity getChatterEntity() {
        return MessageEntity.GROUP_MEMBER;
    }

    @Override
    public Observable<Void> getConvMsgReceiptSummary(final List<ISDPMessage> msgList) {
        // A null or empty list completes with a single null emission and issues no request.
        if (ArrayUtils.isEmpty(msgList)) {
            return Observable.just(null);
        }
        // Copies the list so that later changes to the caller's list do not affect the filtering
        // that runs at subscription time.
        final ArrayList<ISDPMessage> messages = new ArrayList<>(msgList);
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                ArrayList<Long> msgIds = new ArrayList<>();
                for (ISDPMessage message : messages) {
                    // Keeps a message only when its qos flag is 4, it was sent by self, and its
                    // "receipt" extra is not "0"; a missing extra passes, because "0".equals(null)
                    // is false. The cast requires every message to be an SDPMessageImpl.
                    if (!(((SDPMessageImpl) message).getMessage().getQosFlag() == 4
                            && message.isFromSelf()
                            && !"0".equals(message.getExtraValue("receipt")))) {
                        continue;
                    }
                    msgIds.add(message.getMsgId());
                }
                int msgSize = msgIds.size();
                // When no message passes the filter, the Observable still signals completion
                // without calling the core layer.
                if (msgSize == 0) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                // Unboxes the ids because the core-layer call takes a primitive array.
                long[] longMsgIds = new long[msgSize];
                for (int i = 0; i < msgSize; i++) {
                    longMsgIds[i] = msgIds.get(i);
                }

                // The summaries themselves are not carried by this Observable; the null emission
                // only signals that the request was issued.
                GroupCoreLayerOperator.getConvMsgReceiptSummary(getConversationId(), longMsgIds);
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        });
    }
}
