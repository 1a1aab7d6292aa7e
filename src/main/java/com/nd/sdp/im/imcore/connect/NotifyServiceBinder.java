/*
 * Receives transport-layer callbacks through the Binder stub and forwards each one either to a
 * listener set of the core callback service or, as a Bundle, to the INotificationProcessor
 * registered for a numeric type. Send and recall callbacks recover the original ISendMessage from
 * the operating-message cache by local message ID; when it is missing, a warning is logged and
 * nothing is dispatched. Offline batches and conversation query results are converted and
 * dispatched on a single-thread executor, so those batches reach listeners one at a time in
 * arrival order. Other callbacks run on the calling thread. Token callbacks stop IM or restart it
 * through the connection service.
 */
package com.nd.sdp.im.imcore.connect;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.nd.sdp.im.imcore.IMCore;
import com.nd.sdp.im.imcore.callback.callBackManager.OnMessageReceivedListenerSet;
import com.nd.sdp.im.imcore.message.IReceivedMessage;
import com.nd.sdp.im.imcore.message.ISendMessage;
import com.nd.sdp.im.imcore.operator.OperatingMessageCache;
import com.nd.sdp.im.imcore.processor.INotificationProcessor;
import com.nd.sdp.im.imcore.processor.NotifyProcessorFactory;
import com.nd.sdp.im.imcore.services.CoreCallbackServiceImpl;
import com.nd.sdp.im.transportlayer.Utils.TransportLogUtils;
import com.nd.sdp.im.transportlayer.aidl.instream.BaseSdpMessage;
import com.nd.sdp.im.transportlayer.aidl.outstream.ConvReadCursor;
import com.nd.sdp.im.transportlayer.aidl.outstream.ICoreLayerNotificationOperator;
import com.nd.sdp.im.transportlayer.aidl.outstream.IMOnlineInfo;
import com.nd.sdp.im.transportlayer.aidl.outstream.LoginDetailItem;
import com.nd.sdp.im.transportlayer.aidl.outstream.ReceiptSummary;
import com.nd.sdp.im.transportlayer.aidl.outstream.SDPArriveMessage;
import com.nd.sdp.im.transportlayer.aidl.outstream.SDPConvMessage;
import com.nd.sdp.im.transportlayer.aidl.outstream.TStackTraceElement;
import com.nd.sdp.im.transportlayer.enumConst.IMConnectionLayerStatus;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 
 * 回调分发调度器
 * 进行多线程调度
 * 
 */
