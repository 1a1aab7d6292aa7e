/*
 * An unchecked exception that carries a message and nothing else.
 */
package com.nd.ele.android.exp.data.exception;

public class ExpBizException extends RuntimeException {
    public ExpBizException(String message) {
        super(message);
    }
}
