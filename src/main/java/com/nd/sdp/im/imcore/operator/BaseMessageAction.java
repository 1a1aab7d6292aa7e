/*
 * Base class for actions on a single message. The constructor rejects a null message with an
 * IllegalArgumentException, and all subclasses share the process-wide OperatingMessageCache.
 */
package com.nd.sdp.im.imcore.operator;

import android.content.Context;

import com.nd.sdp.im.transportlayer.aidl.instream.IMessage;

/**
 * 消息操作的基类：要操作的消息与操作中消息的缓存
 */
public abstract class BaseMessageAction extends BaseCoreAction {
    protected IMessage mMessage;
    protected OperatingMessageCache mCache = OperatingMessageCache.instance;

    public BaseMessageAction(Context context, IMessage message) {
        super(context);
        if (message == null) {
            throw new IllegalArgumentException("message == null");
        }
        mMessage = message;
    }
}
