/*
 * Asks the core layer for the initial connection status through getInitConnectionStatus. The
 * action carries no data, and a RemoteException is only printed.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;

import com.nd.sdp.imapp.fix.Hack;

/**
 *  获取连接状态
 */
public class GetInitConnectionStatus extends BaseCoreAction {

    public GetInitConnectionStatus(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void doAction() {
        try {
            mCoreLayerOperator.getInitConnectionStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
