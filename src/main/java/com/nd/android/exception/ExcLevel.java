/*
 * The two severities a business exception can be reported with.
 */
package com.nd.android.exception;

/**
 * 上报异常的级别。
 */
public enum ExcLevel {
    WARN, ERROR
}
