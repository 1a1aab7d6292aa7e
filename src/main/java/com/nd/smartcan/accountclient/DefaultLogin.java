/*
 * The default Login. It posts the payload as the request body to the UC tokens endpoint after
 * UCUtil.addUcColl and the optional timeouts and retries, then converts the response into a
 * LoginResult. A failed request is reported with its trace id and then rethrown unchanged.
 * ThirdLoginImpl shares applyOptions.
 */
package com.nd.smartcan.accountclient;

import com.nd.smartcan.accountclient.core.LoginResult;
import com.nd.smartcan.accountclient.model.LoginOptions;
import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * 默认登录：POST ${UCBaseUrl}tokens。
 */
class DefaultLogin implements Login {

    @Override
    public LoginResult login(String payload, LoginOptions options) throws ResourceException {
        ClientResource resource = new ClientResource("${UCBaseUrl}tokens");
        resource.setUseBeforeSend(false);
        resource.addField(payload);
        UCUtil.addUcColl(resource);
        applyOptions(resource, options);
        try {
            return resource.post(new LoginResult.LoginResultConverter());
        } catch (ResourceException e) {
            // Reported before the rethrow, so the caller still receives the original exception.
            UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
            throw e;
        }
    }

    /**
     * Zero in any option means "not set", and that setting keeps the ClientResource default. Null
     * options change nothing.
     */
    static void applyOptions(ClientResource resource, LoginOptions options) {
        if (options != null) {
            if (options.getConnectionTimeout() != 0) {
                resource.setConnectionTimeout(options.getConnectionTimeout());
            }
            if (options.getReadTimeout() != 0) {
                resource.setReadTimeout(options.getReadTimeout());
            }
            if (options.getRetryAttempts() != 0) {
                resource.setRetryAttempts(options.getRetryAttempts());
            }
            if (options.getRetryDelays() != 0) {
                resource.setRetryDelay(options.getRetryDelays());
            }
        }
    }
}
