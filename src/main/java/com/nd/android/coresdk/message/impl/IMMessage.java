/*
 * Keeps one message as database columns, with two views built lazily from them: the body, decoded
 * from contentType and content, and an ordered header map, parsed from the headers text. Changes
 * flow back the other way. addHeader rewrites the headers text, prepareSave re-encodes content,
 * and setRawMessage replaces all three columns and drops both views. getRawMessage joins the
 * columns into the wire text that MessageDecoder.parseChatContent splits again. The lazy views are
 * built under the instance lock.
 */
package com.nd.android.coresdk.message.impl;

import android.text.TextUtils;

import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.enumConst.ProcessorResult;
import com.nd.android.coresdk.common.orm.frame.annotation.Column;
import com.nd.android.coresdk.common.orm.frame.annotation.Id;
import com.nd.android.coresdk.common.orm.frame.annotation.NoAutoIncrement;
import com.nd.android.coresdk.common.orm.frame.annotation.Table;
import com.nd.android.coresdk.common.orm.frame.annotation.Transient;
import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.message.body.interfaces.IMessageBody;
import com.nd.android.coresdk.message.ext.MessageExtDelayed;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.android.coresdk.message.messageCodec.MessageDecoder;
import com.nd.sdp.im.imcore.message.ISendMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 核心层的消息：头部、消息体与本地状态，保存在表 IMMessage 中。
 * 发往服务端的内容为头部各行、空行、消息体的正文。
 */
@Table(name = IMMessage.TABLE_NAME, execAfterTableCreated = "CREATE INDEX im_message_conv ON " + IMMessage.TABLE_NAME
        + " (conversationId, time)")
public class IMMessage implements IMessage, ISendMessage, Comparable<IMMessage> {
    /**
     * The index created after the table covers conversationId and then time.
     */
    public static final String TABLE_NAME = "IMMessage";
    /** 阅后即焚：头部值为阅读后保留的秒数 */
    public static final String HEADER_BURN = "Burn-After-Read";
    private static final int DEFAULT_BURN_TIME = 10;

    /** 消息来源：本端发出、在线推送、离线或收件箱、拉取的历史 */
    public static final int ORIGIN_SEND = 0;
    public static final int ORIGIN_ONLINE = 1;
    public static final int ORIGIN_OFFLINE = 2;
    public static final int ORIGIN_HISTORY = 3;

    /**
     * The caller assigns the primary key; the database never generates it, and equals and hashCode
     * compare it.
     */
    @Id
    @NoAutoIncrement
    @Column(column = "localMsgID")
    private String localMsgID;
    /**
     * String columns start empty rather than null, and setSender, setConversationId and
     * setRawMessage map null to empty.
     */
    private String conversationId = "";
    private String sender = "";
    private long msgId;
    private long convMsgId;
    private long inboxMsgId;
    private long time;
    private int conversationType;
    private int status;
    private int qosFlag;
    private int recallFlag;
    private boolean read;
    private String contentType = "";
    private String headers = "";
    private String content = "";
    /**
     * JSON object text, parsed again by getExtValue and addExt on each call.
     */
    private String ext = "{}";

    @Transient
    private IMessageBody mBody;
    /**
     * LinkedHashMap keeps the header order, so addHeader writes the headers back in the same
     * order.
     */
    @Transient
    private Map<String, String> mHeaderMap;
    /**
     * The field initializer sets this for every new instance, including one made by the
     * no-argument constructor, and it stays so until setMessageOrigin is called.
     */
    @Transient
    private int mMessageOrigin = ORIGIN_SEND;

    /**
     * Leaves mBody unset, so getBody decodes it from the stored contentType and content.
     */
    private IMMessage() {
    }

    /**
     * Content stays empty until prepareSave encodes the body.
     */
    public IMMessage(IMessageBody body) {
        mBody = body;
        contentType = body.getContentType();
    }

