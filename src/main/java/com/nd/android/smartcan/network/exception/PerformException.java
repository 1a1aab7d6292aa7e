/*
 * Checked exception for a failed network request, with a message and an optional cause.
 */
package com.nd.android.smartcan.network.exception;

/**
 * 网络请求失败。
 */
public class PerformException extends Exception {

    private static final long serialVersionUID = 1L;

    public PerformException(String message, Throwable cause) {
        super(message, cause);
    }
}
