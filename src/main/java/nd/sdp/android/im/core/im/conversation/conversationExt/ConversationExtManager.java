/*
 * Per-conversation cache of extension objects keyed by interface. getExtraInfo creates one lazily
 * through the factory, and apply replaces one with an object decoded from a stored row. The
 * methods are synchronized, so two threads asking for the same interface at once receive the same
 * instance.
 */
package nd.sdp.android.im.core.im.conversation.conversationExt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一个会话的各项扩展信息，按扩展接口取，没有时新建
 */
public class ConversationExtManager {
    private final String mConversationId;
    private final Map<Class, ConversationExt> mExts = new ConcurrentHashMap<Class, ConversationExt>();

    public ConversationExtManager(String conversationId) {
        mConversationId = conversationId;
    }

    public String getConversationId() {
        return mConversationId;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getExtraInfo(Class<T> extInterface) {
        ConversationExt ext = mExts.get(extInterface);
        if (ext == null) {
            ext = ConversationExtFactory.INSTANCE.create(extInterface);
            if (ext == null) {
                // The interface has no registered class, so nothing is cached and the next call
                // tries again.
                return null;
            }
            ext.setConversationId(mConversationId);
            mExts.put(extInterface, ext);
        }
        return (T) ext;
    }

    /**
     * 保存的扩展行：属于本会话时还原为对应的扩展
     */
    public synchronized void apply(ConversationExt row) {
        // Rows for other conversations and rows with unregistered keys are ignored. This lets
        // callers pass every stored row.
        if (row == null || !mConversationId.equals(row.getConversationId())) {
            return;
        }
        Class extInterface = ConversationExtFactory.INSTANCE.getInterface(row.getExtKey());
        if (extInterface == null) {
            return;
        }
        ConversationExt ext = ConversationExtFactory.INSTANCE.create(extInterface);
        ext.setConversationId(mConversationId);
        ext.decode(row.getExtValue());
        // Replaces any existing object. Callers still holding the earlier instance will not see
        // the decoded state.
        mExts.put(extInterface, ext);
    }

    public synchronized void clear() {
        mExts.clear();
    }
}
