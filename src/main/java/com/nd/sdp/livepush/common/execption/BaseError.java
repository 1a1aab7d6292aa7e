/*
 * Checked exception for push operations that carries an integer code next to its message. The
 * one-argument constructor leaves the code at 0.
 */
package com.nd.sdp.livepush.common.execption;

/**
 * 推流错误：错误码与描述
 */
public class BaseError extends Exception {

    private int code;

    public BaseError(String message) {
        super(message);
    }

    public BaseError(int code, String message) {
        this(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
