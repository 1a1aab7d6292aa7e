/*
 * Sends an acknowledgement for a message through the core-layer operator. doAction wraps mMessage
 * in a BaseSdpMessage tagged with the SendAckMessage operation type and passes it to ackMessage.
 * Unlike the burn, recall, mark-read and send actions, it does not add the message to mCache
 * first.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;
import android.os.RemoteException;

import com.nd.sdp.im.transportlayer.aidl.instream.BaseSdpMessage;
import com.nd.sdp.im.transportlayer.aidl.instream.IMessage;
import com.nd.sdp.im.transportlayer.core.IMTransportOperationType;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 消息确认
 * 等同BaseMessageAction，取消消息缓存处理
 */
public class AckMessage extends BaseMessageAction {

    public AckMessage(Context context, IMessage message) {
        super(context, message);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void doAction() {
        BaseSdpMessage sdpMessage = new BaseSdpMessage(mMessage);
        sdpMessage.setOperationType(IMTransportOperationType.SendAckMessage.getValue());
        try {
            mCoreLayerOperator.ackMessage(sdpMessage);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
