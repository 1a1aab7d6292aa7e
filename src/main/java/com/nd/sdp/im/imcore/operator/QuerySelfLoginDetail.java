/*
 * Triggers querySelfLoginDetail on the core-layer operator with no arguments. A RemoteException is
 * printed and swallowed, so run finishes without reporting failure.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 查询自己的其他端登录明细，不用组装
 */
public class QuerySelfLoginDetail extends BaseCoreAction {

    public QuerySelfLoginDetail(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void doAction() {
        try {
            mCoreLayerOperator.querySelfLoginDetail();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
