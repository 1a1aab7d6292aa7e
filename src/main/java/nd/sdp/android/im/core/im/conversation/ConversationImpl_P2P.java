/*
 * One-to-one conversation wrapper that builds its own extension manager and exposes the server
 * conversation id, the peer's online status, a lazily created message burner, and read-receipt
 * updates. When the cached bean has no server conversation id yet, the constructor registers a
 * broadcast receiver for it. When a matching broadcast arrives, the receiver moves picture keys
 * and extension rows from the local id to the server id, rebuilds the extension manager, reloads
 * extensions and unregisters itself. notifyMessageBeRead updates and saves the receipt extension,
 * then pushes it to receiptSubject, which getReceiptObservable exposes.
 */
package nd.sdp.android.im.core.im.conversation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.nd.android.coresdk.business.CoreBusinessManager;
import com.nd.android.coresdk.business.burnMessage.BurnMessage;
import com.nd.android.coresdk.business.queryOnlineStatus.QueryOnlineStatus;
import com.nd.android.coresdk.business.queryOnlineStatus.UserOnlineInfo;
import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.conversation.ConversationBean;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl_P2P;

import nd.sdp.android.im.core.im.conversation.conversationExt.ConversationExtManager;
import nd.sdp.android.im.core.im.conversation.conversationExt.ConversationExt_Receipt;
import nd.sdp.android.im.core.orm.messageDb.PictureKeyTableOperator;
import nd.sdp.android.im.sdk.im.conversation.IConversationExt_Receipt;
import nd.sdp.android.im.sdk.im.conversation.IConversation_P2P;
import nd.sdp.android.im.sdk.im.conversation.IMessageBurner;
import nd.sdp.android.im.sdk.im.conversation.MessageBurnerImpl;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ConversationImpl_P2P extends ConversationImpl<IMConversationImpl_P2P> implements IConversation_P2P {
    /**
     * Created on the first getMessageBurner call and reused after that.
     */
    private MessageBurnerImpl burner;

    /**
     * Being a PublishSubject, it delivers a receipt only to subscribers that are already
     * subscribed when notifyMessageBeRead pushes it.
     */
    private PublishSubject<IConversationExt_Receipt> receiptSubject = PublishSubject.create();

    public ConversationImpl_P2P(IMConversationImpl_P2P iConversation) {
        super(iConversation);

        ConversationBean bean = iConversation.getBean();
        // Keyed by the id known at construction; it is replaced by a manager keyed by the server
        // id once the broadcast supplies that id.
        mExtManager = new ConversationExtManager(getConversationId());

        // The receiver is registered only while the server id is missing; conversations that
        // already have one never listen.
        if (TextUtils.isEmpty(bean.getConversationId())) {
            //缓存的会话id为空，过滤广播结果,并更新数据库中记录
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_GET_CONVERSATION_ID");
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null) {
                        String uri = intent.getStringExtra("RESULT_CONTACT_ID");
                        // The broadcast is shared by all conversations, so the chatter URI picks
                        // out the one this result belongs to.
                        if (getChatterURI().equals(uri)) {
                            //修正数据库中的图片key的会话id
                            String localConversationId = bean.getLocalConversationId();
                            String conversationId = intent.getStringExtra("RESULT_CONVERSATION_ID");
                            PictureKeyTableOperator.resetPictureKeyConversationId(localConversationId, conversationId);
                            // Unregistering on the first match means later broadcasts for the same
                            // contact are ignored by this instance.
                            IMSDKGlobalVariable.getContext().unregisterReceiver(this);

                            //扩展数据库统一被updateConversationId更新
                            Instance.get(ConversationExtDBOperator.class)
                                    .updateConversationId(localConversationId, conversationId);
                            // The old manager is keyed by the local id, so a new one keyed by the
                            // server id is needed before extensions are reloaded.
                            mExtManager = new ConversationExtManager(conversationId);
                            //更新到内存中的缓存
                            initConversationExt();
                        }
                    }
                }
            };
            // From API 33 the flagged overload is used, and RECEIVER_NOT_EXPORTED keeps broadcasts
            // from other apps from reaching this receiver.
            if (Build.VERSION.SDK_INT >= 33) {
                IMSDKGlobalVariable.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                IMSDKGlobalVariable.getContext().registerReceiver(receiver, filter);
            }
        }
    }

    @Override
    public String getServerConversationId() {
        // Stays empty until the conversation-id broadcast has been handled and the bean updated
        // elsewhere.
        return mConversation.getBean().getConversationId();
    }

    @Override
    public Observable<UserOnlineInfo> getQueryOnlineStatusObservable() {
        QueryOnlineStatus queryOnlineStatus = Instance.get(CoreBusinessManager.class).getBusiness(QueryOnlineStatus.class);
        // If the online-status business is not registered, callers get one default UserOnlineInfo
        // instead of an error.
        if (null == queryOnlineStatus) {
            return Observable.just(new UserOnlineInfo());
        }
        return queryOnlineStatus.getQueryOnlineStatusObservable(getChatterURI());
    }

    @Override
    public IMessageBurner getMessageBurner() {
        if (burner == null) {
            burner = new MessageBurnerImpl(mConversation.getBusiness(BurnMessage.class));
        }
        return burner;
    }

    @Override
    public Observable<IConversationExt_Receipt> getReceiptObservable() {
        return receiptSubject.asObservable();
    }

    public void notifyMessageBeRead(long msgId, long readTime) {
        // Ids of zero or below are ignored, so nothing is saved or pushed.
        if (msgId <= 0) {
            return;
        }

        ConversationExt_Receipt receiptExt = (ConversationExt_Receipt) getExtraInfo(IConversationExt_Receipt.class);
        if (receiptExt != null) {
            // Read time is saved and pushed only when setMsgId returns true; otherwise the call
            // has no effect.
            if (receiptExt.setMsgId(msgId)) {

                //更新消息阅读时间
                receiptExt.setReadTime(readTime);
                // The extension is saved before subscribers are notified, so anything they read
                // back reflects the new read time.
                saveOrUpdateExtraInfo(receiptExt);

                receiptSubject.onNext(receiptExt);
            }
        }
    }
}
