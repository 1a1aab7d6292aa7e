/*
 * Binds a third-party account to the signed-in user on a worker thread and reports the outcome to
 * a LoginCallback on the UI thread. doInBackground posts the prepared field string and turns any
 * request failure into a LoginResult that carries an AccountException. That way dispatchResult
 * only has to inspect one result object.
 */
package com.nd.smartcan.accountclient;

import android.os.AsyncTask;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.LoginResult;
import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.restful.Status;

/**
 * 绑定第三方用户 任务 异步类
 *
 */
class BindThirdUserTask extends AsyncTask<Void, Integer, LoginResult> {

    private final UCManager manager;
    /**
     * Request body sent as-is; its content is built by the caller.
     */
    private final StringBuilder builder;
    private final LoginCallback callback;

    BindThirdUserTask(UCManager ucManager, StringBuilder strBuilder, LoginCallback loginCallback) {
        manager = ucManager;
        builder = strBuilder;
        callback = loginCallback;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected LoginResult doInBackground(Void... params) {
        ClientResource resource = new ClientResource(
                "${UCBaseUrl}users/${user_id}/third_users");
        // The user_id path argument is taken from the manager when the task runs, not when it is
        // constructed.
        resource.bindArgument("user_id", manager.getCurrentUserId());
        resource.addField(builder.toString());
        LoginResult result;
        try {
            result = resource.post(new LoginResult.LoginResultConverter());
        } catch (ResourceException e) {
            // The failure is reported with the request's trace id and logged, then wrapped so
            // onPostExecute still receives a result instead of an exception.
            UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
            Logger.w(UCManager.class.getSimpleName(), e.getMessage());
            result = new LoginResult();
            result.setException(UCManager.toAccountException(e));
        }
        return result;
    }

    @Override
    protected void onPostExecute(LoginResult result) {
        dispatchResult(result);
    }

    /**
     * 分发绑定用户结果到UI线程
     * @param loginResult 绑定用户结果
     */
    protected void dispatchResult(LoginResult loginResult) {
        // A null result is treated as a generic failure with status -1.
        if (loginResult == null) {
            if (callback != null) {
                callback.onFailed(new AccountException(new com.nd.smartcan.core.restful.Status(-1), null));
            }
        } else if (loginResult.getException() != null) {
            if (callback != null) {
                callback.onFailed(loginResult.getException());
            }
        } else {
            if (callback != null) {
                // Success hands back the manager's current user, not anything from the bind
                // response.
                callback.onSuccess(manager.currentUser);
            }
        }
    }

}
