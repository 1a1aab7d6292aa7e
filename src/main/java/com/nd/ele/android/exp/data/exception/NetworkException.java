/*
 * An unchecked exception built from a message string alone, with no cause attached.
 */
package com.nd.ele.android.exp.data.exception;

public class NetworkException extends RuntimeException {
    public NetworkException(String message) {
        super(message);
    }
}
