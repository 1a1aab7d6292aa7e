/*
 * Checked exception for database failures, built from either a message or an underlying cause.
 */
package com.nd.android.coresdk.common.orm.frame.exception;

/**
 * 数据库操作失败
 */
public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
