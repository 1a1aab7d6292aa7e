/*
 * One stored extension row for a conversation: the key is the extension interface name, and the
 * value is an encoded string. The row id is rebuilt as conversationId + ":" + extKey whenever
 * either part is set, so the two setters can be called in any order. Subclasses hold their state
 * in transient fields. prepareSave copies encode() into extValue before storage, and decode
 * rebuilds the state from a stored value.
 */
package nd.sdp.android.im.core.im.conversation.conversationExt;

import com.nd.android.coresdk.common.orm.frame.annotation.Id;
import com.nd.android.coresdk.common.orm.frame.annotation.NoAutoIncrement;
import com.nd.android.coresdk.common.orm.frame.annotation.Table;

import nd.sdp.android.im.sdk.im.conversation.IConversationExt;

/**
 * 会话的一项扩展信息，保存在表 ConversationExt 中：会话id、扩展接口名与编码后的值。
 * 子类的状态字段为 transient，保存前编码到 extValue，读出后由 decode 还原
 */
@Table(name = ConversationExt.TABLE_NAME)
public class ConversationExt implements IConversationExt {
    public static final String TABLE_NAME = "ConversationExt";

    @Id
    @NoAutoIncrement
    private String extId;
    private String conversationId = "";
    private String extKey = "";
    private String extValue = "";

    @Override
    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
        // For example, conversation "c1" with key "a.B" gives the row id "c1:a.B".
        extId = conversationId + ":" + extKey;
    }

    public String getExtKey() {
        return extKey;
    }

    /**
     * Package-private so that only ConversationExtFactory assigns keys, always the interface's
     * class name.
     */
    void setExtKey(String extKey) {
        this.extKey = extKey;
        extId = conversationId + ":" + extKey;
    }

    public String getExtValue() {
        return extValue;
    }

    /**
     * 保存前：当前状态编码到 extValue
     */
    public void prepareSave() {
        extValue = encode();
    }

    /**
     * @return 编码后的状态，子类覆盖
     */
    protected String encode() {
        // The base encode and decode just round-trip extValue unchanged. Subclasses override both
        // as a pair.
        return extValue;
    }

    /**
     * 由保存的值还原状态，子类覆盖
     */
    protected void decode(String value) {
        extValue = value;
    }
}
