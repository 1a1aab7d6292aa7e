/*
 * Releases the IM connection by calling stopIM on the core-layer operator. The action holds no
 * state, and a RemoteException is printed and otherwise ignored.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;

import com.nd.sdp.imapp.fix.Hack;

/**
 * im的断开，释放连接
 */
public class StopIM extends BaseCoreAction {

    public StopIM(Context context){
        super(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void doAction() {
        try {
            mCoreLayerOperator.stopIM();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
