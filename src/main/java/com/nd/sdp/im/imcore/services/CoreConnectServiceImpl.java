/*
 * Logs the current user into or out of IM. The constructor binds the transport service once, and
 * login and logout are queued as operator objects rather than run directly.
 */
package com.nd.sdp.im.imcore.services;

import android.content.Context;

import com.nd.sdp.im.imcore.connect.CoreServiceConnection;
import com.nd.sdp.im.imcore.connect.IMCoreOperatorProxy;
import com.nd.sdp.im.imcore.operator.StartIM;
import com.nd.sdp.im.imcore.operator.StopIM;
import com.nd.sdp.im.transportlayer.core.CoreService;

/**
 * 连接服务：创建时绑定传输层服务，登录与退出经操作队列执行
 */
public class CoreConnectServiceImpl implements CoreConnectService {
    private final Context mContext;
    private final CoreServiceConnection mConnection;

    public CoreConnectServiceImpl(Context context) {
        // The application context keeps the binding from holding a short-lived component such as
        // an Activity.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        mConnection = new CoreServiceConnection(mContext);
        CoreService.bind(mContext, mConnection);
    }

    /**
     * Returns the connection object itself, which serves as the operator proxy.
     */
    public IMCoreOperatorProxy getCoreOperatorProxy() {
        return mConnection;
    }

    @Override
    public void startIM() {
        new StartIM(mContext).enqueue();
    }

    /**
     * 还没发出的操作不再执行
     */
    @Override
    public void stopIM() {
        mConnection.clearDelayedActions();
        new StopIM(mContext).enqueue();
    }
}
