/*
 * Receives an authorization outcome: success with login info, cancel, or failure with an error
 * code, each with the platform and original parameters.
 */
package com.nd.smartcan.accountclient.thirdLogin.userInterface;

/**
 * 第三方平台授权的结果。
 */
public interface IThirdPlatformLoginListener {

    void onSuccess(IThirdPlatformLoginInfo loginInfo, int platform, IThirdLoginParam loginParam);

    void onCancel(int platform, IThirdLoginParam loginParam);

    void onFail(int platform, int errorCode, IThirdLoginParam loginParam);
}
