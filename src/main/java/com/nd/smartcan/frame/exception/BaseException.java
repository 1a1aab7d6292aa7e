/*
 * Checked root exception for framework errors, carrying a message and an optional cause.
 */
package com.nd.smartcan.frame.exception;

/**
 * 框架异常基类。
 */
public class BaseException extends Exception {

    private static final long serialVersionUID = 1L;

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
