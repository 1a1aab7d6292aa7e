/*
 * Defines the calls the core layer makes into the transport layer, plus a Binder base class that
 * implementations extend. Every method returns void, so results come back through
 * ICoreLayerNotificationOperator; the five message operations each take a BaseSdpMessage. The Stub
 * registers itself under a descriptor string so that asInterface can find it within the same
 * process.
 */
package com.nd.sdp.im.transportlayer.aidl.instream;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.nd.sdp.im.transportlayer.aidl.instream.login.AuthInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.login.ClientInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.login.IMServerInfo;

import java.util.List;

/**
 * IM 核心层调用传输层的接口，由 CoreService 的 Binder 提供。
 * 传输层服务与应用在同一进程，Binder 直接调用，不做序列化。
 */
public interface ICoreLayerOperator extends IInterface {

    /**
     * 登录 IM 服务，结果由 ICoreLayerNotificationOperator 回调
     */
    void startIM(IMServerInfo serverInfo, ClientInfo clientInfo, AuthInfo authInfo) throws RemoteException;

    void stopIM() throws RemoteException;

    /**
     * Sending, ack, recall, burn and mark-read share this signature, and CoreService routes all
     * five to one TransportManager method.
     */
    void sendMessage(BaseSdpMessage message) throws RemoteException;

    void ackMessage(BaseSdpMessage message) throws RemoteException;

    void recallMessage(BaseSdpMessage message) throws RemoteException;

    void burnMessage(BaseSdpMessage message) throws RemoteException;

    void markReadConvMessage(BaseSdpMessage message) throws RemoteException;

    /**
     * 拉取会话的历史消息
     *
     * @param msgId     从这条消息开始（不含），0为最新
     * @param count     条数
     * @param direction 0 为更早的消息，1 为更新的消息
     */
    void getConvHistoryMessage(String convId, long msgId, int count, int direction) throws RemoteException;

    void getInboxMessage(long fromTime, int limit) throws RemoteException;

    void getConvReadCursorBatch(List<String> convIds) throws RemoteException;

    void getPartnerReadCursorBatch(List<PartnerInfo> partnerInfos) throws RemoteException;

    void queryUserOnlineInfo(List<String> uids) throws RemoteException;

    void querySelfLoginDetail() throws RemoteException;

    /**
     * 以 onConnectionStatusChanged 回调当前的连接状态
     */
    void getInitConnectionStatus() throws RemoteException;

    /**
     * 查询群消息的回执统计，结果经 onGetConvMsgReceiptSummaryResponse 返回
     */
    void getConvMsgReceiptSummary(String convId, long[] msgIds) throws RemoteException;

    /**
     * Subclasses implement only the interface methods; the constructor and asBinder make the
     * object its own Binder.
     */
    abstract class Stub extends Binder implements ICoreLayerOperator {
        private static final String DESCRIPTOR = "com.nd.sdp.im.transportlayer.aidl.instream.ICoreLayerOperator";

        public Stub() {
            // attachInterface makes queryLocalInterface on this Binder return this object when
            // asked for DESCRIPTOR.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return 同进程的 Binder 对应的接口，不是本接口的 Binder 为 null
         */
        public static ICoreLayerOperator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // No proxy is built. A Binder from another process, or a local one for another
            // interface, makes queryLocalInterface return null, and this method then returns null
            // too.
            return local instanceof ICoreLayerOperator ? (ICoreLayerOperator) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
