/*
 * Callback for login success, which carries the login and server times, and for forced logout.
 */
package com.nd.sdp.im.imcore.callback;

/**
 * 登录状态变化：登录成功、被服务端踢下线
 */
public interface IOnLoginStatusChangedListener {
    void onLoginSuccess(long loginTime, long serverTimeStamp);

    void onForceOffline();
}
