/*
 * Per-platform auth handler: doAuth starts authorization and reports to a listener, and
 * authorizeCallBack receives requestCode, resultCode and data from the caller. ErrorParamException
 * signals bad parameters.
 */
package com.nd.smartcan.accountclient.thirdLogin.userInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nd.smartcan.accountclient.thirdLogin.common.ErrorParamException;

/**
 * 一个第三方平台的授权实现。
 */
public interface IThirdPlatformAuthBase {

    void doAuth(Activity activity, IThirdPlatformLoginListener listener) throws ErrorParamException;

    void authorizeCallBack(int requestCode, int resultCode, Intent data);

    void doLogoutSync(Context context, IThirdPlatformLoginInfo loginInfo);

    void handleIntent(Activity activity, IThirdLoginParam loginParam);
}
