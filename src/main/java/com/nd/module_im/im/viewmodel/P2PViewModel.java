/*
 * Builds the recent-list row for a one-to-one conversation. Name and avatar come from the friend's
 * person entity. The read indicator combines three streams: the peer's receipt position, the local
 * unread count and the id of the latest message that can carry a receipt. Callers must pass a P2P
 * conversation, because the read-status methods cast to it.
 */
package com.nd.module_im.im.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.friend.utils.FriendNameUtils;
import com.nd.module_im.im.adapter.ConversationItemTypes;
import com.nd.module_im.im.fragment.ChatFragment;
import com.nd.module_im.im.fragment.ChatFragment_P2P;
import com.nd.module_im.im.util.MessageUtils;

import java.util.concurrent.TimeUnit;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.conversation.IConversationExt_Receipt;
import nd.sdp.android.im.sdk.im.conversation.IConversation_P2P;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func3;

public class P2PViewModel extends BaseConversationViewModel {

    public P2PViewModel(@NonNull IConversation conversation, @NonNull String chatterId) {
        super(conversation, chatterId);
    }

    @Override
    @NonNull
    public Observable<CharSequence> getTitle(Context context, boolean isListening) {
        // Delegates to the friend name lookup, passing the listening flag through.
        return FriendNameUtils.getDisplayName(isListening, chatterId);
    }

    @Override
    public void loadAvatar(ImageView imageView) {
        AvatarManger.instance.displayAvatar(MessageEntity.PERSON, chatterId, imageView, true);
    }

    @Override
    public void clickAvatar(View view) {
        AvatarManger.instance.clickAvatar(MessageEntity.PERSON, chatterId, view.getContext());
    }

    @Override
    public Class<? extends ChatFragment> getChatClass() {
        return ChatFragment_P2P.class;
    }

    @Override
    public Observable<Boolean> getLastMessageReadStatus(Context context, int index) {
        Observable<ArrayMap<String, Object>> latestMsgInfo = getLatestMsgInfo(context, index);
        // The cast throws ClassCastException if the held conversation is not a P2P conversation.
        return computeReadStatus((IConversation_P2P) getConversation(), latestMsgInfo);
    }

    /**
     * 计算P2P会话的已读状态
     */
    @NonNull
    public Observable<Boolean> computeReadStatus(final IConversation_P2P conversation,
                                                 Observable<ArrayMap<String, Object>> latestMsgInfo) {
        // Emits only once all three sources have emitted, and the 300 ms debounce collapses bursts
        // of changes into the last result.
        return Observable.combineLatest(
                getReceiptMsgIdObservable(conversation),
                getUnreadCount(),
                latestMsgInfo.filter(new Func1<ArrayMap<String, Object>, Boolean>() {
                    @Override
                    public Boolean call(ArrayMap<String, Object> stringObjectArrayMap) {
                        // Empty info maps are skipped, so no latest id is produced until real
                        // message info arrives.
                        return !stringObjectArrayMap.isEmpty();
                    }
                }).switchMap(
                        new Func1<ArrayMap<String, Object>, Observable<Long>>() {

                            @Override
                            public Observable<Long> call(ArrayMap<String, Object> stringObjectArrayMap) {
                                ISDPMessage msg = (ISDPMessage) stringObjectArrayMap.get("msg");
                                String uri = conversation.getChatterURI();
                                // The message id is used only for messages that can carry receipts
                                // and for chatters other than the literal URI and the no-receipt
                                // chatter URI; every other case maps to -1.
                                if (msg != null && !MessageUtils.isNoReceiptMessage(msg) &&
                                        !uri.equals("281474976720003") &&
                                        !uri.equals(MessageUtils.getNoReceiptChatterUri())) {
                                    return Observable.just(msg.getMsgId());
                                } else {
                                    return Observable.just(-1L);
                                }
                            }
                        }), new Func3<Long, Integer, Long, Boolean>() {
                    @Override
                    public Boolean call(Long receiptMsgId, Integer unreadCnt, Long latestMsgId) {
                        // Any unread message forces false.
                        if (unreadCnt > 0) {
                            return false;
                        }
                        // Receipt 0 means no receipt position is known: a latest id of 120 gives
                        // true, and -1 gives false.
                        if (receiptMsgId == 0) {
                            return latestMsgId > 0;
                        }
                        // With receipt 100: latest 120 gives true, while latest 90 or -1 gives
                        // false.
                        return receiptMsgId > 0 && latestMsgId > 0 && latestMsgId > receiptMsgId;
                    }
                })
                .debounce(300, TimeUnit.MILLISECONDS);
    }

    /**
     * Merges live receipt updates with the current receipt position read once at subscription, so
     * combineLatest gets a starting value without waiting for a receipt event.
     */
    private Observable<Long> getReceiptMsgIdObservable(final IConversation_P2P conversation) {
        //对方已读消息该会话已读位置
        return conversation.getReceiptObservable()
                .switchMap(new Func1<IConversationExt_Receipt, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(IConversationExt_Receipt receipt) {
                        return Observable.just(receipt.getMsgId());
                    }
                })
                .mergeWith(Observable.create(new Observable.OnSubscribe<Long>() {
                    @Override
                    public void call(Subscriber<? super Long> subscriber) {
                        IConversationExt_Receipt data = conversation.getExtraInfo(IConversationExt_Receipt.class);
                        // A missing receipt extra is reported as 0, the value computeReadStatus
                        // treats as no receipt position.
                        subscriber.onNext(data == null ? 0L : data.getMsgId());
                        subscriber.onCompleted();
                    }
                }));
    }

    @Override
    public int getItemType() {
        // Always the plain conversation row type.
        return ConversationItemTypes.CONVERSATION;
    }
}
