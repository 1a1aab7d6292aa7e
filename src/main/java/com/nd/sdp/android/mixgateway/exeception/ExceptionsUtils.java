/*
 * Builds service errors in two shapes: businessError wraps a status and error body as an
 * InternalException, and gatewayError nests that inside a GatewayException flagged as the
 * gateway's own.
 */
package com.nd.sdp.android.mixgateway.exeception;

import com.nd.sdp.android.mixgateway.gateway.ErrorX;

public final class ExceptionsUtils {

    private ExceptionsUtils() {
    }

    /**
     * @return 服务返回非 2xx 状态时的业务错误
     */
    public static InternalException businessError(Status status, ErrorX errorX) {
        return new InternalException(status, errorX);
    }

    /**
     * @return 网关自身返回错误时抛出的异常，cause 为业务错误
     */
    public static GatewayException gatewayError(Status status, ErrorX errorX) {
        // The wrapping constructor copies status and ErrorX from the cause, so callers can read
        // them on the outer exception.
        return new GatewayException(businessError(status, errorX)).setGatewayError(true);
    }
}
