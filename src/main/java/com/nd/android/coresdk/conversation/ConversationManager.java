/*
 * Keeps an in-memory map of conversations keyed by conversation id, fills it from the database at
 * construction, and answers lookups by id or by chatter URI from it. When a lookup misses the map,
 * it falls back to ConversationDbOperator and caches any row it finds. The map is built with
 * changeObserver, whose onChanged sends the current contents both to ConversationNotifier and to
 * this class's conversationsSubject, which getConversations exposes as lists. Creating a
 * conversation writes it to the database as well as the map, and removing a cached one deletes it
 * from both. Adding a conversation of entity-group type 0 whose chatter URI is a personal user
 * also starts a partner read-cursor query.
 */
package com.nd.android.coresdk.conversation;

import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.rx.ObservableHashMap;
import com.nd.android.coresdk.common.singleInstanceInterface.Removable;
import com.nd.android.coresdk.contact.ContactTypeManager;
import com.nd.android.coresdk.contact.interfaces.IContactType;
import com.nd.android.coresdk.conversation.db.ConversationDbOperator;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.android.coresdk.service.ConversationService;
import com.nd.android.coresdk.transportLayer.request.QueryPartnerReadCursorHelp;
import com.nd.sdp.im.imcore.IMCore;
import com.nd.sdp.im.imcore.message.ISendMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.PartnerInfo;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class ConversationManager implements Removable, ConversationService {
    /**
     * Declared above conversationCache because the map's initializer reads this field and field
     * initializers run in source order.
     */
    private DataSetObserver changeObserver = new DataSetObserver() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onChanged() {
            super.onChanged();
            ConversationNotifier.notifyConversationListChanged(conversationCache);
            // Emits the cache object itself, not a copy, so subscribers read its contents as they
            // are at that moment.
            ConversationManager.this.conversationsSubject.onNext(conversationCache);
        }
    };

    /**
     * Private; in this code instances are obtained through Instance.get. Every field initializer,
     * including the cache declared below, has run before this body.
     */
    private ConversationManager() {
        Log.d("ConversationManager", "ConversationManager: new instance");
        // The new map is built first, then the cache is cleared and refilled while the cache's own
        // monitor is held.
        synchronized (conversationCache) {
            // At most 200 rows are loaded here; other conversations are reached later through the
            // database fallbacks in getConversation and getConversationByUri.
            List<IIMConversation> conversations = ConversationDbOperator.getAllConversation(200);
            Map<String, IIMConversation> conversationMap = new HashMap<>();
            for (IIMConversation conversation : conversations) {
                // If two rows share an id, the later one wins.
                conversationMap.put(conversation.getConversationId(), conversation);
            }

            conversationCache.clear();
            conversationCache.putAll(conversationMap);
        }
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Live cache keyed by conversation id; updateConversationId moves an entry to a new key when
     * the id changes.
     */
    @NonNull
    private final ObservableHashMap<String, IIMConversation> conversationCache = new ObservableHashMap<>(changeObserver);

    /**
     * Replays the latest map to each new subscriber, and has no value until the observer first
     * fires.
     */
    private BehaviorSubject<Map<String, IIMConversation>> conversationsSubject = BehaviorSubject.create();

    public Observable<List<IIMConversation>> getConversations() {
        // Each emitted map is copied into a fresh list at mapping time, so callers can keep the
        // list while the cache changes.
        return conversationsSubject.asObservable().map(new Func1<Map<String, IIMConversation>, List<IIMConversation>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public List<IIMConversation> call(Map<String, IIMConversation> stringIIMConversationMap) {
                List<IIMConversation> conversations = new ArrayList<>();
                for (IIMConversation conversation : stringIIMConversationMap.values()) {
                    conversations.add(conversation);
                }
                return conversations;
            }
        });
    }

    @Override
    public IIMConversation getConversation(String convId) {
        if (TextUtils.isEmpty(convId)) {
            return null;
        }

        // On a cache miss the database row is cached. If there is no row, addConversation ignores
        // the null, null is returned, and the next call queries the database again.
        IIMConversation conversation = conversationCache.get(convId);
        if (conversation == null) {
            conversation = ConversationDbOperator.getConversation(convId);
            addConversation(conversation);
        }

        return conversation;
    }

    /**
     * Returns false only for an empty id; otherwise true, whether or not the conversation was
     * cached.
     */
    @Override
    public boolean removeConversation(String convId) {
        if (TextUtils.isEmpty(convId)) {
            return false;
        }

        IIMConversation conversation = conversationCache.get(convId);

        // Only a cached conversation is cleaned up. Its last message is marked read, its messages
        // and extra info are deleted, and its cache entry and database row are removed. The
        // listener then gets the bean's local id, which may differ from convId.
        if (conversation != null) {
            IMessage lastMessage = conversation.getConversationLastMessage();
            if (lastMessage != null) {
                // The cast requires the last message to be an ISendMessage.
                IMCore.instance.getMessageService().markMessageRead((ISendMessage) lastMessage);
            }
            ((IMConversationImpl) conversation).deleteAllMessageAndExtraInfo();
            conversationCache.remove(convId);
            ConversationDbOperator.deleteConversation(convId);
            ConversationNotifier.notifyConversationRemoved(((IMConversationImpl) conversation).getBean().getLocalConversationId());
        } else {
            // For an uncached id nothing is deleted; listeners are told with convId as given.
            ConversationNotifier.notifyConversationRemoved(convId);
        }

        return true;
    }

    /**
     * Re-keys an entry from its local id to its current id. Example: an entry under local id L
     * moves to key C once getConversationId() returns C. The database is not touched here.
     */
    public void updateConversationId(IMConversationImpl conversationImpl) {
        ConversationBean bean = conversationImpl.getBean();
        conversationCache.remove(bean.getLocalConversationId());
        conversationCache.put(conversationImpl.getConversationId(), conversationImpl);
    }

    /**
     * 获取所有的最近会话
     */
    @Override
    public List<IIMConversation> getAllRecentConversations() {
        // A snapshot of the cache values; later cache changes do not alter the returned list.
        List<IIMConversation> conversations = new ArrayList<>();
        conversations.addAll(conversationCache.values());

        return conversations;
    }

    /**
     * 获取所有组会话
     */
    public List<IIMConversation> getAllGroupConversations() {
        List<IIMConversation> conversations = new ArrayList<>();
        // Reads straight from the database, capped at 200, not from the cache.
        conversations.addAll(ConversationDbOperator.getAllGroupConversation(200));

        return conversations;
    }

    /**
     * An empty uri gives null. A conversation found by localConvId, in the cache or then the
     * database, is returned unchanged even if its uri or type differ.
     */
    @Override
    public IIMConversation createConversation(@Nullable String localConvId, @NonNull String uri, int type, int... contactTypes) {
        if (TextUtils.isEmpty(uri)) {
            Log.e("ConversationManager", "createConversation error: contact id is null");
            return null;
        }

        // An empty localConvId makes getConversation return null, so a new conversation is built
        // in that case.
        IIMConversation conversation = getConversation(localConvId);
        if (conversation == null) {
            ConversationBean bean = new ConversationBean(localConvId, uri, type);
            // The first vararg sets the contact type. Without varargs, type 0 asks
            // ContactTypeManager to match the uri; any other type leaves the bean's default.
            if (contactTypes != null && contactTypes.length != 0) {
                bean.setContactType(contactTypes[0]);
            } else if (type == 0) {
                IContactType contactType = Instance.get(ContactTypeManager.class).getTypeByUri(uri);
                if (contactType != null) {
                    bean.setContactType(contactType.getType());
                }
            }

            conversation = IMConversationImpl.createInstance(bean);

            // createInstance may return null, in which case nothing is saved or cached.
            if (conversation != null) {
                if (conversation instanceof IMConversationImpl) {
                    // The row is persisted before the conversation enters the cache, where the put
                    // may fire changeObserver.
                    ConversationDbOperator.saveOrUpdateConversation((IMConversationImpl) conversation);
                }
                addConversation(conversation);
            }
        }

        return conversation;
    }

    // 添加会话到内存缓存
    private boolean addConversation(IIMConversation conversation) {
        // Returns true only when the conversation was newly put into the cache.
        if (conversation == null) {
            return false;
        }
        // A conversation the map reports as present is neither re-added nor queried again.
        if (conversationCache.contains(conversation)) {
            return false;
        }

        Log.d("ConversationTransfer", "addConversation: " + conversation.getConversationId());

        conversationCache.put(conversation.getConversationId(), conversation);

        // The read-cursor query for the partner starts as the conversation enters the cache;
        // getPartnerReadCursorBatch uses the same filter.
        if (conversation.getEntityGroupTypeValue() == 0
                && IMSDKMessageUtils.isPersonalUser(conversation.getChatterURI()))
        {
            QueryPartnerReadCursorHelp.queryReadCursor(conversation.getConversationId(), conversation.getChatterURI());
        }

        return true;
    }

    /**
     * packetId is compared with each conversation's chatter URI, and type with its entity-group
     * type. A database hit is cached.
     */
    @Override
    public IIMConversation getConversationByUri(String packetId, int type) {
        if (TextUtils.isEmpty(packetId)) {
            return null;
        }

        IIMConversation result = getConversationByUriFromCache(packetId, type);
        if (result == null) {
            result = ConversationDbOperator.getConversationByUri(packetId, type);
            addConversation(result);
        }

        return result;
    }

    // 根据uri查找缓存中的会话
    public IIMConversation getConversationByUriFromCache(String uri, int type) {
        // Scans a copied list of the values, not the map itself, and returns the first
        // conversation whose chatter URI and entity-group type both match. Example: uri U with
        // type 0 skips a type-1 conversation for U.
        if (!TextUtils.isEmpty(uri)) {
            if (this.conversationCache.isEmpty()) {
                return null;
            }

            List<IIMConversation> conversations = new ArrayList<>();
            conversations.addAll(conversationCache.values());
            for (IIMConversation conversation : conversations) {
                if (conversation != null) {
                    if (uri.equals(conversation.getChatterURI()) && conversation.getEntityGroupTypeValue() == type) {
                        return conversation;
                    }
                }
            }
        }
        return null;
    }

    public void triggerChangeList() {
        // Fires the observer directly, pushing the current cache to both streams without changing
        // the map.
        this.changeObserver.onChanged();
    }

    public List<IIMConversation> getAllAgentConversation() {
        List<IIMConversation> conversations = new ArrayList<>();
        conversations.addAll(ConversationDbOperator.getAllAgentConversation(200));
        return conversations;
    }

    public void clear() {
        // Empties only the cache; database rows remain and come back through the lookup fallbacks.
        conversationCache.clear();
    }

    public void getPartnerReadCursorBatch() {
        // Works on the cache only. It returns early when the cache is empty, but sends an empty
        // list when no conversation passes the filter.
        List<IIMConversation> conversations = getAllRecentConversations();
        if (conversations.isEmpty()) {
            return;
        }

        List<PartnerInfo> list = new ArrayList<>();
        for (IIMConversation conversation : conversations) {
            if (conversation.getEntityGroupTypeValue() == 0
                    && IMSDKMessageUtils.isPersonalUser(conversation.getChatterURI()))
            {
                list.add(new PartnerInfo(conversation.getConversationId(), conversation.getChatterURI()));
            }
        }

        // All qualifying partners go out in one request.
        QueryPartnerReadCursorHelp.queryReadCursorBatch(list);
    }

    /**
     * Cache only, with no database fallback, unlike getConversation.
     */
    public IIMConversation getConversationFromCache(String convId) {
        if (TextUtils.isEmpty(convId)) {
            return null;
        }
        return conversationCache.get(convId);
    }
}
