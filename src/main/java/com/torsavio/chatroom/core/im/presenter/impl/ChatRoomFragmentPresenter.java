/*
 * Chat room presenter that adds room membership to the general chat presenter. initConversation
 * POSTs to the room's members resource on an IO thread and takes conv_id from the reply. It reuses
 * or creates a conference conversation for that id, then on the main thread stores it, runs
 * afterInitConversation and tells a host that implements SmartLiveMainCallback. Received messages
 * and newly sent messages are also offered as danmaku. onFinished DELETEs the current user's
 * membership in the background, and onDestroy cancels a join that is still pending.
 */
package com.torsavio.chatroom.core.im.presenter.impl;

import android.text.TextUtils;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.environmentConfig.CoreUrlConfig;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.torsavio.chatroom.core.im.constanct.EnumDescriptionParser;
import com.torsavio.chatroom.core.im.constanct.LoginChatRoomError;
import com.torsavio.chatroom.impl.im.fragment.SmartLiveChatFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nd.sdp.android.im.core.im.conversation.ConversationTransfer;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.ITextMessage;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 直播聊天室：进入聊天室（IM 的聊天室成员服务给出会议会话），在会议会话中收发，离开时退出
 */
public class ChatRoomFragmentPresenter extends ChatFragmentPresenter {

    /**
     * The same view passed to the superclass, kept here as IView for toasts, the host activity and
     * danmaku.
     */
    private IView mRoomView;
    /**
     * The pending join request. It is replaced on each initConversation and cancelled in
     * onDestroy, so a late reply is not delivered after unsubscribe.
     */
    private Subscription mLoginSubscription;

    @Override
    public void onViewAttached(IView view) {
        super.onViewAttached(view);
        mRoomView = view;
    }

    /**
     * Builds the members resource of one room from the core base URL; the join POSTs to it.
     */
    private static ClientResource members(String roomId) {
        return new ClientResource(CoreUrlConfig.getCoreUrl() + "/chatrooms/" + roomId + "/members");
    }

    /**
     * 进入聊天室 contactId（直播的群号）
     */
    @Override
    public void initConversation(final String roomId) {
        // Stored before the empty check, so an empty id also replaces the current contact id, and
        // onFinished then skips leaving.
        mContactId = roomId;
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        // Cancels an earlier join so that only the latest room's reply is applied.
        if (mLoginSubscription != null) {
            mLoginSubscription.unsubscribe();
        }
        mLoginSubscription = Observable.create(new Observable.OnSubscribe<IIMConversation>() {
            @Override
            public void call(Subscriber<? super IIMConversation> subscriber) {
                try {
                    // Blocking POST with an empty body. If the reply has no conv_id,
                    // String.valueOf yields the text "null" as the id.
                    Map<?, ?> result = members(roomId).post(new HashMap<String, Object>(), Map.class);
                    String convId = String.valueOf(result.get("conv_id"));
                    ConversationManager manager = Instance.get(ConversationManager.class);
                    // Reuses a cached conversation for this id. A conference-type one is created,
                    // with the room id passed along, only when none exists.
                    IIMConversation conversation = manager.getConversation(convId);
                    if (conversation == null) {
                        conversation = manager.createConversation(convId, roomId, EntityGroupType.CNF.getValue());
                    }
                    subscriber.onNext(conversation);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any failure, including HTTP errors from the POST, reaches the error callback
                    // on the main thread.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IIMConversation>() {
                    @Override
                    public void call(IIMConversation conversation) {
                        // Sets the conversation the superclass works with, then lets it finish its
                        // setup.
                        mConversation = ConversationTransfer.translate(conversation);
                        afterInitConversation();
                        // Only a host activity that implements SmartLiveMainCallback is told of
                        // success; other hosts get nothing.
                        if (mRoomView != null && mRoomView.getHostActivity() instanceof SmartLiveChatFragment.SmartLiveMainCallback) {
                            ((SmartLiveChatFragment.SmartLiveMainCallback) mRoomView.getHostActivity()).onLoginSuccess();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mRoomView != null) {
                            // Shown only while a view is attached. For example, a 404 becomes
                            // ROOM_ALREADY_END and that reason's text resource is toasted.
                            mRoomView.toast(EnumDescriptionParser.getErrorContentResBy(toError(throwable)));
                            checkConversation();
                        }
                    }
                });
    }

    /**
     * @return 进入失败的原因：聊天室不在、超时、不是成员、黑名单、人满，其余为一般错误
     */
    static LoginChatRoomError toError(Throwable throwable) {
        // Only a ResourceException that has a status is inspected: 404 gives ROOM_ALREADY_END, 403
        // gives NOT_CONV_MEMBER and 401 gives TOKEN_TIMEOUT. Every other code or throwable gives
        // BUSSINESS_ERROR, so IN_BLACK_LIST and EXCEED_MEMBER_LIMIT are not produced here.
        if (throwable instanceof ResourceException && ((ResourceException) throwable).getStatus() != null) {
            int code = ((ResourceException) throwable).getStatus().getCode();
            if (code == 404) {
                return LoginChatRoomError.ROOM_ALREADY_END;
            } else if (code == 403) {
                return LoginChatRoomError.NOT_CONV_MEMBER;
            } else if (code == 401) {
                return LoginChatRoomError.TOKEN_TIMEOUT;
            }
        }
        return LoginChatRoomError.BUSSINESS_ERROR;
    }

    @Override
    public void doReceiveMessage(List<MessageOperation> operationList) {
        super.doReceiveMessage(operationList);
        // Each received message, after the superclass has handled it, is offered as danmaku;
        // showDanmaku skips non-text messages.
        for (MessageOperation operation : operationList) {
            showDanmaku(operation.message, false);
        }
    }

    @Override
    public void doSendMessage(ISDPMessage message) {
        // Checked before sending, so a message already in the list shows no second danmaku. A new
        // message shows one only if the superclass actually added it.
        boolean isNew = !getSdpMessages().contains(message);
        super.doSendMessage(message);
        if (isNew && getSdpMessages().contains(message)) {
            showDanmaku(message, true);
        }
    }

    private void showDanmaku(ISDPMessage message, boolean self) {
        // Needs a text message and the concrete SmartLiveChatFragment as view; the fragment still
        // checks orientation and the display setting itself.
        if (message instanceof ITextMessage && mRoomView instanceof SmartLiveChatFragment) {
            ((SmartLiveChatFragment) mRoomView).showDanmaku(((ITextMessage) message).getText(), self);
        }
    }

    /**
     * 离开聊天室
     */
    @Override
    public void onFinished() {
        super.onFinished();
        // Copied into a final local for use on the IO thread.
        final String roomId = mContactId;
        // Leaves only when a room id was set and a join has succeeded; a failed or pending join
        // sends no DELETE.
        if (TextUtils.isEmpty(roomId) || mConversation == null) {
            return;
        }
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // DELETE of this user's membership. A ResourceException is only logged and
                    // completion is still signalled; other exceptions reach the empty onError
                    // below.
                    new ClientResource(CoreUrlConfig.getCoreUrl() + "/chatrooms/" + roomId + "/members/"
                            + UCManager.getInstance().getCurrentUserId()).delete();
                } catch (ResourceException e) {
                    e.printStackTrace();
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a join still in flight; the leave request from onFinished is not affected.
        if (mLoginSubscription != null) {
            mLoginSubscription.unsubscribe();
        }
    }
}
