/*
 * Checked exception that carries only a message, with no code.
 */
package com.nd.sdp.livepush.core.base;

/**
 * 直播业务异常
 */
public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
