/*
 * The contract through which clients give the core layer its server-address supplier and add or
 * remove listeners for nine kinds of events: login status, send result, message read, message
 * received, recall result, online info, connection status, login detail and error.
 */
package com.nd.sdp.im.imcore.services;

import com.nd.sdp.im.imcore.callback.IGetHostInfoCallback;
import com.nd.sdp.im.imcore.callback.IOnConnectStatusChangedListener;
import com.nd.sdp.im.imcore.callback.IOnErrorListener;
import com.nd.sdp.im.imcore.callback.IOnLoginStatusChangedListener;
import com.nd.sdp.im.imcore.callback.IOnMessageReadListener;
import com.nd.sdp.im.imcore.callback.IOnMessageReceivedListener;
import com.nd.sdp.im.imcore.callback.IOnQueryLoginDetailListener;
import com.nd.sdp.im.imcore.callback.IOnQueryOnlineInfoListener;
import com.nd.sdp.im.imcore.callback.IOnRecallResultListener;
import com.nd.sdp.im.imcore.callback.IOnSendResultListener;

/**
 * 回调注册服务：IM 服务地址的提供者与各类结果、事件的监听者
 */
public interface CoreCallbackService {

    /**
     * Takes a single host-and-port supplier. Unlike the listener kinds below, it is set rather
     * than added and has no matching remove method.
     */
    void setHostInfoCallback(IGetHostInfoCallback callback);

    /**
     * Each listener kind from here on has an add and a remove method. Pair every add with the same
     * object's remove to stop receiving its events.
     */
    void addLoginStatusChangedListener(IOnLoginStatusChangedListener listener);

    void removeLoginStatusChangedListener(IOnLoginStatusChangedListener listener);

    void addSendResultListener(IOnSendResultListener listener);

    void removeSendResultListener(IOnSendResultListener listener);

    void addMessageReadListener(IOnMessageReadListener listener);

    void removeMessageReadListener(IOnMessageReadListener listener);

    void addMessageReceivedListener(IOnMessageReceivedListener listener);

    void removeMessageReceivedListener(IOnMessageReceivedListener listener);

    void addRecallResultListener(IOnRecallResultListener listener);

    void removeRecallResultListener(IOnRecallResultListener listener);

    void addQueryOnlineInfoListener(IOnQueryOnlineInfoListener listener);

    void removeQueryOnlineInfoListener(IOnQueryOnlineInfoListener listener);

    /**
     * Listeners added here receive connection-layer status values, while login status has its own
     * separate listener kind above.
     */
    void addConnectStatusChangedListener(IOnConnectStatusChangedListener listener);

    void removeConnectStatusChangedListener(IOnConnectStatusChangedListener listener);

    void addQueryLoginDetailListener(IOnQueryLoginDetailListener listener);

    void removeQueryLoginDetailListener(IOnQueryLoginDetailListener listener);

    /**
     * Error listeners receive exceptions reported from the transport layer, kept apart from the
     * send, recall and query results.
     */
    void addErrorListener(IOnErrorListener listener);

    void removeErrorListener(IOnErrorListener listener);
}
