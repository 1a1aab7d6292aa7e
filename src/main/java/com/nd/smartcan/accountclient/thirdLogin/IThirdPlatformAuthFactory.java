/*
 * Factory that picks the IThirdPlatformAuthBase to use for a given set of third-party login
 * parameters.
 */
package com.nd.smartcan.accountclient.thirdLogin;

import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdLoginParam;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformAuthBase;

/**
 * 第三方平台授权实现的工厂，由第三方登录组件登记。
 */
public interface IThirdPlatformAuthFactory {

    IThirdPlatformAuthBase getThirdLoginHandler(IThirdLoginParam loginParam);
}
