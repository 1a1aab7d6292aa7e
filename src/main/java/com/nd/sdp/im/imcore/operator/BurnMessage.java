/*
 * Asks the core layer to burn a message. doAction tags a BaseSdpMessage built from mMessage with
 * the SendBurnMessage operation type, records mMessage in mCache, then calls burnMessage.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;

import com.nd.sdp.im.imcore.message.ISendMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.BaseSdpMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.IMessage;
import com.nd.sdp.im.transportlayer.core.IMTransportOperationType;
import com.nd.sdp.imapp.fix.Hack;

public class BurnMessage extends BaseMessageAction {

    public BurnMessage(Context context, IMessage message) {
        super(context, message);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void doAction() {
        BaseSdpMessage sdpMessage = new BaseSdpMessage(mMessage);
        sdpMessage.setOperationType(IMTransportOperationType.SendBurnMessage.getValue());
        // The cast requires mMessage to be an ISendMessage; any other IMessage throws
        // ClassCastException here, before the remote call is made.
        mCache.addCache((ISendMessage)mMessage);
        try {
            mCoreLayerOperator.burnMessage(sdpMessage);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
