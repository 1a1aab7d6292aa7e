/*
 * Defines the callbacks the transport layer makes into the core layer, plus a Binder base class
 * for receiving them. They cover token and login state, kick-off, and results of send, recall and
 * burn keyed by the BaseSdpMessage that began them. They also cover arriving and fetched messages,
 * read cursors and receipt summaries, online and login-detail queries, connection status,
 * chat-room membership and transport exceptions. Every method returns void. The Stub mirrors
 * ICoreLayerOperator.Stub under its own descriptor.
 */
package com.nd.sdp.im.transportlayer.aidl.outstream;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.nd.sdp.im.transportlayer.aidl.instream.BaseSdpMessage;

import java.util.List;

/**
 * 传输层回调 IM 核心层的接口，由核心层的通知服务的 Binder 提供。
 * 同进程直接调用，不做序列化。
 */
public interface ICoreLayerNotificationOperator extends IInterface {

    /**
     * The four token callbacks carry no arguments, so the failure kind is known only from which
     * method was called.
     */
    void onTokenInvalid() throws RemoteException;

    void onTokenInvalidTimeStamp() throws RemoteException;

    void onTokenExpired() throws RemoteException;

    void onTokenUnavailable() throws RemoteException;

    void onLoginSuccess(long loginTime, long serverTimeStamp) throws RemoteException;

    void onKickOffByServer() throws RemoteException;

    void onConversationMessageSendFailed(BaseSdpMessage aliasMsgID) throws RemoteException;

    void onConversationMessageSendForbidden(BaseSdpMessage aliasMsgID) throws RemoteException;

    /**
     * Results carry a BaseSdpMessage, whose getLocalMsgID names the local message; success also
     * gives the server message id and the send time.
     */
    void onConversationMessageSendSuccess(BaseSdpMessage localMsgId, long messageId, long sendTime) throws RemoteException;

    void onMessageRead(List<ConvReadCursor> readCursors) throws RemoteException;

    void onGetMaxReadConvMsgIDResponse(String convId, long maxLocalMsgID) throws RemoteException;

    /**
     * Single and batch arrivals and inbox fetches all deliver SDPArriveMessage, which adds the
     * inbox id used for ack.
     */
    void onOneMessageArrived(SDPArriveMessage arriveMessage) throws RemoteException;

    void onBatchMessageArrived(List<SDPArriveMessage> messages, long sequence, int morePackMessage) throws RemoteException;

    void onGetInboxMsgResponse(List<SDPArriveMessage> messages) throws RemoteException;

    void onGetInboxMsgFailed(long aliasOfNativeMtpMsgSeq, int code) throws RemoteException;

    void onRecallMessageResponse(BaseSdpMessage aliasMsgID, String originMsgID) throws RemoteException;

    void onRecallMessageFailed(BaseSdpMessage aliasMsgID) throws RemoteException;

    void onBurnMessageResponse(BaseSdpMessage aliasMsgID, int errCode, String description) throws RemoteException;

    void onBurnMessageFailed(BaseSdpMessage aliasMsgID) throws RemoteException;

    void onQueryUserOnlineInfoResponse(IMOnlineInfo userOnlineInfo) throws RemoteException;

    void onGetConvMessageResponse(String convID, List<SDPConvMessage> list) throws RemoteException;

    void onGetConvMessageFailed(String convId, long sequence, int code) throws RemoteException;

    void onGetConvMsgReceiptSummaryFailed() throws RemoteException;

    void onGetConvMsgReceiptSummaryResponse(String myConvID, List<ReceiptSummary> src) throws RemoteException;

    void onGetPartnerReadCursorBatchFailed() throws RemoteException;

    void onGetPartnerReadCursorBatchResponse(List<ConvReadCursor> convReadCursor) throws RemoteException;

    void onConvMsgDeliveredDispatch(String conversationId, List<ReceiptSummary> summarys) throws RemoteException;

    void onPartnerReadCursorDispatch(ConvReadCursor readCursor) throws RemoteException;

    /**
     * The status is a plain int; a getInitConnectionStatus call on ICoreLayerOperator also ends in
     * this callback.
     */
    void onConnectionStatusChanged(int src) throws RemoteException;

    void onQuerySelfLoginDetail(List<LoginDetailItem> loginDetailItems) throws RemoteException;

    void onLoginChatRoomConvResponse(boolean isSuccess, String conversationId, String errorMsg) throws RemoteException;

    void onLogoutChatRoomConvResponse(boolean isSuccess, String conversationId) throws RemoteException;

    void onConvMemberKicked(String convID, String reason) throws RemoteException;

    void onConvMemberLogin(String convID, List<String> uids) throws RemoteException;

    void onConvMemberLogout(String convID, List<String> uids) throws RemoteException;

    /**
     * Frames arrive as TStackTraceElement copies, not as StackTraceElement objects.
     */
    void onExceptionHappened(String message, TStackTraceElement[] tStackTrace) throws RemoteException;

    abstract class Stub extends Binder implements ICoreLayerNotificationOperator {
        private static final String DESCRIPTOR = "com.nd.sdp.im.transportlayer.aidl.outstream.ICoreLayerNotificationOperator";

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface finds it.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return 同进程的 Binder 对应的接口，不是本接口的 Binder 为 null
         */
        public static ICoreLayerNotificationOperator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A null binder, one from another process, or one for another interface yields null.
            // CoreService hands this result to TransportManager as is, so TransportManager then
            // receives null.
            return local instanceof ICoreLayerNotificationOperator ? (ICoreLayerNotificationOperator) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
