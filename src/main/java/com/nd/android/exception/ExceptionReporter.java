/*
 * Reports business exceptions by writing one Android log line under the tag ExceptionReporter.
 * That line holds the module, code, message, trace id and the stored error's stack trace.
 */
package com.nd.android.exception;

import android.util.Log;

/**
 * 业务异常的上报：写入应用日志（级别 WARN 或 ERROR，含模块、错误码、跟踪 id 与原异常）。
 */
public final class ExceptionReporter {

    private ExceptionReporter() {
    }

    /**
     * @return 是否已上报
     */
    public static boolean reportException(BusinessException exception) {
        if (exception == null) {
            return false;
        }
        // For example, module "im", code "E1", message "bad" and trace "t9" give "[im] E1: bad
        // (trace t9)".
        String message = "[" + exception.getModule() + "] " + exception.getCode() + ": " + exception.getMessage()
                + " (trace " + exception.getTraceId() + ")";
        // WARN maps to Log.WARN, and every other level maps to Log.ERROR.
        Log.println(exception.getLevel() == ExcLevel.WARN ? Log.WARN : Log.ERROR, "ExceptionReporter",
                message + "\n" + Log.getStackTraceString(exception.getErrorStack()));
        return true;
    }
}
