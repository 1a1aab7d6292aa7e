/*
 * Adds read-receipt queries for group and conference conversations: summary counts arrive on one
 * shared observable, per-member detail comes per message, and queries can be started for one
 * message or for a list.
 */
package nd.sdp.android.im.sdk.im.conversation;

import java.util.List;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Observable;

/**
 * 群与会议的会话
 */
public interface IConversation_GRP extends IConversation {
    Observable<List<GroupReceiptSummary>> getReceiptSummaryObservable();

    Observable<List<ReceiptDetailInfo>> getReceiptDetailObservable(long msgId);

    void queryMessageReceiptSummary(ISDPMessage message);

    Observable<Void> getConvMsgReceiptSummary(List<ISDPMessage> msgList);
}
