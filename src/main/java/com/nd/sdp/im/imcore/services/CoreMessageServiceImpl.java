/*
 * Implements each message operation by wrapping the context and message in its operator object and
 * calling enqueue. No method returns a result, and the context is the only state held.
 */
package com.nd.sdp.im.imcore.services;

import android.content.Context;

import com.nd.sdp.im.imcore.message.ISendMessage;
import com.nd.sdp.im.imcore.operator.AckMessage;
import com.nd.sdp.im.imcore.operator.BurnMessage;
import com.nd.sdp.im.imcore.operator.MarkReadConvMessage;
import com.nd.sdp.im.imcore.operator.RecallMessage;
import com.nd.sdp.im.imcore.operator.SendMessage;

/**
 * 消息操作服务：每个操作入队执行
 */
public class CoreMessageServiceImpl implements CoreMessageService {
    private final Context mContext;

    public CoreMessageServiceImpl(Context context) {
        // The context is stored as given; CoreConnectServiceImpl, by contrast, switches to the
        // application context.
        mContext = context;
    }

    @Override
    public void sendMessage(ISendMessage message) {
        new SendMessage(mContext, message).enqueue();
    }

    @Override
    public void ackMessage(ISendMessage message) {
        new AckMessage(mContext, message).enqueue();
    }

    @Override
    public void recallMessage(ISendMessage message) {
        new RecallMessage(mContext, message).enqueue();
    }

    @Override
    public void burnMessage(ISendMessage message) {
        new BurnMessage(mContext, message).enqueue();
    }

    @Override
    public void markMessageRead(ISendMessage message) {
        // Read marking uses the MarkReadConvMessage operator, matching markReadConvMessage on the
        // transport binder.
        new MarkReadConvMessage(mContext, message).enqueue();
    }
}
