/*
 * Contract for handlers that first claim a message with isValid and then process it.
 */
package com.nd.android.coresdk.message.messageReceiver;

import com.nd.android.coresdk.message.impl.IMMessage;

public interface IMessageReceiver {
    public void onReceiveMessage(IMMessage message);
    boolean isValid(IMMessage message);
}
