/*
 * Runs ReceiptSummaryProcessor's handling under the code passed in and adds no behavior of its
 * own.
 */
package nd.sdp.android.im.core.crossprocess.notification.processor;

import android.content.Context;

/**
 * 查询群消息回执统计的结果（代码 20002）
 */
public class GetConvMsgReceiptSummaryResponseProcessor extends ReceiptSummaryProcessor {
    public GetConvMsgReceiptSummaryResponseProcessor(Context context, int code) {
        super(context, code);
    }
}
