/*
 * Checked exception for bad third-party login parameters, carrying an int error code alongside the
 * message.
 */
package com.nd.smartcan.accountclient.thirdLogin.common;

/**
 * 第三方登录参数错误。
 */
public class ErrorParamException extends Exception {

    private static final long serialVersionUID = 1L;
    private final int mErrCode;

    public ErrorParamException(int errCode, String message) {
        super(message);
        mErrCode = errCode;
    }

    public int getErrCode() {
        return mErrCode;
    }
}
