/*
 * Sends a mark-read request for a conversation. It builds a BaseSdpMessage from mMessage, tags it
 * with the SendMarkReadConvMessage operation type, adds mMessage to mCache, and passes the tagged
 * message to markReadConvMessage.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;

import com.nd.sdp.im.imcore.message.ISendMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.BaseSdpMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.IMessage;
import com.nd.sdp.im.transportlayer.core.IMTransportOperationType;
import com.nd.sdp.imapp.fix.Hack;

public class MarkReadConvMessage extends BaseMessageAction {

    public MarkReadConvMessage(Context context, IMessage message) {
        super(context, message);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void doAction() {
        BaseSdpMessage sdpMessage = new BaseSdpMessage(mMessage);
        sdpMessage.setOperationType(IMTransportOperationType.SendMarkReadConvMessage.getValue());
        // As with send, burn and recall, mMessage must be an ISendMessage. The caching happens
        // even when the remote call then throws RemoteException.
        mCache.addCache((ISendMessage)mMessage);
        try {
            mCoreLayerOperator.markReadConvMessage(sdpMessage);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
