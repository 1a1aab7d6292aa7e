/*
 * Static entry point that wires the IM core's callbacks into the SDK's conversation, message and
 * business layers, and starts, stops and tears down the IM session. init registers one Bridge for
 * every core callback kind, plus a host and port provider; logout stops IM and clears per-account
 * state. Bridge decodes received messages into IMMessage objects, stores history, updates send and
 * read state, and forwards online, connection, login and multi-login results to their publishers
 * or managers.
 */
package com.nd.android.coresdk;

import android.content.Context;
import android.util.Log;

import com.nd.android.coresdk.agent.AgentUserManager;
import com.nd.android.coresdk.business.CoreBusinessManager;
import com.nd.android.coresdk.business.cloudMessage.CloudMessage;
import com.nd.android.coresdk.business.cloudMessage.CloudMessagePublishSubject;
import com.nd.android.coresdk.business.ip.LoginDetailInfo;
import com.nd.android.coresdk.business.ip.MultiLogin;
import com.nd.android.coresdk.business.ip.MultiLoginImpl;
import com.nd.android.coresdk.business.queryOnlineStatus.QueryOnLineStatusPublishSubject;
import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.IMServerTimeUtil;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.enumConst.Platform;
import com.nd.android.coresdk.common.environmentConfig.CoreUrlConfig;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.ConversationNotifier;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.message.MessageDispatcher;
import com.nd.android.coresdk.message.body.impl.controlMessageBody.ControlBody_Recall;
import com.nd.android.coresdk.message.db.MessageDbOperator;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.interfaces.IMessage;
import com.nd.android.coresdk.message.messageCodec.MessageDecoder;
import com.nd.android.coresdk.message.messageComplete.InboxDbOperator;
import com.nd.android.coresdk.service.ExtensionService;
import com.nd.sdp.im.common.utils.rx.RxJavaUtils;
import com.nd.sdp.im.imcore.IMCore;
import com.nd.sdp.im.imcore.callback.IGetHostInfoCallback;
import com.nd.sdp.im.imcore.callback.IOnConnectStatusChangedListener;
import com.nd.sdp.im.imcore.callback.IOnErrorListener;
import com.nd.sdp.im.imcore.callback.IOnLoginStatusChangedListener;
import com.nd.sdp.im.imcore.callback.IOnMessageReadListener;
import com.nd.sdp.im.imcore.callback.IOnMessageReceivedListener;
import com.nd.sdp.im.imcore.callback.IOnQueryLoginDetailListener;
import com.nd.sdp.im.imcore.callback.IOnQueryOnlineInfoListener;
import com.nd.sdp.im.imcore.callback.IOnRecallResultListener;
import com.nd.sdp.im.imcore.callback.IOnSendResultListener;
import com.nd.sdp.im.imcore.message.IReceivedMessage;
import com.nd.sdp.im.imcore.message.ISendMessage;
import com.nd.sdp.im.imcore.services.CoreCallbackService;
import com.nd.sdp.im.transportlayer.aidl.outstream.ConvReadCursor;
import com.nd.sdp.im.transportlayer.aidl.outstream.IMOnlineInfo;
import com.nd.sdp.im.transportlayer.aidl.outstream.LoginDetailItem;
import com.nd.sdp.im.transportlayer.enumConst.IMConnectionLayerStatus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 核心 SDK 的入口：把核心层的回调接到会话、消息与业务上，登录与退出 IM
 */
public final class CoreSdkImpl {
    private static final String TAG = "CoreSdkImpl";
    /** 登录后补收收件箱的条数 */
    private static final int INBOX_LIMIT = 50;
    /**
     * Created with the class and shared by every caller.
     */
    private static final ExtensionService sExtensionService = new ExtensionService();
    /**
     * Guarded by the synchronized init and set to true on the first call.
     */
    private static boolean sInitialized;

    private CoreSdkImpl() {
    }

    public static ExtensionService getExtensionService() {
        return sExtensionService;
    }

    /**
     * 登记 IM 服务地址与核心层的回调，只做一次
     */
    public static synchronized void init(Context context) {
        // The application context is stored on every call, before the once-only check, so later
        // calls still replace it.
        IMSDKGlobalVariable.setContext(context.getApplicationContext());
        if (sInitialized) {
            return;
        }
        sInitialized = true;
        CoreCallbackService callbacks = IMCore.instance.getCallbackService();
        // Host and port are read from CoreUrlConfig each time the core asks, not captured here.
        callbacks.setHostInfoCallback(new IGetHostInfoCallback() {
            @Override
            public String getHost() {
                return CoreUrlConfig.getIMHost();
            }

            @Override
            public int getPort() {
                return CoreUrlConfig.getIMPort();
            }
        });
        // A single Bridge instance serves all nine listener kinds registered below.
        Bridge bridge = new Bridge();
        callbacks.addMessageReceivedListener(bridge);
        callbacks.addSendResultListener(bridge);
        callbacks.addRecallResultListener(bridge);
        callbacks.addMessageReadListener(bridge);
        callbacks.addQueryOnlineInfoListener(bridge);
        callbacks.addConnectStatusChangedListener(bridge);
        callbacks.addLoginStatusChangedListener(bridge);
        callbacks.addQueryLoginDetailListener(bridge);
        callbacks.addErrorListener(bridge);
    }

