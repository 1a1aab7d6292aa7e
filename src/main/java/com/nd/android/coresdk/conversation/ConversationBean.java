/*
 * Entity mapped to the Conversation table, with localConversationId as a string primary key that
 * does not auto-increment. The setters turn null strings into empty strings. lastMsgTime is the
 * column that conversation queries sort by.
 */
package com.nd.android.coresdk.conversation;

import android.text.TextUtils;

import com.nd.android.coresdk.common.orm.frame.annotation.Column;
import com.nd.android.coresdk.common.orm.frame.annotation.Id;
import com.nd.android.coresdk.common.orm.frame.annotation.NoAutoIncrement;
import com.nd.android.coresdk.common.orm.frame.annotation.Table;

import java.util.UUID;

/**
 * 会话的数据，保存在表 Conversation 中。
 * 本地id在创建时确定；服务端id未知时为空，取得后两者都保存
 */
@Table(name = ConversationBean.TABLE_NAME)
public class ConversationBean {
    public static final String TABLE_NAME = "Conversation";

    @Id
    @NoAutoIncrement
    @Column(column = "localConversationId")
    private String localConversationId;
    /**
     * Starts as "" and is filled by setConversationId; while it is empty,
     * IMConversationImpl.getConversationId returns the local id.
     */
    private String conversationId = "";
    /** 对方的 uri（点对点）或群号 */
    private String contactId = "";
    /**
     * Entity group type; ConversationDbOperator queries rows with values 1 and 0 here.
     */
    private int entityGroupValue;
    private String entityGroupId = "";
    private int contactType;
    private long lastMsgTime;

    private ConversationBean() {
    }

    /**
     * @param localConvId 已知的会话id，为空时生成一个本地id
     * @param uri         对方的 uri 或群号
     * @param type        实体组类型
     */
    public ConversationBean(String localConvId, String uri, int type) {
        // Without a known id, a local id of "local_" plus a random UUID is made; with a known id,
        // both ids are set to it, so a lookup on either column finds the row.
        if (TextUtils.isEmpty(localConvId)) {
            localConversationId = "local_" + UUID.randomUUID().toString();
        } else {
            localConversationId = localConvId;
            conversationId = localConvId;
        }
        // Stored as given, so unlike the setter-backed fields it can be null.
        contactId = uri;
        entityGroupValue = type;
    }

    public String getLocalConversationId() {
        return localConversationId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        // Null is stored as "", so once set this field is never null.
        this.conversationId = conversationId == null ? "" : conversationId;
    }

    public String getContactId() {
        return contactId;
    }

    public int getEntityGroupValue() {
        return entityGroupValue;
    }

    public String getEntityGroupId() {
        return entityGroupId;
    }

    public void setEntityGroupId(String entityGroupId) {
        // Null is stored as "", the same as the initial value.
        this.entityGroupId = entityGroupId == null ? "" : entityGroupId;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }
}
