/*
 * Subtype marking an error the service returned, carrying status and body exactly as
 * GatewayException's status constructor sets them.
 */
package com.nd.sdp.android.mixgateway.exeception;

import com.nd.sdp.android.mixgateway.gateway.ErrorX;

/**
 * 服务返回的业务错误（非 2xx 状态）。
 */
public class InternalException extends GatewayException {

    public InternalException(Status status, ErrorX errorX) {
        super(status, errorX);
    }
}
