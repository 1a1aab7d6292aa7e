/*
 * Resolves a conversation either by id or by contact and type, loads a first page of messages into
 * a list it shares with the view, and keeps that list in step with conversation events. Observer
 * callbacks are moved to the main thread through a Handler before the list is touched, and each
 * change ends with onMessagesChanged. The expected order is attachView, then start, then the send
 * methods, and finally destroy. destroy unregisters the observer, cancels the title load and drops
 * the view. Sends go through the conversation, and any failure is shown as a toast.
 */
package com.nd.module_im.im.presenter.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nd.android.coresdk.message.messageCreator.PictureMessageBuilder;
import com.nd.android.coresdk.message.messageCreator.TextMessageBuilder;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.R;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.friend.utils.FriendNameUtils;
import com.nd.module_im.im.presenter.ChatPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nd.sdp.android.im.core.im.messageImpl.SDPMessageImpl;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.observer.IConversationObserver;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 聊天：取得会话与最近消息，随会话的收发、删除、撤回更新列表，发送文字与图片
 */
public class ChatPresenterImpl implements ChatPresenter {

    /** 打开时显示的最近消息数 */
    public static final int PAGE_SIZE = 20;

    /**
     * Null before attachView and after destroy. Queued updates and title results check it and do
     * nothing when it is null.
     */
    protected View mView;
    protected IConversation mConversation;
    protected String mContactId;
    /**
     * This same list instance is handed to the view in onConversationReady. It is cleared and
     * refilled, never replaced, and is changed only on the main thread.
     */
    private final List<ISDPMessage> mMessages = new ArrayList<ISDPMessage>();
    /**
     * Bound to the main looper, so list changes run on the UI thread whatever thread the observer
     * is called on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Subscription mTitleSubscription;

    /**
     * Added in start and removed in destroy. Sends, receipts and recalls insert or replace a
     * message; deletes remove it.
     */
    private final IConversationObserver mObserver = new IConversationObserver() {
        @Override
        public void onMessageSend(final ISDPMessage message) {
            post(message, false);
        }

        @Override
        public void onMessageReceived(ISDPMessage message) {
            post(message, false);
        }

        @Override
        public void onMessageDeleted(ISDPMessage message, String conversationId) {
            post(message, true);
        }

        @Override
        public void onMessageRecalled(ISDPMessage message) {
            post(message, false);
        }
    };

    @Override
    public void attachView(View view) {
        mView = view;
    }

    /**
     * 在主线程上把消息加入（已有的替换）或移出列表
     */
    private void post(final ISDPMessage message, final boolean remove) {
        // A null message is dropped before anything is queued.
        if (message == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An update queued before destroy but run after it is discarded here.
                if (mView == null) {
                    return;
                }
                // indexOf uses the message's equals to find an updated copy of a message that is
                // already listed.
                int index = mMessages.indexOf(message);
                if (remove) {
                    if (index >= 0) {
                        mMessages.remove(index);
                    }
                } else if (index >= 0) {
                    // An existing entry is replaced at the same position, with no re-sort.
                    mMessages.set(index, message);
                } else {
                    // A new message is appended and the list is then sorted in the messages'
                    // natural order, so a message that arrives late still lands in its proper
                    // place.
                    mMessages.add(message);
                    Collections.sort(mMessages);
                }
                // Adding or replacing a message from someone else marks the whole conversation
                // read while a view is attached.
                if (!remove && !message.isFromSelf()) {
                    mConversation.setAllMessagesRead();
                }
                // The view scrolls to the end only for a newly added message. Example: a recall of
                // a listed message finds index 0 or higher, so the value passed is false.
                mView.onMessagesChanged(index < 0 && !remove);
            }
        });
    }

    @Override
    public void start(String contactId, String conversationId, EntityGroupType type) {
        // Kept first so it is set even on error. It is overwritten with the chatter URI once a
        // conversation is found.
        mContactId = contactId;
        // The conversation id is tried first. If the id is empty or finds nothing, the lookup
        // falls back to the contact and type.
        if (!TextUtils.isEmpty(conversationId)) {
            mConversation = _IMManager.instance.getConversation(conversationId);
        }
        if (mConversation == null && !TextUtils.isEmpty(contactId)) {
            mConversation = _IMManager.instance.getConversation(contactId, type);
        }
        // If both lookups fail, the view is told and nothing else is set up. mView must already be
        // attached here.
        if (mConversation == null) {
            mView.onConversationError();
            return;
        }
        // The contact id is normalized to the conversation's chatter so that the title lookup and
        // subclasses use the same id.
        mContactId = mConversation.getChatterURI();
        mMessages.clear();
        // One page is requested with offset 0 and size PAGE_SIZE, then sorted, so the display
        // order does not depend on the order in which messages are returned.
        mMessages.addAll(mConversation.getMoreMessages(0, PAGE_SIZE));
        Collections.sort(mMessages);
        // Events are listened to only after the initial list has been filled.
        mConversation.addConversationObserver(mObserver);
        mConversation.setAllMessagesRead();
        // hasMore is true when at least PAGE_SIZE messages were loaded. Example: 20 gives true, 19
        // gives false.
        mView.onConversationReady(mConversation, mMessages, mMessages.size() >= PAGE_SIZE);
        loadTitle();
    }

    /**
     * 标题：个人的显示名、群名或应用代理名
     */
    private void loadTitle() {
        // The name source depends on the kind of conversation: the group cache for groups, the
        // agent cache for app agents, and otherwise a person's display name.
        Observable<CharSequence> title;
        if (mConversation.getEntityGroupType() == EntityGroupType.GROUP) {
            title = ContactCacheManagerProxy.getInstance().getDisplayName(ContactCacheType.GROUP, mContactId);
        } else if (mConversation.getChatterEntity() == MessageEntity.APP_AGENT) {
            title = ContactCacheManagerProxy.getInstance().getDisplayName(ContactCacheType.AGENT, mContactId);
        } else {
            title = FriendNameUtils.getDisplayName(true, mContactId);
        }
        // The name is resolved on the IO thread and delivered on the main thread. It is ignored if
        // the view has gone by then.
        mTitleSubscription = title.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence text) {
                        if (mView != null) {
                            mView.setTitle(text);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors are swallowed, so the title stays unchanged.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public IConversation getConversation() {
        return mConversation;
    }

    @Override
    public void sendText(String text) {
        // Whitespace-only text is not sent. Text that is not blank is sent without trimming.
        if (mConversation == null || TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        send(SDPMessageImpl.wrap(new TextMessageBuilder().content(text).build()));
    }

    @Override
    public void sendPictures(List<String> paths) {
        if (mConversation == null || paths == null) {
            return;
        }
        // Each path is built and sent separately. If building one picture throws, a toast is shown
        // and the remaining paths are still sent.
        for (String path : paths) {
            try {
                send(SDPMessageImpl.wrap(new PictureMessageBuilder().byPath(path).build()));
            } catch (Exception e) {
                e.printStackTrace();
                mView.toast(R.string.im_chat_send_fail);
            }
        }
    }

    private void send(ISDPMessage message) {
        // A false return from sendMessage is reported with the same send-failure toast.
        if (!mConversation.sendMessage(message)) {
            mView.toast(R.string.im_chat_send_fail);
        }
    }

    @Override
    public void destroy() {
        // start may have failed to find a conversation, so there may be no observer to remove.
        if (mConversation != null) {
            mConversation.removeConversationObserver(mObserver);
        }
        if (mTitleSubscription != null) {
            mTitleSubscription.unsubscribe();
        }
        // Cleared last, so any pending posts and title results become no-ops.
        mView = null;
    }
}
