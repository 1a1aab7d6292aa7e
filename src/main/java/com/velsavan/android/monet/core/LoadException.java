/*
 * Checked load failure that wraps the loader's exception and reuses its message; a null cause
 * leaves the message null.
 */
package com.velsavan.android.monet.core;

/**
 * 加载失败，cause 为加载器给出的异常
 */
public class LoadException extends Exception {

    public LoadException(Exception cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
