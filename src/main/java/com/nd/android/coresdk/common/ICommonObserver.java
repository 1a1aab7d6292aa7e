package com.nd.android.coresdk.common;

import com.nd.android.coresdk.message.impl.IMMessage;

/**
 * 全局的消息与连接事件观察者，在主线程回调
 */
public interface ICommonObserver {
    void onMessageReceived(IMMessage message);

    void onMessageRecalled(IMMessage message);

    void onMessageDeleted(IMMessage message, String conversationId);

    void onIMConnectionStatusChanged(int status);

    void onMessageSend(IMMessage message);

    void onForceOffLine();
}
