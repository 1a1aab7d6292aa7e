/*
 * Wraps the outcome of one gateway request, holding either a response or an exception, and turns
 * it into a pass or fail decision. checkAndHandleError returns true only for a response whose
 * status is in the 2xx range; otherwise it rethrows the stored exception or builds a business
 * error from the response status and its body parsed as ErrorX.
 */
package com.nd.sdp.android.mixgateway;

import android.util.Log;

import com.nd.sdp.android.mixgateway.exeception.ExceptionsUtils;
import com.nd.sdp.android.mixgateway.exeception.GatewayException;
import com.nd.sdp.android.mixgateway.exeception.Status;
import com.nd.sdp.android.mixgateway.gateway.ErrorX;
import com.nd.sdp.android.mixgateway.gateway.ResponseX;
import com.nd.sdp.android.mixgateway.utils.ObjectMapperUtils;

import java.io.IOException;

/**
 * 网关请求的返回结果
 */
class RequestCallbackEntity {

    /**
     * Each constructor sets one of these two fields and leaves the other null.
     */
    ResponseX mResponse;
    GatewayException mException;

    RequestCallbackEntity(ResponseX response) {
        this.mResponse = response;
    }

    RequestCallbackEntity(GatewayException exception) {
        mException = exception;
    }

    /**
     * 请求是否成功
     *
     * @return 若请求成功，返回true
     */
    boolean checkAndHandleError() throws GatewayException {
        try {
            // A null response counts as failure, so an entity built from an exception always takes
            // this branch and rethrows it.
            if (!isSuccess()) {
                if (mException != null) {
                    throw mException;
                }
                Status status = new Status(mResponse.getStatus(), mResponse.getStatusDesc());
                // A body that the strict mapper cannot parse raises IOException, caught below, so
                // the status alone still becomes a business error.
                ErrorX errorX = ObjectMapperUtils.getStrictMapperInstance().readValue(mResponse.getBody(), ErrorX.class);
                throw ExceptionsUtils.businessError(status, errorX);
            }
            return true;
        } catch (IOException e) {
            Log.e("MixGateway", "checkAndHandleError fail: " + e.getMessage());
            e.printStackTrace();
            throw ExceptionsUtils.businessError(new Status(mResponse.getStatus(), mResponse.getStatusDesc()), null);
        }
    }

    private boolean isSuccess() {
        return mResponse != null && isOK(mResponse.getStatus());
    }

    private boolean isOK(int code) {
        // Inclusive 2xx range: 200 and 299 pass, while 199 and 300 fail.
        return code >= 200 && code <= 299;
    }
}
