/*
 * Requests offline inbox messages starting from fromTime, up to limit of them, through
 * getInboxMessage.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 收取离线消息
 */
public class GetInboxMessage extends BaseCoreAction {
    private long fromTime;
    /**
     * The constructor assigns limit from its argument, replacing this initial 50. Neither value is
     * range-checked.
     */
    private int limit = 50;

    public GetInboxMessage(Context context, long fromTime, int limit) {
        super(context);
        this.fromTime = fromTime;
        this.limit = limit;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void doAction() {
        try {
            mCoreLayerOperator.getInboxMessage(fromTime,limit);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
