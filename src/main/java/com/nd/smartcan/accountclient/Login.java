package com.nd.smartcan.accountclient;

import com.nd.smartcan.accountclient.core.LoginResult;
import com.nd.smartcan.accountclient.model.LoginOptions;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * 登录的实现，可由应用替换（UCManager.setLogin）。
 */
public interface Login {

    /**
     * @param payload 登录请求体（JSON）
     */
    LoginResult login(String payload, LoginOptions options) throws ResourceException;
}
