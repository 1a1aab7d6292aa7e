package com.nd.sdp.im.imcore.services;

/**
 * 连接服务：以当前 UC 用户登录或退出 IM
 */
public interface CoreConnectService {

    void startIM();

    void stopIM();
}
