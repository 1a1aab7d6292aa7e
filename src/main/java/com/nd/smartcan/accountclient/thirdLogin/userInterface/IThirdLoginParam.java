/*
 * Read-only view of third-party login parameters for auth factories and handlers.
 */
package com.nd.smartcan.accountclient.thirdLogin.userInterface;

/**
 * 第三方登录的参数：平台类型、应用 key、附加信息（JSON）。
 */
public interface IThirdLoginParam {

    String getPlatformType();

    String getAppKey();

    String getExtraInfo();
}
