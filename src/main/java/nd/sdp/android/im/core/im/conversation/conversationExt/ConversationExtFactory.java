/*
 * Enum singleton mapping extension interfaces to their ConversationExt classes. create builds a
 * new instance by reflection and stamps it with the interface's class name as key. getInterface
 * goes the other way, from a stored key back to a registered interface. The constructor registers
 * only the receipt extension; other pairs must be added through addMap.
 */
package nd.sdp.android.im.core.im.conversation.conversationExt;

import com.nd.sdp.im.common.utils.reflect.ReflectUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nd.sdp.android.im.sdk.im.conversation.IConversationExt_Receipt;

/**
 * 扩展接口与其实现类的登记；扩展以接口的类名保存
 */
public enum ConversationExtFactory {
    INSTANCE;

    /**
     * Concurrent map, so addMap may run while other threads look up entries.
     */
    private final Map<Class, Class<? extends ConversationExt>> mClasses = new ConcurrentHashMap<Class, Class<? extends ConversationExt>>();

    ConversationExtFactory() {
        addMap(IConversationExt_Receipt.class, ConversationExt_Receipt.class);
    }

    public void addMap(Class extInterface, Class<? extends ConversationExt> extClass) {
        // Registering the same interface again replaces the earlier class.
        mClasses.put(extInterface, extClass);
    }

    /**
     * @return 接口的一个新扩展，没有登记时为 null
     */
    public ConversationExt create(Class extInterface) {
        Class<? extends ConversationExt> extClass = mClasses.get(extInterface);
        if (extClass == null) {
            return null;
        }
        // Needs a no-argument constructor on the extension class.
        ConversationExt ext = ReflectUtils.createNoArgumentInstanceFromClass(extClass);
        ext.setExtKey(extInterface.getName());
        return ext;
    }

    /**
     * @return 以接口类名保存的扩展的接口，没有登记时为 null
     */
    public Class getInterface(String extKey) {
        // Linear scan comparing fully qualified names, so any key that no registered interface
        // produced returns null.
        for (Class extInterface : mClasses.keySet()) {
            if (extInterface.getName().equals(extKey)) {
                return extInterface;
            }
        }
        return null;
    }
}
