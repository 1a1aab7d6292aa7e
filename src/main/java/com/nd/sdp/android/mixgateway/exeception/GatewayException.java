/*
 * Exception for failed gateway calls that carries a Status, the service's ErrorX body and a flag
 * for gateway-side errors. The wrapping constructor lifts status and body from a GatewayException
 * cause, so nesting keeps them reachable.
 */
package com.nd.sdp.android.mixgateway.exeception;

import com.nd.sdp.android.mixgateway.gateway.ErrorX;

/**
 * 聚合网关请求失败：网络失败时 cause 为 IOException；服务返回错误时带状态与错误信息，
 * cause 为 {@link InternalException}。isGatewayError 表示错误来自网关自身。
 */
public class GatewayException extends Exception {

    private Status mStatus;
    private ErrorX mErrorX;
    private boolean mGatewayError;

    public GatewayException(Throwable cause) {
        // The message is the cause's message, or null for a null cause. For any other cause type,
        // status and ErrorX stay null, and the gateway flag is never copied.
        super(cause == null ? null : cause.getMessage(), cause);
        if (cause instanceof GatewayException) {
            mStatus = ((GatewayException) cause).getStatus();
            mErrorX = ((GatewayException) cause).getErrorX();
        }
    }

    public GatewayException(Status status, ErrorX errorX) {
        // Prefers the body's message, otherwise the status text, e.g. "502 Bad Gateway" via
        // Status.toString; a null status gives "null".
        super(errorX != null && errorX.getMessage() != null ? errorX.getMessage() : String.valueOf(status));
        mStatus = status;
        mErrorX = errorX;
    }

    public Status getStatus() {
        return mStatus;
    }

    public ErrorX getErrorX() {
        return mErrorX;
    }

    public boolean isGatewayError() {
        return mGatewayError;
    }

    /**
     * Returns this so the call can be chained right after construction, as gatewayError does.
     */
    public GatewayException setGatewayError(boolean gatewayError) {
        mGatewayError = gatewayError;
        return this;
    }
}