    @Override
    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId == null ? "" : conversationId;
    }

    @Override
    public String getLocalMsgID() {
        return localMsgID;
    }

    public void setLocalMsgID(String localMsgID) {
        this.localMsgID = localMsgID;
    }

    @Override
    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender == null ? "" : sender;
    }

    @Override
    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getConvMsgId() {
        return convMsgId;
    }

    public void setConvMsgId(long convMsgId) {
        this.convMsgId = convMsgId;
    }

    @Override
    public long getInboxMsgId() {
        return inboxMsgId;
    }

    public void setInboxMsgId(long inboxMsgId) {
        this.inboxMsgId = inboxMsgId;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getQosFlag() {
        return qosFlag;
    }

    public void setQosFlag(int qosFlag) {
        this.qosFlag = qosFlag;
    }

    @Override
    public int getRecallFlag() {
        return recallFlag;
    }

    public void setRecallFlag(int recallFlag) {
        this.recallFlag = recallFlag;
    }

    /**
     * @return 收到的消息是否已读；自己发的消息总是已读
     */
    public boolean isRead() {
        return read || isFromSelf();
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getMessageOrigin() {
        return mMessageOrigin;
    }

    public void setMessageOrigin(int origin) {
        mMessageOrigin = origin;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public synchronized IMessageBody getBody() {
        if (mBody == null) {
            // When contentType is not registered, createBody returns an unknown-type body instead
            // of failing.
            mBody = MessageDecoder.createBody(contentType, content);
        }
        return mBody;
    }

    @Override
    public boolean isFromSelf() {
        return sender.equals(IMSDKGlobalVariable.getCurrentUri());
    }

    public boolean isSaveDb() {
        return getBody().isSaveDb();
    }

    public boolean isBurn() {
        // True only when the header is present with non-empty text, because getHeader returns null
        // when it is absent.
        return !TextUtils.isEmpty(getHeader(HEADER_BURN));
    }

    /**
     * @return 阅后即焚消息阅读后保留的秒数
     */
    public int getBurnTime() {
        try {
            // A header of "5" gives 5 and " 0 " gives 1. A missing header makes trim throw
            // NullPointerException, and a non-number throws NumberFormatException; both are caught
            // below and give 10.
            return Math.max(1, Integer.parseInt(getHeader(HEADER_BURN).trim()));
        } catch (RuntimeException e) {
            return DEFAULT_BURN_TIME;
        }
    }

    private synchronized Map<String, String> headerMap() {
        if (mHeaderMap == null) {
            // The parsed map is copied so that addHeader can put into it.
            mHeaderMap = new LinkedHashMap<String, String>(IMSDKMessageUtils.getHeaderMap(headers));
        }
        return mHeaderMap;
    }

    @Override
    public synchronized String getHeader(String name) {
        // Names match ignoring case and the first match in header order wins, but addHeader stores
        // keys exactly as given, so "burn-after-read" and "Burn-After-Read" can both be present.
        for (Map.Entry<String, String> entry : headerMap().entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public Map<String, String> getHeaders() {
        return new LinkedHashMap<String, String>(headerMap());
    }

    public synchronized void addHeader(String name, String value) {
        // Putting an existing key keeps its original position.
        headerMap().put(name, value);
        StringBuilder sb = new StringBuilder();
        // headerMap() above has set mHeaderMap. The text is rebuilt as one "Name: value\r\n" line
        // per entry, the same format parseChatContent produces.
        for (Map.Entry<String, String> entry : mHeaderMap.entrySet()) {
            sb.append(entry.getKey()).append(": ").append(entry.getValue()).append("\r\n");
        }
        headers = sb.toString();
    }

    /**
     * 由收到的内容还原头部与正文
     */
    public synchronized void setRawMessage(String contentType, String headers, String content) {
        this.contentType = contentType == null ? "" : contentType;
        this.headers = headers == null ? "" : headers;
        this.content = content == null ? "" : content;
        // Dropping both views makes the next getHeader and getBody read the new text instead of
        // the old one.
        mHeaderMap = null;
        mBody = null;
    }

    /**
     * @return 发往服务端的内容：Content-Type 与其他头部各一行、空行、正文
     */
    @Override
    public String getRawMessage() {
        // With type T, headers "A: 1\r\n" and encoded body E, this gives "Content-Type: T\r\nA:
        // 1\r\n\r\nE". With no headers, the type line is followed directly by the blank line.
        return "Content-Type: " + contentType + "\r\n" + headers + "\r\n" + getBody().encode();
    }

    /**
     * 保存前取正文的最新编码
     */
    public void prepareSave() {
        // Without this call, body changes made after construction never reach the stored content
        // column.
        content = getBody().encode();
    }

    @Override
    public synchronized String getExtValue(String key) {
        try {
            // An unparsable ext gives null, the same as a missing key.
            JSONObject json = new JSONObject(ext);
            return json.has(key) ? json.getString(key) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    public synchronized void addExt(MessageExtDelayed messageExt) {
        try {
            JSONObject json = new JSONObject(ext);
            json.put(messageExt.getKey(), messageExt.getValue());
            ext = json.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 收到消息时消息体的业务处理
     */
    public ProcessorResult processBusiness() {
        return getBody().processBusiness(this);
    }

    /**
     * 同一条消息：本地id相同
     */
    @Override
    public boolean equals(Object o) {
        // Two messages are equal only when both hold the same non-null local id.
        return o instanceof IMMessage && localMsgID != null && localMsgID.equals(((IMMessage) o).localMsgID);
    }

    @Override
    public int hashCode() {
        return localMsgID == null ? 0 : localMsgID.hashCode();
    }

    /**
     * 按时间先后，同时间按服务端id
     */
    @Override
    public int compareTo(IMMessage another) {
        // Comparing instead of subtracting keeps a large long difference from overflowing the int
        // result. For example, equal times with msgId 5 and 7 give -1.
        if (time != another.time) {
            return time < another.time ? -1 : 1;
        }
        return msgId < another.msgId ? -1 : (msgId == another.msgId ? 0 : 1);
    }

    @Override
    public String toString() {
        return "IMMessage{" + localMsgID + "," + conversationId + "," + contentType + ",msgId=" + msgId + ",status="
                + status + "}";
    }
}
