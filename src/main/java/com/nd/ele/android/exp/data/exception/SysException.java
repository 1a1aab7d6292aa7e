/*
 * An unchecked exception holding just a message, thrown without a cause.
 */
package com.nd.ele.android.exp.data.exception;

public class SysException extends RuntimeException {
    public SysException(String message) {
        super(message);
    }
}
