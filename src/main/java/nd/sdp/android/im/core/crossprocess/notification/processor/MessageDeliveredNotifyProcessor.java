/*
 * Another ReceiptSummaryProcessor under its own code, with identical handling of the bundle.
 */
package nd.sdp.android.im.core.crossprocess.notification.processor;

import android.content.Context;

/**
 * 服务端推送的群消息回执统计变化（代码 20001）
 */
public class MessageDeliveredNotifyProcessor extends ReceiptSummaryProcessor {
    public MessageDeliveredNotifyProcessor(Context context, int code) {
        super(context, code);
    }
}