    /**
     * 以当前 UC 用户登录 IM
     */
    public static void startIM() {
        IMSDKGlobalVariable.setUid(0);
        IMCore.instance.getConnectService().startIM();
    }

    public static void stopIM() {
        IMCore.instance.getConnectService().stopIM();
    }

    /**
     * 退出账号：退出 IM，清除本账号的单例与会话列表的订阅
     */
    public static void logout() {
        // IM is stopped before Instance.clear removes the per-account singletons; the uid goes
        // back to 0 last, as startIM also does.
        stopIM();
        Instance.clear();
        ConversationNotifier.resetSubject();
        IMSDKGlobalVariable.setUid(0);
    }

    private static IMConversationImpl conversationOf(IMessage message) {
        // Looks the conversation up by the message's conversation id and casts it to
        // IMConversationImpl; onSendResult checks the result for null.
        return (IMConversationImpl) Instance.get(ConversationManager.class).getConversation(message.getConversationId());
    }

    /**
     * 核心层回调到核心 SDK 的转接
     */
    private static class Bridge implements IOnMessageReceivedListener, IOnSendResultListener, IOnRecallResultListener,
            IOnMessageReadListener, IOnQueryOnlineInfoListener, IOnConnectStatusChangedListener,
            IOnLoginStatusChangedListener, IOnQueryLoginDetailListener, IOnErrorListener {

        /**
         * Decodes each message with the given origin tag and passes them to onMessageReceived one
         * at a time, in list order.
         */
        private static void receive(List<IReceivedMessage> messages, int origin) {
            for (IReceivedMessage received : messages) {
                IMSDKMessageUtils.onMessageReceived(MessageDecoder.fromReceived(received, origin));
            }
        }

        @Override
        public void onOnlineMessageReceived(IReceivedMessage message) {
            IMSDKMessageUtils.onMessageReceived(MessageDecoder.fromReceived(message, IMMessage.ORIGIN_ONLINE));
        }

        @Override
        public void onOfflineMessagesReceived(List<IReceivedMessage> messages, long sequence) {
            receive(messages, IMMessage.ORIGIN_OFFLINE);
        }

        @Override
        public void onCompleteMessagesReceived(List<IReceivedMessage> messages) {
            // Complete messages are tagged with the offline origin, the same as offline batches.
            receive(messages, IMMessage.ORIGIN_OFFLINE);
        }

        /**
         * 拉取的历史消息：会话中的消息没有的保存到本地，交给等待结果的云端消息
         */
        @Override
        public void onQueryMessagesReceived(List<IReceivedMessage> messages, String convId) {
            CloudMessage.QueryHistoryResult result = new CloudMessage.QueryHistoryResult();
            result.conversationId = convId;
            result.messages = new ArrayList<IMessage>();
            // Starting at Long.MAX_VALUE lets the first kept message set the minimum; Math.min
            // then keeps the smallest id.
            result.minMsgId = Long.MAX_VALUE;
            for (IReceivedMessage received : messages) {
                IMMessage message = MessageDecoder.fromReceived(received, IMMessage.ORIGIN_HISTORY);
                if (!message.isSaveDb()) {
                    // 控制消息等不进会话的消息
                    continue;
                }
                // A message already stored is replaced by the stored copy, so its local state is
                // what gets returned; a new one is marked read and saved first.
                IMMessage saved = MessageDbOperator.getMessageByMsgId(convId, message.getMsgId());
                if (saved == null) {
                    message.setRead(true);
                    MessageDbOperator.saveOrUpdate(message);
                } else {
                    message = saved;
                }
                result.messages.add(message);
                // Example: kept ids 12, 8 and 15 leave minMsgId at 8 and maxMsgId at least 15.
                result.maxMsgId = Math.max(result.maxMsgId, message.getMsgId());
                result.minMsgId = Math.min(result.minMsgId, message.getMsgId());
            }
            // With nothing kept, minMsgId would still be Long.MAX_VALUE, so it is set to 0 before
            // publishing.
            if (result.messages.isEmpty()) {
                result.minMsgId = 0;
            }
            // Published even when the list is empty, so whoever waits on the history query gets a
            // result from this callback.
            CloudMessagePublishSubject.INSTANCE.onGetHistoryMessageResult(result);
        }

        private static void onSendResult(ISendMessage message, int status, long msgId, long time) {
            if (!(message instanceof IMMessage)) {
                return;
            }
            IMMessage imMessage = (IMMessage) message;
            // Only the success path passes a positive msgId; failure and forbidden pass 0, so the
            // local id and time stay as they were for them.
            if (msgId > 0) {
                imMessage.setMsgId(msgId);
                imMessage.setTime(time);
            }
            IMConversationImpl conversation = conversationOf(imMessage);
            // If the conversation is not found, the status is neither updated nor notified.
            if (conversation != null) {
                IMSDKMessageUtils.setStatusAndNotify(status, imMessage, conversation);
            }
        }

        @Override
        public void onSuccess(ISendMessage message, long msgId, long time) {
            // The three send outcomes differ only in the literal status code handed to
            // setStatusAndNotify: 3 here, 2 for failure, 4 for forbidden.
            onSendResult(message, 3, msgId, time);
        }

        @Override
        public void onFail(ISendMessage message) {
            onSendResult(message, 2, 0, 0);
        }

        @Override
        public void onForbidden(ISendMessage message) {
            onSendResult(message, 4, 0, 0);
        }

        /**
         * 撤回成功：本地的原消息标为已撤回
         */
        @Override
        public void onResponse(ISendMessage message, String originMsgId) {
            // Only recall control messages are handled; any other message passed here is ignored.
            if (!(message instanceof IMMessage) || !(((IMMessage) message).getBody() instanceof ControlBody_Recall)) {
                return;
            }
            ControlBody_Recall body = (ControlBody_Recall) ((IMMessage) message).getBody();
            // The recalled id is compared as a string with the id the server returns; only a match
            // marks the local message as recalled.
            if (String.valueOf(body.getMsgId()).equals(originMsgId)) {
                ControlBody_Recall.recall(message.getConversationId(), body.getMsgId());
            } else {
                Log.w(TAG, "recall failed: " + originMsgId);
            }
        }

        /**
         * 自己在其他端读过的消息，本端也标为已读
         */
        @Override
        public void onMessageReadBySelf(List<ConvReadCursor> readCursors) {
            for (ConvReadCursor cursor : readCursors) {
                // Math.max keeps the id at least 1; for example, a cursor with msgId 0 is passed
                // as 1.
                MessageDbOperator.markRead(cursor.getConversationId(), Math.max(cursor.getMsgId(), 1));
            }
            // The conversation list is refreshed once after all cursors are applied, not once per
            // cursor.
            Instance.get(ConversationManager.class).triggerChangeList();
        }

        @Override
        public void onMessageReadByPartner(List<ConvReadCursor> readCursors) {
            // 对方的已读位置由 IM SDK 的会话（已读回执）处理
        }

        @Override
        public void onResponse(IMOnlineInfo info) {
            // Online-status replies go straight to the query publisher.
            QueryOnLineStatusPublishSubject.INSTANCE.onQueryOnlineStatusResult(info);
        }

        @Override
        public void onConnectStatusChanged(IMConnectionLayerStatus status) {
            // Passes the raw status value, not the enum, to the dispatcher.
            MessageDispatcher.instance.onIMConnectionStatusChanged(status.getValue());
        }

        /**
         * 登录成功：校准服务器时间，补收收件箱，查询对方已读位置，更新客服号信息
         */
        @Override
        public void onLoginSuccess(long loginTime, long serverTimeStamp) {
            // Integer division by 1000 drops the remainder; for example, 1234567 becomes 1234.
            IMServerTimeUtil.getInstance().setServerTime(serverTimeStamp / 1000);
            // Asks the core for inbox messages from the last stored inbox time, with INBOX_LIMIT
            // (50) as the count.
            IMCore.instance.getQueryService().getInboxMessage(InboxDbOperator.getLastMsgTime(), INBOX_LIMIT);
            Instance.get(ConversationManager.class).getPartnerReadCursorBatch();
            // Agent-user setup runs on the io scheduler, so this callback returns without waiting
            // for it; the observable completes right after initAgentUser returns.
            RxJavaUtils.safeSubscribe(Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    AgentUserManager.initAgentUser();
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()));
        }

