/*
 * Callback for the four ways messages arrive: single online pushes, offline batches with a
 * sequence number, inbox batches, and history queried for one conversation id.
 */
package com.nd.sdp.im.imcore.callback;

import com.nd.sdp.im.imcore.message.IReceivedMessage;
import java.util.List;

/**
 * 收到消息：在线推送、离线包（空列表为离线包结束）、收件箱、会话历史
 */
public interface IOnMessageReceivedListener {
    void onOnlineMessageReceived(IReceivedMessage message);

    void onOfflineMessagesReceived(List<IReceivedMessage> messages, long sequence);

    void onCompleteMessagesReceived(List<IReceivedMessage> messages);

    void onQueryMessagesReceived(List<IReceivedMessage> messages, String convId);
}
