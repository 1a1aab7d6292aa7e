/*
 * Android service forming the transport side of a two-way binding with the core layer. Clients
 * bind it through bind and get an ICoreLayerOperator Binder that forwards every call to the
 * TransportManager singleton. On creation the service binds the core layer's notify service in the
 * same package and hands the resulting callback interface to TransportManager. On destruction it
 * stops IM before dropping that binding.
 */
package com.nd.sdp.im.transportlayer.core;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.nd.sdp.im.transportlayer.aidl.instream.BaseSdpMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.ICoreLayerOperator;
import com.nd.sdp.im.transportlayer.aidl.instream.PartnerInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.login.AuthInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.login.ClientInfo;
import com.nd.sdp.im.transportlayer.aidl.instream.login.IMServerInfo;
import com.nd.sdp.im.transportlayer.aidl.outstream.ICoreLayerNotificationOperator;

import java.util.List;

/**
 * 传输层服务：以 ICoreLayerOperator 的 Binder 向核心层提供 IM 操作，
 * 并绑定核心层的通知服务（ACTION_NOTIFY_SERVICE）取得回调的 ICoreLayerNotificationOperator。
 */
public class CoreService extends Service {
    /** 核心层通知服务的 action */
    public static final String ACTION_NOTIFY_SERVICE = "com.nd.sdp.im.action.NOTIFY_SERVICE";
    private static final String TAG = "CoreService";

    /**
     * One Binder object serves every client; onBind returns it each time.
     */
    private final ICoreLayerOperator.Stub mBinder = new OperatorBinder();
    /**
     * True only if bindService succeeded. onDestroy checks it because unbindService on a
     * connection that was never bound throws IllegalArgumentException.
     */
    private boolean mNotifyBound;

    private final ServiceConnection mNotifyConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(TAG, "notify service connected");
            // asInterface gives null for a Binder that is not this process's
            // ICoreLayerNotificationOperator, so TransportManager then receives null, just as on
            // disconnect.
            TransportManager.getInstance().setNotificationOperator(ICoreLayerNotificationOperator.Stub.asInterface(service));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs when the notify service's process goes away; the operator stays null until
            // onServiceConnected supplies a new one.
            TransportManager.getInstance().setNotificationOperator(null);
        }
    };

    /**
     * 绑定传输层服务，连接结果交给 connection
     */
    public static void bind(Context context, ServiceConnection connection) {
        // BIND_AUTO_CREATE starts CoreService if needed; the connection then receives the
        // OperatorBinder in onServiceConnected.
        context.bindService(new Intent(context, CoreService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // setPackage limits the implicit action to this app; Android 5.0 and later reject binding
        // a service with an implicit intent that names no package.
        Intent intent = new Intent(ACTION_NOTIFY_SERVICE).setPackage(getPackageName());
        mNotifyBound = bindService(intent, mNotifyConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // IM is stopped before the notify binding is released.
        TransportManager.getInstance().stopIM();
        if (mNotifyBound) {
            unbindService(mNotifyConnection);
        }
        super.onDestroy();
    }

    /**
     * 把核心层的调用交给 TransportManager
     */
    private static class OperatorBinder extends ICoreLayerOperator.Stub {
        /**
         * Fetched once when the binder is made; every call below goes to this same instance.
         */
        private final TransportManager mManager = TransportManager.getInstance();

        @Override
        public void startIM(IMServerInfo serverInfo, ClientInfo clientInfo, AuthInfo authInfo) {
            mManager.startIM(serverInfo, clientInfo, authInfo);
        }

        @Override
        public void stopIM() {
            mManager.stopIM();
        }

        @Override
        public void sendMessage(BaseSdpMessage message) {
            // Send, ack, recall, burn and mark-read all call sendMessageOperation, and
            // TransportManager receives only the message. Anything that tells these operations
            // apart must therefore be in the BaseSdpMessage, such as its operation type.
            mManager.sendMessageOperation(message);
        }

        @Override
        public void ackMessage(BaseSdpMessage message) {
            mManager.sendMessageOperation(message);
        }

        @Override
        public void recallMessage(BaseSdpMessage message) {
            mManager.sendMessageOperation(message);
        }

        @Override
        public void burnMessage(BaseSdpMessage message) {
            mManager.sendMessageOperation(message);
        }

        @Override
        public void markReadConvMessage(BaseSdpMessage message) {
            mManager.sendMessageOperation(message);
        }

        @Override
        public void getConvHistoryMessage(String convId, long msgId, int count, int direction) {
            mManager.getConvHistoryMessage(convId, msgId, count, direction);
        }

        @Override
        public void getInboxMessage(long fromTime, int limit) {
            mManager.getInboxMessage(fromTime, limit);
        }

        @Override
        public void getConvReadCursorBatch(List<String> convIds) {
            mManager.getConvReadCursorBatch(convIds);
        }

        @Override
        public void getPartnerReadCursorBatch(List<PartnerInfo> partnerInfos) {
            mManager.getPartnerReadCursorBatch(partnerInfos);
        }

        @Override
        public void queryUserOnlineInfo(List<String> uids) {
            mManager.queryUserOnlineInfo(uids);
        }

        @Override
        public void querySelfLoginDetail() {
            mManager.querySelfLoginDetail();
        }

        @Override
        public void getInitConnectionStatus() {
            mManager.getInitConnectionStatus();
        }

        @Override
        public void getConvMsgReceiptSummary(String convId, long[] msgIds) {
            // The array reference is passed on as is, so later changes by the caller stay visible
            // to TransportManager.
            mManager.getConvMsgReceiptSummary(convId, msgIds);
        }
    }
}
