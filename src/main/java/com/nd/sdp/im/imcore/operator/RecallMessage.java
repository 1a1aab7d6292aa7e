/*
 * Recalls a sent message. doAction tags a BaseSdpMessage built from mMessage with the
 * SendRecallMessage operation type, stores mMessage in mCache, and passes the tagged message to
 * recallMessage.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;

import com.nd.sdp.im.imcore.message.ISendMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.BaseSdpMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.IMessage;
import com.nd.sdp.im.transportlayer.core.IMTransportOperationType;
import com.nd.sdp.imapp.fix.Hack;

public class RecallMessage extends BaseMessageAction {
    public RecallMessage(Context context, IMessage message) {
        super(context, message);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void doAction() {
        BaseSdpMessage sdpMessage = new BaseSdpMessage(mMessage);
        sdpMessage.setOperationType(IMTransportOperationType.SendRecallMessage.getValue());
        // The ISendMessage cast throws ClassCastException for other message types, which ends the
        // action before any remote call.
        mCache.addCache((ISendMessage)mMessage);
        try {
            mCoreLayerOperator.recallMessage(sdpMessage);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
