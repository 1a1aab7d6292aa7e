/*
 * A runtime exception for a failed certificate request. It carries Retrofit's failure kind next to
 * the message meant for the user.
 */
package com.nd.hy.elearnig.certificate.sdk.request.exception;

import retrofit.RetrofitError;

/**
 * 证书服务的请求失败：失败的种类（网络、服务端等）与提示。
 */
public class BizException extends RuntimeException {

    private final RetrofitError.Kind mErrorKind;

    public BizException(RetrofitError.Kind errorKind, String message) {
        super(message);
        mErrorKind = errorKind;
    }

    public RetrofitError.Kind getErrorKind() {
        return mErrorKind;
    }
}