public class NotifyServiceBinder extends ICoreLayerNotificationOperator.Stub
{
    /**
     * Has one thread, so work queued by onBatchMessageArrived and onGetConvMessageResponse is
     * dispatched strictly one task after another, in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Shared cache of messages being sent; findOriginMessage looks entries up here by local
     * message ID.
     */
    private OperatingMessageCache messageCache = OperatingMessageCache.instance;
    public NotifyServiceBinder(){
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onTokenInvalid() {
        // Stops IM outright; the other token callbacks try to recover first and then restart it.
        IMCore.instance.getConnectService().stopIM();
    }

    @Override
    public void onTokenInvalidTimeStamp() {
        try {
            // Restarts only when the server time was corrected and a user is still logged in; if
            // an AccountException is thrown, it is only printed and startIM is not called.
            if (UCManager.getInstance().updateServerTime() && UCManager.getInstance().getCurrentUser() != null) {
                // 校正过时间且当前用户已登录
                IMCore.instance.getConnectService().startIM();
            }
        } catch (AccountException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenExpired() {
        try {
            // Follows the same pattern as onTokenInvalidTimeStamp but recovers by refreshing the
            // token; a failed refresh or no current user means startIM is not called.
            if (UCManager.getInstance().refreshToken(null) && UCManager.getInstance().getCurrentUser() != null) {
                // 刷新成功且当前用户已登录
                IMCore.instance.getConnectService().startIM();
            }
        } catch (AccountException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenUnavailable() {
        // Blocks the calling thread for one second (1 * 1000 ms) and then restarts, with no other
        // condition.
        SystemClock.sleep(1 * 1000);
        IMCore.instance.getConnectService().startIM();
    }


    /**
     * 登录成功事件
     * @param loginTime
     * @param serverTimeStamp
     */
    @Override
    public void onLoginSuccess(long loginTime, long serverTimeStamp) {
    	((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getLoginStatusChangedListenerSet().onLoginSuccess(loginTime, serverTimeStamp);
	}
    /**
     * 被服务端踢下线事件
     */
    @Override
    public void onKickOffByServer() {
        ((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getLoginStatusChangedListenerSet().onForceOffline();
    }
    /**
     * 消息发送失败
     * @param aliasMsgID
     */
    @Override
    public void onConversationMessageSendFailed(BaseSdpMessage aliasMsgID) {
        if(aliasMsgID != null){
        	ISendMessage originMessage = findOriginMessage(aliasMsgID);
        	if (originMessage != null) {
        		((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getSendResultListenerSet().onFail(originMessage);
			}
        }
    }
    private ISendMessage findOriginMessage(BaseSdpMessage aliasMsgID) {
    	if (null == aliasMsgID) {
			return null;
		}
    	// Lookup key is the local message ID carried in the transport message. A miss is reported
    	// through the transport log upload, and every caller then skips its listener call.
    	ISendMessage originMessage = messageCache.getCacheMessage(aliasMsgID.getLocalMsgID());
    	if (null == originMessage) {
			TransportLogUtils.UploadLogE("NotifyServiceBinder", "Warnning!!! Can not find Origin Message, LocalMsgID:" + aliasMsgID.getLocalMsgID()) ;
		}
    	return originMessage;
	}
    @Override
    public void onConversationMessageSendForbidden(BaseSdpMessage aliasMsgID) {
        if(aliasMsgID != null){
        	ISendMessage originMessage = findOriginMessage(aliasMsgID);
        	if (originMessage != null) {
        		((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getSendResultListenerSet().onForbidden(originMessage);
			}
        }
    }
    /**
     * 消息发送成功
     * @param localMsgId
     * @param messageId
     * @param sendTime
     */
    @Override
    public void onConversationMessageSendSuccess(BaseSdpMessage localMsgId, long messageId, long sendTime) {
        // All three values must be valid; a zero or negative server message ID or send time drops
        // the success event without any callback.
        if(localMsgId != null && messageId > 0 && sendTime > 0){
        	ISendMessage originMessage = findOriginMessage(localMsgId);
        	if (originMessage != null) {
        		((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getSendResultListenerSet().onSuccess(originMessage, messageId, sendTime);
			}
        }
    }
	/**
     * 自己在另一段读取会话消息时的触发的回调
     * @param readCursors 会话读取游标列表
     */
    @Override
    public void onMessageRead(List<ConvReadCursor> readCursors) {
    	// A null or empty cursor list is not forwarded to the self-read listeners.
    	if (readCursors != null && !readCursors.isEmpty()) {
    		((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getReadListenerSet().onMessageReadBySelf(readCursors);
		}
    }
	@Override
	public void onGetMaxReadConvMsgIDResponse(String convId, long maxLocalMsgID) {
	}
	/**
	 * 单条消息接收
	 */
    @Override
    public void onOneMessageArrived(SDPArriveMessage arriveMessage) {
    	if(arriveMessage != null){
    		((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getReceivedListenerSet().onOnlineMessageReceived(MessageCaster.toReceivedMessage(arriveMessage));
    	}
    }
    /**
     * 批量处理离线消息
     * @param messages
     * @param sequence
     */
    @Override
    public void onBatchMessageArrived(final List<SDPArriveMessage> messages, final long sequence, final int morePackMessage) {
    	// Hands conversion and dispatch to the single-thread executor, so this binder call returns
    	// at once and consecutive batches keep their order.
    	executor.execute(new Runnable() {
			@Override
			public void run() {
				dispatchOfflineMessages(messages, sequence, morePackMessage);
			}
		});
    }
	
	/**
     * 发送拉取收件箱请求的回调
     * @param messages
     */
    @Override
    public void onGetInboxMsgResponse(List<SDPArriveMessage> messages)
    {
    	// A null message list still leads to onCompleteMessagesReceived, called with an empty
    	// list.
    	List<IReceivedMessage> receivedMessages = new ArrayList<IReceivedMessage>();
    	if(messages != null){
    		for(SDPArriveMessage arriveMessage : messages)
    		{
    			receivedMessages.add(MessageCaster.toReceivedMessage(arriveMessage));
    		}
    	}
    	((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getReceivedListenerSet().onCompleteMessagesReceived(receivedMessages);
    }
    /**
     * 拉取收件箱失败
     * @param aliasOfNativeMtpMsgSeq
     *      请求时的id号
     * @param code
     */
    @Override
    public void onGetInboxMsgFailed(long aliasOfNativeMtpMsgSeq, int code) {
    	((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getReceivedListenerSet().onCompleteMessagesReceived(new ArrayList<IReceivedMessage>());
    }
    /**
     * 消息撤回结果的返回
     * @param aliasMsgID
     *      请求的消息的id
     * @param originMsgID
     *      要撤回的消息的id
     */
	@Override
	public void onRecallMessageResponse(BaseSdpMessage aliasMsgID, String originMsgID) {
		if (aliasMsgID != null) {
			ISendMessage originMessage = findOriginMessage(aliasMsgID);
			if (originMessage != null) {
				((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getRecallResultListenerSet().onResponse(originMessage,originMsgID);
			}
		}
	}
	/**
	 * 撤回消息失败
	 * @param aliasMsgID
	 */
	
	@Override
	public void onRecallMessageFailed(BaseSdpMessage aliasMsgID) {
		if (aliasMsgID != null) {
			ISendMessage originMessage = findOriginMessage(aliasMsgID);
			// Failure reuses the response callback and passes the fixed string
			// IMCORE/DISP_RECALL_MSG_FAILED where a successful response passes the original
			// message ID.
			if (originMessage != null) {
				((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getRecallResultListenerSet().onResponse(originMessage,"IMCORE/DISP_RECALL_MSG_FAILED");
			}
		}
	}
	
	@Override
	public void onBurnMessageResponse(BaseSdpMessage aliasMsgID, int errCode, String description)
	{
	    // TODO 阅后即焚调用，未对接
	}
	
	@Override
	public void onBurnMessageFailed(BaseSdpMessage aliasMsgID)
	{
		// TODO 阅后即焚调用，未对接
	}
	
	/**
	 * 获取用户的在线状态
	 * @param userOnlineInfo
	 *      包含用户的在线状态的类
	 */
	@Override
	public void onQueryUserOnlineInfoResponse(IMOnlineInfo userOnlineInfo) {
		// Forwards only when the info is present and has a non-empty uid; otherwise listeners hear
		// nothing.
		if(userOnlineInfo != null && !TextUtils.isEmpty(userOnlineInfo.uid)){
			((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getOnlineInfoListenerSet().onResponse(userOnlineInfo);
		}
	}
	/**
	 * 根据sequence拉取的离线消息
	 * @param convID
	 * @param list
	 */
	@Override
	public void onGetConvMessageResponse(final String convID, final List<SDPConvMessage> list) {
		// Uses the same executor as offline batches, so query results and offline batches are
		// dispatched in one shared order.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				dispatchQueryMessages(convID, list);
			}
		});
	}
	
	/**
	 * 拉取离线消息失败
	 */
	@Override
	public void onGetConvMessageFailed(String convId, long sequence, int code) {
		((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getReceivedListenerSet().onQueryMessagesReceived(new ArrayList<IReceivedMessage>(), convId);
	}
	/**
	 * 分发(获取)离线消息
	 * @param convID
	 * @param list
	 */
	final void dispatchQueryMessages(String convID, List<SDPConvMessage> list){
		// A null list still produces an onQueryMessagesReceived call, with an empty list for
		// convID, which is the same shape that onGetConvMessageFailed sends.
		List<IReceivedMessage> msgList = new ArrayList<IReceivedMessage>();
		if (list != null) {
			for (SDPConvMessage message : list) {
				msgList.add(MessageCaster.toReceivedMessage(message));
			}
		}
		((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getReceivedListenerSet().onQueryMessagesReceived(msgList, convID);
	}
	@Override
	public void onGetConvMsgReceiptSummaryFailed() {
		// TODO 消息送达，读取功能，未对接
	}
	@Override
	public void onGetConvMsgReceiptSummaryResponse(String myConvID, List<ReceiptSummary> src) {
		// Does nothing when no processor is registered for 20002. Otherwise the processor receives
		// the conversation ID under CONV_ID and the summaries, cast to ArrayList for
		// putParcelableArrayList, under RECEIPT_SUMMARIES.
		INotificationProcessor processor = findProcessor(20002);
		if (processor != null) {
			Bundle args = new Bundle();
			args.putString("CONV_ID", myConvID);
			args.putParcelableArrayList("RECEIPT_SUMMARIES", (ArrayList<? extends Parcelable>) src);
			processor.process(args);
		}
	}

    /**
     * Reads from the factory that IMCore.registerProcessor fills; every caller treats a null
     * result as no handler and drops the event.
     */
    private INotificationProcessor findProcessor(int type) {
        return NotifyProcessorFactory.getInstance().getProcessor(type);
    }
	
	@Override
	public void onGetPartnerReadCursorBatchFailed() {
		// TODO 消息送达，读取功能，未对接
	}
	@Override
	public void onGetPartnerReadCursorBatchResponse(List<ConvReadCursor> convReadCursor) {
		// Replaces null with an empty list, so partner-read listeners are called even for a null
		// response.
		List<ConvReadCursor> readCursors = convReadCursor == null ? new ArrayList<ConvReadCursor>():convReadCursor;
		((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getReadListenerSet().onMessageReadByPartner(readCursors);
	}
	/**
     * 分发接收的离线消息
     * @param messages 消息列表
     * @param sequenceId 离线消息的SequenceID
     */
    final void dispatchOfflineMessages(List<SDPArriveMessage> messages, long sequenceId, int morePackMessage) {
    	// Offline batches are dispatched by sequence ID; the listener set is fetched once and used
    	// for every callback below.
    	OnMessageReceivedListenerSet listenerSet = ((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getReceivedListenerSet();
		// A null batch yields exactly one empty-list callback, whatever morePackMessage says.
		if(messages == null){
    		listenerSet.onOfflineMessagesReceived(new ArrayList<IReceivedMessage>(), sequenceId);
    	}else{
    		int count = messages.size();
        	List<IReceivedMessage> msgList = new ArrayList<IReceivedMessage>();
        	for(int i = 0 ; i<count ; i++){
        		SDPArriveMessage arriveMessage = messages.get(i);
        		msgList.add(MessageCaster.toReceivedMessage(arriveMessage));
        	}
        	listenerSet.onOfflineMessagesReceived(msgList, sequenceId);
        	//这表示没有后续包
        	boolean isNoMorePackMessage = (morePackMessage == 0);
        	// When there are no more packets, a second empty-list callback under the same
        	// sequenceId follows the real one. For example, 3 messages with morePackMessage 0 give
        	// two callbacks, with 3 messages and then 0; with morePackMessage 1 only the first
        	// callback is made.
        	if(isNoMorePackMessage){
        		listenerSet.onOfflineMessagesReceived(new ArrayList<IReceivedMessage>(), sequenceId);
        	}
    	}
	}
    /**
     * 这是回调的连接状态变化
     * @param src
     *      新的连接状态
     */
	@Override
	public void onConnectionStatusChanged(int src) {
		// When getType returns null for the raw code, the status change is not forwarded.
		IMConnectionLayerStatus type = IMConnectionLayerStatus.getType(src);
		if (type != null) {
			((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getStatusChangedListenerSet().onConnectStatusChanged(type);
		}
	}
	@Override
	public void onConvMsgDeliveredDispatch(String conversationId, List<ReceiptSummary> summarys) 
	{
		// Uses the same Bundle layout as onGetConvMsgReceiptSummaryResponse but is routed to the
		// processor for type 20001.
		INotificationProcessor processor = findProcessor(20001);
		if (processor != null) {
			Bundle args = new Bundle();
			args.putString("CONV_ID", conversationId);
			args.putParcelableArrayList("RECEIPT_SUMMARIES", (ArrayList<? extends Parcelable>) summarys);
			processor.process(args);
		}
	}
	@Override
	public void onPartnerReadCursorDispatch(ConvReadCursor readCursor)	{
		if (readCursor != null) {
			// Wraps the single cursor in a one-element list so it reaches the same partner-read
			// listener as the batch response.
			List<ConvReadCursor> list = new ArrayList<ConvReadCursor>();
			list.add(readCursor);
			((CoreCallbackServiceImpl) IMCore.instance.getCallbackService()).getReadListenerSet().onMessageReadByPartner(list);
		}
	}
	
	/**
	 * 回调登录详情查询结果
	 * @param loginDetailItems
	 */
	@Override
	public void onQuerySelfLoginDetail( List<LoginDetailItem> loginDetailItems ) {
		// Replaces null with an empty list, so login-detail listeners always get a list.
		List<LoginDetailItem> list = loginDetailItems == null ? new ArrayList<LoginDetailItem>() : loginDetailItems;
		((CoreCallbackServiceImpl) IMCore.instance.getCallbackService()).getLoginDetailListenerSet().onResponse(list);
	}

	/**
	 * 回调登录聊天室会话结果
	 * @param isSuccess 			返回结果
	 * @param conversationId		会话id
	 */
	@Override
	public void onLoginChatRoomConvResponse(boolean isSuccess, String conversationId, String errorMsg) {
		// The Bundle carries the outcome under IS_SUCCESS together with CONV_ID and ERROR_MSG; the
		// logout response below has no ERROR_MSG entry.
		INotificationProcessor processor = findProcessor(20003);
		if (processor != null) {
			Bundle args = new Bundle();
			args.putBoolean("IS_SUCCESS", isSuccess);
			args.putString("CONV_ID", conversationId);
			args.putString("ERROR_MSG", errorMsg);
			processor.process(args);
		}
	}

	/**
	 * 回调登出聊天室会话结果
	 * @param isSuccess 		返回结果
	 * @param conversationId	会话id
	 */
	@Override
	public void onLogoutChatRoomConvResponse(boolean isSuccess, String conversationId) {
		INotificationProcessor processor = findProcessor(20004);
		if (processor != null) {
			Bundle args = new Bundle();
			args.putBoolean("IS_SUCCESS", isSuccess);
			args.putString("CONV_ID", conversationId);
			processor.process(args);
		}
	}

	/**
	 * 会话成员被踢掉时触发的回调
	 * @param convID 会话ID
	 * @param reason 被踢原因
	 */
	@Override
	public void onConvMemberKicked(String convID, String reason) {
		INotificationProcessor processor = findProcessor(20007);
		if (processor != null) {
            Bundle args = new Bundle();
            args.putString("CONV_ID", convID);
            args.putString("MEMBER_KICKED_REASON", reason);
            processor.process(args);
        }
	}

	/**
	 * 会话成员登陆时触发的回调
	 * @param convID 会话ID
	 * @param uids 成员ID列表
	 */
	@Override
	public void onConvMemberLogin(String convID, List<String> uids) {
		INotificationProcessor processor = findProcessor(20005);
		if (processor != null) {
			Bundle args = new Bundle();
			args.putString("CONV_ID", convID);
			// The member IDs are cast to ArrayList to be stored under MEMBERS; the logout callback
			// for 20006 uses the same layout.
			args.putStringArrayList("MEMBERS", (ArrayList<String>) uids);
			processor.process(args);
		}
	}

	/**
	 * 会话成员登出时触发的回调
	 * @param convID 会话ID
	 * @param uids 成员ID列表
	 */
	@Override
	public void onConvMemberLogout(String convID, List<String> uids) {
		INotificationProcessor processor = findProcessor(20006);
        if (processor != null) {
            Bundle args = new Bundle();
            args.putString("CONV_ID", convID);
            args.putStringArrayList("MEMBERS", (ArrayList<String>) uids);
            processor.process(args);
        }
	}
	
	@Override
	public void onExceptionHappened(String message, TStackTraceElement[] tStackTrace) {
		// Rebuilds the reported failure locally as a plain Exception with the given message and
		// replaces its stack trace with the frames sent by the transport layer before it goes to
		// the error listeners.
		Exception exception = new Exception(message);
		exception.setStackTrace(toStackTraceElements(tStackTrace));
		Log.i("NotifyServiceBinder", "exception type:" + exception.getClass().getCanonicalName());
		((CoreCallbackServiceImpl)IMCore.instance.getCallbackService()).getErrorListenerSet().reportError(exception);
	}
	
	private StackTraceElement[] toStackTraceElements(TStackTraceElement[] tStackTrace) {
		// Copies each frame's class, method, file and line number, in order, into an array of the
		// same length.
		StackTraceElement[] stackTrace = new StackTraceElement[tStackTrace.length];
		for(int i=0; i<tStackTrace.length; i++) {
			stackTrace[i] = new StackTraceElement(tStackTrace[i].getClassName(), tStackTrace[i].getMethodName()
					, tStackTrace[i].getFileName(), tStackTrace[i].getLineNumber());
		}
		return stackTrace;
	}
	
}
