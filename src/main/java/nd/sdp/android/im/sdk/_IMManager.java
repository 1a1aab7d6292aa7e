/*
 * Singleton entry point of the IM SDK. init runs one-time setup of the core SDK, the group manager
 * and two callback listeners, then starts IM when a user is already signed in. Conversation
 * lookups go through ConversationManager, and ConversationTransfer turns core conversations into
 * the public IConversation type. logout ends the IM session and then empties the conversation,
 * group and friend caches. The two nested listeners react to core callbacks: one forwards partner
 * read receipts to point-to-point conversations, and the other syncs my groups on a background
 * thread after each successful login.
 */
package nd.sdp.android.im.sdk;

import android.content.Context;
import android.util.Log;

import com.nd.android.coresdk.CoreSdkImpl;
import com.nd.android.coresdk.business.CoreBusinessManager;
import com.nd.android.coresdk.business.ip.MultiLogin;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.ConversationNotifier;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.MessageDispatcher;
import com.nd.android.coresdk.message.search.builder.MessageSeekBuilder;
import com.nd.android.coresdk.message.search.interfaces.IMessageSeekBuilder;
import com.nd.sdp.im.common.utils.rx.RxJavaUtils;
import com.nd.sdp.im.imcore.IMCore;
import com.nd.sdp.im.imcore.callback.IOnLoginStatusChangedListener;
import com.nd.sdp.im.imcore.callback.IOnMessageReadListener;
import com.nd.sdp.im.transportlayer.aidl.outstream.ConvReadCursor;
import com.nd.smartcan.accountclient.UCManager;

import java.util.Collections;
import java.util.List;

import nd.sdp.android.im.core.im.conversation.ConversationImpl;
import nd.sdp.android.im.core.im.conversation.ConversationImpl_P2P;
import nd.sdp.android.im.core.im.conversation.ConversationTransfer;
import nd.sdp.android.im.sdk.friend.MyFriends;
import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupCacheManager;
import nd.sdp.android.im.sdk.group.GroupManager;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * IM SDK 的入口：初始化、登录与退出 IM，会话、群与好友
 */
public enum _IMManager {
    instance;

    private static final String TAG = "_IMManager";
    /**
     * Read and written only inside the lock on this instance; it is set before the setup calls
     * run, so later init calls skip setup.
     */
    private boolean mInitialized;

    /**
     * 初始化 SDK（只做一次）；已有登录的用户时登录 IM
     */
    public void init(Context context) {
        // The lock makes concurrent first calls run the setup once.
        synchronized (this) {
            if (!mInitialized) {
                mInitialized = true;
                CoreSdkImpl.init(context);
                GroupManager.getInstance().init(context.getApplicationContext());
                GroupManager.getInstance().registerDataProvider(context.getApplicationContext());
                // Listeners are added only inside the guarded block; registering them on every
                // init would deliver each callback several times.
                IMCore.instance.getCallbackService().addMessageReadListener(new PartnerReadListener());
                IMCore.instance.getCallbackService().addLoginStatusChangedListener(new GroupSyncListener());
            }
        }
        // This runs on every init call, outside the lock, so a repeated init with a signed-in user
        // calls startIM again.
        if (UCManager.getInstance().getCurrentUser() != null) {
            startIM();
        }
    }

    public void startIM() {
        CoreSdkImpl.startIM();
    }

    public void stopIM() {
        CoreSdkImpl.stopIM();
    }

    /**
     * 退出账号：退出 IM，清除本账号的会话、群与好友缓存
     */
    public void logout() {
        // The core logout runs first, and the local caches are cleared after it, so nothing cached
        // for this account remains for the next login.
        CoreSdkImpl.logout();
        ConversationTransfer.clear();
        GroupManager.getInstance().logout();
        GroupCacheManager.getInstance().clear();
        FriendCacheManager.getInstance().clear();
    }

    /**
     * @param conversationId 会话id（服务端或本地）
     * @return 会话，没有时为 null
     */
    public IConversation getConversation(String conversationId) {
        return ConversationTransfer.translate(Instance.get(ConversationManager.class).getConversation(conversationId));
    }

