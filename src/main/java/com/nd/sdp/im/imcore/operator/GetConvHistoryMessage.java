/*
 * Requests a page of a conversation's history from the core layer. The constructor validates the
 * arguments, and doAction passes the conversation id, timestamp, count and direction unchanged to
 * getConvHistoryMessage.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;

public class GetConvHistoryMessage extends BaseCoreAction {
    private String convId;
    private long timestamp;
    private int count;
    private int direction;

    public GetConvHistoryMessage(Context context, String convId, long timestamp, int count, int direction) {
        super(context);
        // Rejects an empty or null convId, a timestamp of zero or below, and a count of zero or
        // below; direction is stored without any check.
        if (TextUtils.isEmpty(convId) || timestamp <= 0 || count <= 0) {
            throw new IllegalArgumentException("argument illegal");
        }
        this.direction = direction;
        this.convId = convId;
        this.timestamp = timestamp;
        this.count = count;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void doAction() {
        try {
            mCoreLayerOperator.getConvHistoryMessage(convId, timestamp,count,direction);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
