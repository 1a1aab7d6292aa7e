/*
 * Third-party login takes the same steps as DefaultLogin against the third_tokens endpoint: a JSON
 * body, UCUtil.addUcColl, the shared applyOptions, LoginResultConverter, and trace-id reporting
 * before any ResourceException is rethrown.
 */
package com.nd.smartcan.accountclient;

import com.nd.smartcan.accountclient.core.LoginResult;
import com.nd.smartcan.accountclient.model.LoginOptions;
import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * 以第三方平台的登录信息登录 UC：POST ${UCBaseUrl}third_tokens。
 */
class ThirdLoginImpl {

    /**
     * @param json 第三方登录信息（JSON）
     */
    LoginResult login(String json, LoginOptions options) throws ResourceException {
        ClientResource resource = new ClientResource("${UCBaseUrl}third_tokens");
        resource.setUseBeforeSend(false);
        resource.addField(json);
        UCUtil.addUcColl(resource);
        DefaultLogin.applyOptions(resource, options);
        try {
            return resource.post(new LoginResult.LoginResultConverter());
        } catch (ResourceException e) {
            UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
            throw e;
        }
    }
}
