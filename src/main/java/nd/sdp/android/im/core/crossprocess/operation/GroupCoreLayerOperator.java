/*
 * Queues group requests to the core layer as BaseCoreAction tasks built on the SDK's global
 * context.
 */
package nd.sdp.android.im.core.crossprocess.operation;

import android.content.Context;
import android.os.RemoteException;

import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.sdp.im.imcore.operator.BaseCoreAction;

/**
 * 群的核心层操作
 */
public final class GroupCoreLayerOperator {

    private GroupCoreLayerOperator() {
    }

    /**
     * 查询群消息的回执统计，结果经通知处理器 20002 交给群会话
     */
    public static void getConvMsgReceiptSummary(String conversationId, long[] msgIds) {
        // Null ids or an empty id array return without queuing anything.
        if (conversationId == null || msgIds == null || msgIds.length == 0) {
            return;
        }
        // The action keeps the caller's array without copying it, so the array must not change
        // before doAction runs.
        new GetConvMsgReceiptSummary(IMSDKGlobalVariable.getContext(), conversationId, msgIds).enqueue();
    }

    private static class GetConvMsgReceiptSummary extends BaseCoreAction {
        private final String mConversationId;
        private final long[] mMsgIds;

        GetConvMsgReceiptSummary(Context context, String conversationId, long[] msgIds) {
            super(context);
            mConversationId = conversationId;
            mMsgIds = msgIds;
        }

        @Override
        protected void doAction() {
            try {
                // mCoreLayerOperator is inherited from BaseCoreAction; a RemoteException is only
                // printed, so no summary follows for that request.
                mCoreLayerOperator.getConvMsgReceiptSummary(mConversationId, mMsgIds);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
