/*
 * Platform user id and access token given by a successful third-party authorization.
 */
package com.nd.smartcan.accountclient.thirdLogin.userInterface;

/**
 * 第三方平台的登录结果：平台用户 id 与令牌。
 */
public interface IThirdPlatformLoginInfo {

    String getUserID();

    String getAccessToken();
}
