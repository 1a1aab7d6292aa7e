/*
 * Performs a third-party platform login on a worker thread and finishes it on the UI thread.
 * loginThirdParty calls ThirdLoginImpl and folds any ResourceException into a LoginResult, so
 * dispatchResult always gets one object to inspect. Only on success does dispatchResult apply the
 * login through handleLoginResult, together with the platform login info and parameters. It then
 * reports the manager's current user to the optional callback.
 */
package com.nd.smartcan.accountclient;

import android.os.AsyncTask;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.LoginResult;
import com.nd.smartcan.accountclient.model.LoginOptions;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdLoginParam;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformLoginInfo;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.restful.Status;

/**
 * 第三方登录 任务 异步类
 *
 */
class ThirdLoginTask extends AsyncTask<Void, Integer, LoginResult> {

    private final UCManager manager;
    private final String platform;
    private final LoginOptions options;
    private final LoginCallback callback;
    /**
     * Used only when the login succeeds, when it is handed to handleLoginResult; the login request
     * itself does not read it.
     */
    private final IThirdPlatformLoginInfo loginInfo;
    private final IThirdLoginParam loginParam;

    ThirdLoginTask(UCManager ucManager, String platformType, LoginOptions loginOptions,
                   LoginCallback loginCallback, IThirdPlatformLoginInfo thirdPlatformLoginInfo,
                   IThirdLoginParam thirdLoginParam) {
        this.manager = ucManager;
        this.platform = platformType;
        this.options = loginOptions;
        this.callback = loginCallback;
        this.loginInfo = thirdPlatformLoginInfo;
        this.loginParam = thirdLoginParam;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected LoginResult doInBackground(Void... params) {
        return this.loginThirdParty(params);
    }

    @Override
    protected void onPostExecute(LoginResult result) {
        dispatchResult(result);
    }

    // 第三方用户登录
    protected LoginResult loginThirdParty(Void... params) {
        LoginResult loginResult;
        try {
            // A new ThirdLoginImpl is created on each run, so nothing carries over between
            // attempts.
            ThirdLoginImpl thirdLogin = new ThirdLoginImpl();
            loginResult = thirdLogin.login(platform, options);
        } catch (ResourceException e) {
            Logger.w(UCManager.class.getSimpleName(), e.getMessage());
            loginResult = new LoginResult();
            loginResult.setException(UCManager.toAccountException(e));
        }
        return loginResult;
    }

    /**
     * 完成登录，分发登录结果到合适线程中去
     * @param loginResult 登录结果
     */
    protected void dispatchResult(LoginResult loginResult) {
        // A null result is reported as a generic failure with status -1.
        if (loginResult == null) {
            if (callback != null) {
                callback.onFailed(new AccountException(new com.nd.smartcan.core.restful.Status(-1), null));
            }
        } else if (loginResult.getException() != null) {
            if (callback != null) {
                callback.onFailed(loginResult.getException());
            }
        } else {
            // This runs on the UI thread and before onSuccess, which reads manager.currentUser
            // only after this call returns.
            manager.handleLoginResult(loginResult, loginInfo, loginParam);
            if (callback != null) {
                callback.onSuccess(manager.currentUser);
            }
        }
    }

}