    /**
     * 与用户（点对点）或群（群号）的会话，没有时建立；群不在我的群中时为 null
     */
    public IConversation getConversation(String uri, EntityGroupType type) {
        // A lookup by uri and type value comes first; a conversation is created only when none
        // exists.
        ConversationManager manager = Instance.get(ConversationManager.class);
        IIMConversation conversation = manager.getConversationByUri(uri, type.getValue());
        if (conversation == null) {
            if (type == EntityGroupType.P2P) {
                // Point-to-point conversations are created with a null conversation id; the uri
                // and type identify them.
                conversation = manager.createConversation(null, uri, type.getValue());
            } else {
                Group group;
                // For groups the uri must be the numeric gid of a group in the local table: "1001"
                // looks up gid 1001, while "abc" fails to parse and leaves the result null.
                try {
                    group = MyGroups.getInstance().getLocalGroupByGid(Long.parseLong(uri));
                } catch (NumberFormatException e) {
                    group = null;
                }
                if (group != null) {
                    // The conversation is created with the conversation id recorded on the group,
                    // so it matches the group's conversation.
                    conversation = manager.createConversation(group.getConvid(), uri, type.getValue());
                }
            }
        }
        return ConversationTransfer.translate(conversation);
    }

    /**
     * @return 最近会话，最近有消息的在前
     */
    public List<IConversation> getAllConversations() {
        List<IIMConversation> conversations = Instance.get(ConversationManager.class).getAllRecentConversations();
        // Collections.sort reorders this list in place by the conversations' natural order, which
        // the method doc gives as most recent first.
        Collections.sort(conversations);
        return ConversationTransfer.translate(conversations);
    }

    /**
     * @return 最近会话列表的变化
     */
    public Observable<List<IConversation>> getConversationsObservable() {
        return ConversationNotifier.getConversations().map(new Func1<List<IIMConversation>, List<IConversation>>() {
            @Override
            public List<IConversation> call(List<IIMConversation> conversations) {
                // Each emitted list is sorted and converted the same way as in
                // getAllConversations.
                Collections.sort(conversations);
                return ConversationTransfer.translate(conversations);
            }
        });
    }

    public boolean removeConversation(String conversationId) {
        return Instance.get(ConversationManager.class).removeConversation(conversationId);
    }

    /**
     * @return IM 连接状态（1、3 为在线）
     */
    public Observable<Integer> getConnectionStatus() {
        return MessageDispatcher.instance.getIMConnectionStatus();
    }

    /**
     * @return 被其他端强制下线的通知
     */
    public Observable<Void> getForceOffline() {
        return MessageDispatcher.instance.getForceOffline();
    }

    public MultiLogin getMultiLogin() {
        // Fetches the multi-login business object registered with the core business manager.
        return Instance.get(CoreBusinessManager.class).getBusiness(MultiLogin.class);
    }

    public IMessageSeekBuilder getMessageSeekBuilder() {
        // Each call returns a new builder, so callers never share search state.
        return new MessageSeekBuilder();
    }

    public MyGroups getMyGroups() {
        return MyGroups.getInstance();
    }

    public MyFriends getMyFriends() {
        return MyFriends.getInstance();
    }

    /**
     * 对方的已读位置：点对点会话的已读回执
     */
    private static class PartnerReadListener implements IOnMessageReadListener {
        /**
         * Nothing is done for reads made by this account itself.
         */
        @Override
        public void onMessageReadBySelf(List<ConvReadCursor> readCursors) {
        }

        @Override
        public void onMessageReadByPartner(List<ConvReadCursor> readCursors) {
            // Each cursor carries a conversation id, the uri of the partner who read, a message id
            // and a read time.
            for (ConvReadCursor cursor : readCursors) {
                IIMConversation conversation = Instance.get(ConversationManager.class).getConversation(cursor.getConversationId());
                ConversationImpl impl = ConversationTransfer.translate(conversation);
                // Only point-to-point conversations whose chatter uri equals the cursor's uri are
                // notified; a null translation fails instanceof and is skipped.
                if (impl instanceof ConversationImpl_P2P && impl.getChatterURI().equals(cursor.getUri())) {
                    ((ConversationImpl_P2P) impl).notifyMessageBeRead(cursor.getMsgId(), cursor.getReadTime());
                }
            }
        }
    }

    /**
     * 登录 IM 后同步我的群
     */
    private static class GroupSyncListener implements IOnLoginStatusChangedListener {
        /**
         * Runs after every successful IM login; subscribeOn moves the sync to an io-scheduler
         * thread so the network request does not block the callback thread.
         */
        @Override
        public void onLoginSuccess(long loginTime, long serverTimeStamp) {
            RxJavaUtils.safeSubscribe(Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    // The group cache sync starts only after the group list has been replaced
                    // locally; on failure the local groups stay as they were and only a warning is
                    // logged.
                    if (MyGroups.getInstance().syncGroups()) {
                        GroupCacheManager.getInstance().initSync();
                    } else {
                        Log.w(TAG, "groups not synchronized");
                    }
                    // Completion is signalled in both branches, so the subscription always ends.
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()));
        }

        @Override
        public void onForceOffline() {
        }
    }
}
