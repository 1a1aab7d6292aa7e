/*
 * Queries online status for a list of user ids by passing them to queryUserOnlineInfo.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;

import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

/**
 * 查询用户上下线信息
 */
public class QueryUserOnlineInfo extends BaseCoreAction {
    private List<String> uids;

    public QueryUserOnlineInfo(Context context, List<String> uids) {
        super(context);
        // A null list or one with no elements throws immediately.
        if (uids == null || uids.size() <= 0) {
            throw new IllegalArgumentException("Can not Query Online Info with Empty UID");
        }
        this.uids = uids;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void doAction() {
        try {
            mCoreLayerOperator.queryUserOnlineInfo(uids);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