        @Override
        public void onForceOffline() {
            MessageDispatcher.instance.onForceOffLine();
        }

        @Override
        public void onResponse(List<LoginDetailItem> items) {
            // Each core LoginDetailItem is copied field by field into a LoginDetailInfo; only
            // platform is converted, through Platform.getPlatform.
            List<LoginDetailInfo> infos = new ArrayList<LoginDetailInfo>();
            for (LoginDetailItem item : items) {
                LoginDetailInfo info = new LoginDetailInfo();
                info.platform = Platform.getPlatform(item.platform);
                info.pointId = item.pointId;
                info.lastActiveTime = item.lastActiveTime;
                info.loginTime = item.loginTime;
                info.deviceName = item.deviceName;
                info.networkType = item.networkType;
                info.version = item.version;
                info.encrypt = item.encrypt;
                info.isAgent = item.isAgent;
                info.loginAddress = item.loginAddress;
                infos.add(info);
            }
            // The multi-login business is fetched through CoreBusinessManager and cast to
            // MultiLoginImpl to deliver the list.
            MultiLoginImpl multiLogin = (MultiLoginImpl) Instance.get(CoreBusinessManager.class).getBusiness(MultiLogin.class);
            multiLogin.onQuerySelfLoginInfoResult(infos);
        }

        @Override
        public void reportError(Exception exception) {
            // Core errors are only logged here.
            Log.e(TAG, "core error", exception);
        }
    }
}
