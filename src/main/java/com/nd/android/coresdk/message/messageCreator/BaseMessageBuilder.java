/*
 * Base for message builders. Subclasses fill in body or record error, and build either wraps the
 * body in an IMMessage or logs and returns null.
 */
package com.nd.android.coresdk.message.messageCreator;

import android.util.Log;

import com.nd.android.coresdk.exception.IMCoreException;
import com.nd.android.coresdk.message.body.interfaces.IMessageBody;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.interfaces.IMessage;

/**
 * 消息创建者的基类：子类准备消息体，出错时记下错误
 */
abstract class BaseMessageBuilder implements IMessageBuilder {
    protected IMessageBody body;
    protected IMCoreException error;

    @Override
    public IMessage build() {
        if (error != null || body == null) {
            Log.w("BaseMessageBuilder", "build failed: " + error);
            return null;
        }
        // Each call wraps the same body object in a new message.
        return new IMMessage(body);
    }
}
