/*
 * A row that records one confirmed inbox message; InboxDbOperator saves these rows and reads
 * msgTime back from them.
 */
package com.nd.android.coresdk.message.messageComplete;

import com.nd.android.coresdk.common.orm.frame.annotation.Id;
import com.nd.android.coresdk.common.orm.frame.annotation.NoAutoIncrement;
import com.nd.android.coresdk.common.orm.frame.annotation.Table;

/**
 * 已确认的收件箱消息：收件箱id、消息时间（秒）与处理说明
 */
@Table(name = "InboxItem")
public class InboxItem {
    /**
     * The caller sets the server inbox id as the primary key; the database does not generate it.
     */
    @Id
    @NoAutoIncrement
    private long inboxId;
    private long msgTime;
    private String tag;

    public void setInboxId(long inboxId) {
        this.inboxId = inboxId;
    }

    public long getInboxId() {
        return inboxId;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
