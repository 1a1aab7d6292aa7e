/*
 * Converts core IIMConversation objects into ConversationImpl wrappers and caches one wrapper per
 * local conversation id, so repeated translations return the same instance. The wrapper class is
 * picked by entity group type value: P2P maps to ConversationImpl_P2P, GROUP and CNF map to
 * ConversationImpl_GRP, and registerConversation can add or replace entries. The first list
 * translation loads all extension rows from the database, applies them to every wrapper and sets
 * extInitialized; wrappers created after that load their own extensions. A removal listener evicts
 * wrappers from the cache, and clear() resets both the cache and the flag.
 */
package nd.sdp.android.im.core.im.conversation;

import android.util.Log;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.tools.ArrayUtils;
import com.nd.android.coresdk.conversation.ConversationNotifier;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.conversation.interfaces.OnConversationRemovedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import nd.sdp.android.im.core.im.conversation.conversationExt.ConversationExt;
import nd.sdp.android.im.core.utils.IMReflectUtils;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

public class ConversationTransfer {

    /**
     * Keyed by local conversation id, never by server id; the removal listener relies on this when
     * it falls back to a search by value.
     */
    private static final ConcurrentHashMap<String, ConversationImpl> conversationCache =
            new ConcurrentHashMap<>();

    private static HashMap<Integer, Class<? extends ConversationImpl>> entityTypeClasses =
            new HashMap<>();

    static {
        entityTypeClasses.put(EntityGroupType.P2P.getValue(), ConversationImpl_P2P.class);
        entityTypeClasses.put(EntityGroupType.GROUP.getValue(), ConversationImpl_GRP.class);
        entityTypeClasses.put(EntityGroupType.CNF.getValue(), ConversationImpl_GRP.class);

        //会话移除回调, 移除子会话
        ConversationNotifier.setRemoveListener(new OnConversationRemovedListener() {
            @Override
            public void remove(String conversationId) {
                if (conversationId == null) {
                    return;
                }

                //会话ID和本地会话ID一致，按本地会话ID移除
                if (conversationCache.containsKey(conversationId)) {
                    conversationCache.remove(conversationId);
                } else {
                    Log.d("ConversationTransfer", "remove by conversationId： " + conversationId);
                    //会话ID和本地会话ID不一致，取值匹配移除
                    for (ConversationImpl conversationImpl : conversationCache.values()) {
                        if (conversationId.equals(conversationImpl.getConversationId())) {
                            conversationCache.remove(conversationImpl.getBean().getLocalConversationId());
                            return;
                        }
                    }
                }

                Log.d("ConversationTransfer", "after remove: " + conversationCache.size());
            }
        });
    }

    /**
     * A later registration for the same value replaces the earlier class.
     */
    public static void registerConversation(int entityGroupTypeValue, Class<? extends ConversationImpl> conversationImpl) {
        entityTypeClasses.put(entityGroupTypeValue, conversationImpl);
    }

    public static <T extends IIMConversation> ConversationImpl translate(T in) {
        if (null == in) {
            return null;
        }
        // The cast requires the input to be an IMConversationImpl, since the cache key comes from
        // its bean.
        String localConversationId = ((IMConversationImpl) in).getBean().getLocalConversationId();
        ConversationImpl out = conversationCache.get(localConversationId);
        if (out == null) {
            Class<? extends ConversationImpl> constructor = entityTypeClasses.get(in.getEntityGroupTypeValue());
            // Unknown entity types yield null and nothing is cached for them.
            if (constructor == null) {
                return null;
            }
            // The chosen class must declare a constructor that takes the core conversation as its
            // only argument.
            out = (ConversationImpl) IMReflectUtils.createByConstructor(constructor, new Object[]{in});
            // Before the first list translation this step is skipped, because the bulk pass
            // applies extensions from the rows it loads.
            if (extInitialized) {
                Log.d("ConversationTransfer", "translate: init conversation ext by new");
                out.initConversationExt();
            }

            conversationCache.put(localConversationId, out);
        }
        return out;
    }

    private static boolean extInitialized = false;

    public static <T extends IIMConversation> List<IConversation> translate(List<T> in) {
        if (ArrayUtils.isEmpty(in)) {
            return new ArrayList<>();
        }
        long startTime = System.currentTimeMillis();
        List<IConversation> out = new ArrayList<>();
        List<ConversationExt> extInfoList = null;
        // Only the first list translation reads the extension table; later calls leave extInfoList
        // null.
        if (!extInitialized) {
            Log.d("ConversationTransfer", "translate: init conversation ext first time");
            extInfoList = Instance.get(ConversationExtDBOperator.class).getAllConversationExtInfo();
        }

        for (T t : in) {
            ConversationImpl conversationT = translate(t);
            if (conversationT == null) {
                continue;
            }
            //首次读取会话列表，初始化会话扩展信息
            if (extInfoList != null) {
                // Each wrapper is offered every loaded row, so 50 conversations and 200 rows make
                // 10,000 applyConversationExt calls.
                for (ConversationExt ext : extInfoList) {
                    conversationT.applyConversationExt(ext);
                }
            }
            out.add(conversationT);
        }
        // Set once the list has been processed, so later new wrappers initialize their extensions
        // in translate(T).
        extInitialized = true;
        Log.d("ConversationTransfer",
                "translate: " + in.size() + ",time = " + (System.currentTimeMillis() - startTime) + ",thread:" + Thread.currentThread());
        return out;
    }

    /**
     * After clearing, the next list translation reloads extension rows from the database.
     */
    public static void clear() {
        conversationCache.clear();
        extInitialized = false;
    }
}
