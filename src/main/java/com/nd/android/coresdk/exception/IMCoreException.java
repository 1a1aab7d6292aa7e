/*
 * Checked exception that carries only a message, for errors in the IM core layer.
 */
package com.nd.android.coresdk.exception;

/**
 * IM 核心层的错误
 */
public class IMCoreException extends Exception {
    public IMCoreException(String message) {
        super(message);
    }
}
