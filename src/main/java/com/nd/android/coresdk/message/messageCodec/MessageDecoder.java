/*
 * Turns server message text into IMMessage objects and content-type strings into body instances. A
 * registry maps each content type to a body class. createBody instantiates and decodes from that
 * registry, and IMMessage.getBody calls it lazily. parseChatContent splits the text, pulls out
 * Content-Type and stores the rest through setRawMessage. fromReceived feeds parseChatContent from
 * a core-layer message and sets the remaining fields.
 */
package com.nd.android.coresdk.message.messageCodec;

import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.message.body.impl.TextBody;
import com.nd.android.coresdk.message.body.impl.UnknownBody;
import com.nd.android.coresdk.message.body.impl.cnfMessageBody.DispatchMessageBody;
import com.nd.android.coresdk.message.body.impl.controlMessageBody.ControlBody_ForceOffline;
import com.nd.android.coresdk.message.body.impl.controlMessageBody.ControlBody_Recall;
import com.nd.android.coresdk.message.body.impl.transmitMessageBody.AudioBody;
import com.nd.android.coresdk.message.body.impl.transmitMessageBody.FileBody;
import com.nd.android.coresdk.message.body.impl.transmitMessageBody.PictureBody;
import com.nd.android.coresdk.message.body.impl.transmitMessageBody.VideoBody;
import com.nd.android.coresdk.message.body.interfaces.IMessageBody;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.sdp.im.common.utils.reflect.ReflectUtils;
import com.nd.sdp.im.imcore.message.IReceivedMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息内容的解析：头部各行与正文之间为一个空行，Content-Type 头部选出消息体的类
 */
public final class MessageDecoder {
    /**
     * Each header line ends with \r\n, so the first \r\n\r\n marks the end of the header block.
     */
    private static final String HEADER_END = "\r\n\r\n";
    /**
     * Lets register run while other threads look up types. ConcurrentHashMap rejects null keys,
     * which is why createBody checks for a null contentType first.
     */
    private static final Map<String, Class<? extends IMessageBody>> sBodies =
            new ConcurrentHashMap<String, Class<? extends IMessageBody>>();

    static {
        // A later register call with the same type replaces the class set here.
        register(TextBody.CONTENT_TYPE, TextBody.class);
        register(ControlBody_ForceOffline.CONTENT_TYPE, ControlBody_ForceOffline.class);
        register(ControlBody_Recall.CONTENT_TYPE, ControlBody_Recall.class);
        register(DispatchMessageBody.CONTENT_TYPE, DispatchMessageBody.class);
        register(FileBody.CONTENT_TYPE, FileBody.class);
        register(PictureBody.CONTENT_TYPE, PictureBody.class);
        register(AudioBody.CONTENT_TYPE, AudioBody.class);
        register(VideoBody.CONTENT_TYPE, VideoBody.class);
    }

    private MessageDecoder() {
    }

    /**
     * 登记内容类型的消息体类（要有无参构造）
     */
    public static void register(String contentType, Class<? extends IMessageBody> bodyClass) {
        sBodies.put(contentType, bodyClass);
    }

    /**
     * @return 内容类型的消息体，正文已还原；不认识的类型原样保存
     */
    public static IMessageBody createBody(String contentType, String content) {
        Class<? extends IMessageBody> bodyClass = contentType == null ? null : sBodies.get(contentType);
        // If reflective creation returns null, the unknown body is used, the same as for an
        // unregistered type.
        IMessageBody body = bodyClass == null ? null : ReflectUtils.createNoArgumentInstanceFromClass(bodyClass);
        if (body == null) {
            UnknownBody unknown = new UnknownBody();
            unknown.setContentType(contentType);
            body = unknown;
        }
        body.decode(content == null ? "" : content);
        return body;
    }

    /**
     * 由服务端的消息内容生成消息
     *
     * @param recallFlag 撤回标记
     * @param arrived    推送到达（在线、离线或收件箱），否则为拉取的历史消息
     * @param type       会话的实体组类型
     */
    public static IMMessage parseChatContent(String rawContent, String sender, int convMsgId, long msgId, int recallFlag,
                                             String convId, boolean arrived, int type) {
        String raw = rawContent == null ? "" : rawContent;
        int end = raw.indexOf(HEADER_END);
        // For example, raw "A: 1\r\n\r\nhi" gives end 4, headerPart "A: 1\r\n" with its line
        // ending kept by end + 2, and body "hi". Without a blank line, the whole text is the body
        // and there are no headers.
        String headerPart = end < 0 ? "" : raw.substring(0, end + 2);
        String body = end < 0 ? raw : raw.substring(end + HEADER_END.length());
        String contentType = TextBody.CONTENT_TYPE;
        StringBuilder headers = new StringBuilder();
        for (Map.Entry<String, String> header : IMSDKMessageUtils.getHeaderMap(headerPart).entrySet()) {
            // Content-Type is kept out of headers because getRawMessage writes it as its own first
            // line.
            if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                contentType = header.getValue();
            } else {
                headers.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
        }
        // setRawMessage clears this constructor's TextBody, so the body is decoded later from the
        // parsed type and text.
        IMMessage message = new IMMessage(new TextBody());
        message.setRawMessage(contentType, headers.toString(), body);
        // The sender must be set before the status line below, which reads it through isFromSelf.
        message.setSender(sender);
        message.setConvMsgId(convMsgId);
        message.setMsgId(msgId);
        message.setRecallFlag(recallFlag);
        message.setConversationId(convId);
        message.setConversationType(type);
        // The same server message always gets the same local id, for example "c1_42".
        message.setLocalMsgID(convId + "_" + msgId);
        message.setMessageOrigin(arrived ? IMMessage.ORIGIN_ONLINE : IMMessage.ORIGIN_HISTORY);
        // 自己（其他端）发出的消息为发送成功，别人的为收到
        message.setStatus(message.isFromSelf() ? 3 : 0);
        return message;
    }

    /**
     * 核心层收到的消息
     */
    public static IMMessage fromReceived(IReceivedMessage received, int origin) {
        IMMessage message = parseChatContent(received.getContent(), received.getSender(), (int) received.getConvMsgId(),
                received.getMsgId(), received.getRecallFlag(), received.getConversationId(), received.isArrived(),
                received.getConversationType());
        message.setInboxMsgId(received.getInboxMsgId());
        message.setTime(received.getTime());
        message.setQosFlag(received.getQosFlag());
        // Replaces the origin that parseChatContent chose from isArrived.
        message.setMessageOrigin(origin);
        return message;
    }
}
