/*
 * Turns a receipt-summary notification bundle into GroupReceiptSummary objects and hands them to
 * the group conversation it names. The type code is a constructor argument, so one implementation
 * serves each subclass, distinguished only by the code it registers under.
 */
package nd.sdp.android.im.core.crossprocess.notification.processor;

import android.content.Context;
import android.os.Bundle;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.sdp.im.imcore.processor.INotificationProcessor;
import com.nd.sdp.im.transportlayer.aidl.outstream.ReceiptSummary;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.core.im.conversation.IMConversationImpl_GRP;
import nd.sdp.android.im.sdk.im.conversation.GroupReceiptSummary;

/**
 * 群消息回执统计的处理：交给会话（CONV_ID）的回执统计通知
 */
abstract class ReceiptSummaryProcessor implements INotificationProcessor {
    protected final Context mContext;
    private final int mCode;

    ReceiptSummaryProcessor(Context context, int code) {
        mContext = context;
        mCode = code;
    }

    @Override
    public int getType() {
        // Reports the code given to the constructor, which decides which notifications reach this
        // processor.
        return mCode;
    }

    @Override
    public void process(Bundle args) {
        // Reads CONV_ID and RECEIPT_SUMMARIES from the bundle; a lookup that gives null or a
        // non-group conversation, or absent summaries, makes the call a no-op.
        IIMConversation conversation = Instance.get(ConversationManager.class).getConversation(args.getString("CONV_ID"));
        ArrayList<ReceiptSummary> summaries = args.getParcelableArrayList("RECEIPT_SUMMARIES");
        if (!(conversation instanceof IMConversationImpl_GRP) || summaries == null) {
            return;
        }
        List<GroupReceiptSummary> result = new ArrayList<GroupReceiptSummary>();
        // Each summary is copied as message id, read count and unread count; an empty list still
        // reaches the conversation.
        for (ReceiptSummary summary : summaries) {
            result.add(new GroupReceiptSummary(summary.getMsgId(), summary.getReadCount(), summary.getUnreadCount()));
        }
        ((IMConversationImpl_GRP) conversation).onReceiptSummary(result);
    }
}
