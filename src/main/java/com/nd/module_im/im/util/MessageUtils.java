/*
 * Helpers for showing messages and deciding on receipts. They cover which messages need no read
 * receipt, time formatting, summaries for the recent list, and access to the wrapped message's
 * transfer body and local path.
 */
package com.nd.module_im.im.util;

import android.text.format.DateUtils;

import com.nd.module_im.appFactoryComponent.IMComConfig;
import com.nd.smartcan.appfactory.AppFactory;

import com.nd.android.coresdk.message.body.impl.transmitMessageBody.TransmitBody;
import com.nd.android.coresdk.message.body.interfaces.IMessageBody;

import nd.sdp.android.im.core.im.messageImpl.SDPMessageImpl;
import nd.sdp.android.im.sdk.im.enumConst.ContentType;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Observable;

public final class MessageUtils {

    private MessageUtils() {
    }

    /**
     * @return 不回执的会话对象（意见反馈帐号）
     */
    public static String getNoReceiptChatterUri() {
        return IMComConfig.getBugFeedbackUid();
    }

    /**
     * @return 不需要已读回执的消息：收到的、控制与系统消息
     */
    public static boolean isNoReceiptMessage(ISDPMessage message) {
        // Every received message skips receipts. Among the user's own messages, only control and
        // system ones do.
        if (!message.isFromSelf()) {
            return true;
        }
        ContentType type = ContentType.getTypeByString(message.getContentType());
        return type == ContentType.CONTROL || MessageTypeUtils.isSystemMessage(message);
    }

    /**
     * @return 消息时间的显示：当天为时分，其余为日期
     */
    public static CharSequence getTimeText(long millis) {
        // Today's messages show only the time, and older ones show a numeric date.
        return DateUtils.formatDateTime(AppFactory.instance().getApplicationContext(), millis,
                DateUtils.isToday(millis) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
    }

    /**
     * @return 消息时间（时间的高 32 位为秒）的显示
     */
    public static Observable<CharSequence> getTimeObservable(ISDPMessage message) {
        // The value is computed at call time and wrapped in an Observable, so it can be combined
        // with other row data.
        return Observable.just(getTimeText(toMillis(message.getTime())));
    }

    /**
     * 消息时间：服务端的时间高 32 位为秒，本地新建的为毫秒
     */
    public static long toMillis(long time) {
        // Values above 2^52 are read as server times with seconds in the high 32 bits. Example:
        // 2,000,000 shifted left by 32 is about 8.6e15, which is above 2^52 (about 4.5e15), so it
        // converts to 2,000,000,000 ms. A millisecond value such as 1e12 is returned unchanged.
        return time > (1L << 52) ? (time >>> 32) * 1000 : time;
    }

    /**
     * @return 最近会话中显示的消息摘要
     */
    public static CharSequence getSummary(android.content.Context context, ISDPMessage message) {
        // A recall takes precedence, so a recalled text message shows the recall notice instead of
        // its text.
        if (message.isRecalled()) {
            return context.getString(com.nd.module_im.R.string.im_chat_message_recalled);
        }
        // Text messages show their own text. Every other message gets a fixed label by content
        // type, and unlisted types use the "other" label.
        if (message instanceof nd.sdp.android.im.sdk.im.message.ITextMessage) {
            return ((nd.sdp.android.im.sdk.im.message.ITextMessage) message).getText();
        }
        ContentType type = ContentType.getTypeByString(message.getContentType());
        int res = type == ContentType.PICTURE ? com.nd.module_im.R.string.im_chat_summary_picture
                : type == ContentType.AUDIO ? com.nd.module_im.R.string.im_chat_summary_audio
                : type == ContentType.VIDEO ? com.nd.module_im.R.string.im_chat_summary_video
                : type == ContentType.FILE ? com.nd.module_im.R.string.im_chat_summary_file
                : type == ContentType.RICH ? com.nd.module_im.R.string.im_chat_summary_rich
                : com.nd.module_im.R.string.im_chat_summary_other;
        return context.getString(res);
    }

    /**
     * @return 图片、语音、视频、文件消息的正文，其他消息为 null
     */
    public static TransmitBody getTransmitBody(ISDPMessage message) {
        // Only the implementation class exposes the underlying message. Any other ISDPMessage, or
        // a body that is not a transfer body, gives null.
        if (message instanceof SDPMessageImpl) {
            IMessageBody body = ((SDPMessageImpl) message).getMessage().getBody();
            if (body instanceof TransmitBody) {
                return (TransmitBody) body;
            }
        }
        return null;
    }

    /**
     * @return 发送端的本地文件路径，没有时为 null
     */
    public static String getLocalPath(ISDPMessage message) {
        // Reads the local_path extension value, and gives null for messages that are not the
        // implementation class.
        return message instanceof SDPMessageImpl ? ((SDPMessageImpl) message).getMessage().getExtValue("local_path") : null;
    }
}
