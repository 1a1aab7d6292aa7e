/*
 * Sends an ordinary chat message. doAction wraps mMessage in a BaseSdpMessage, caches mMessage,
 * then calls sendMessage.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;

import com.nd.sdp.im.imcore.message.ISendMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.BaseSdpMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.IMessage;
import com.nd.sdp.im.transportlayer.core.IMTransportOperationType;
import com.nd.sdp.imapp.fix.Hack;

public class SendMessage extends BaseMessageAction {
    public SendMessage(Context context, IMessage message) {
        super(context, message);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void doAction() {
        BaseSdpMessage sdpMessage = new BaseSdpMessage(mMessage);
        //默认为最常用消息发送
        sdpMessage.setOperationType(IMTransportOperationType.SendNormalMessage.getValue());
        // Caching comes before the remote call, so the message is in mCache even if sendMessage
        // throws RemoteException, which is only printed.
        mCache.addCache((ISendMessage)mMessage);
        try {
            mCoreLayerOperator.sendMessage(sdpMessage);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
