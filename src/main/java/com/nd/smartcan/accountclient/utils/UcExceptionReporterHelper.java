/*
 * Wraps exceptions in BusinessException reports tagged "uc-sdk", hands them to ExceptionReporter
 * and returns its boolean result. Three reportException overloads take the error code from the
 * exception's error info, or "" when there is none, and report at WARN. reportWarnException and
 * reportErrorException only choose the level. Every path ends in reportWithLevel, which fills in a
 * default code and message and logs the outcome.
 */
package com.nd.smartcan.accountclient.utils;

import android.text.TextUtils;

import com.nd.android.exception.BusinessException;
import com.nd.android.exception.ExcLevel;
import com.nd.android.exception.ExceptionReporter;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

public class UcExceptionReporterHelper {
	private UcExceptionReporterHelper() {

	}

    public static boolean reportException(String traceId, DaoException exception) {
        // exception is dereferenced at once, so it must not be null.
        return reportWarnException(traceId, exception.getExtraErrorInfo() == null ? "" : exception.getExtraErrorInfo().getCode(), exception);
    }

    public static boolean reportException(String traceId, ResourceException exception) {
        return reportWarnException(traceId, exception.getExtraErrorInfo() == null ? "" : exception.getExtraErrorInfo().getCode(), exception);
    }

    public static boolean reportException(String traceId, AccountException exception) {
        return reportWarnException(traceId, exception.getErrorInfo() == null ? "" : exception.getErrorInfo().getCode(), exception);
    }

    /**
     * 上报日志系统异常
     *
     * @param traceId   日志追踪ID
     * @param level     异常级别
     * @param errorCode 业务错误码
     * @param e         需要提交的异常
     * @return true:成功  false:失败
     */
    private static boolean reportWithLevel(String traceId, ExcLevel level, String errorCode, Throwable e) {
        // An empty or null code falls back to the exception's simple class name. A DaoException
        // without extra error info is therefore reported with the code "DaoException"; the message
        // falls back the same way.
        errorCode = TextUtils.isEmpty(errorCode) ? e.getClass().getSimpleName() : errorCode;
        String errorMessage = e.getMessage();
        errorMessage = TextUtils.isEmpty(errorMessage) ? e.getClass().getSimpleName() : errorMessage;
        BusinessException businessException = new BusinessException("uc-sdk", errorCode, errorMessage);
        businessException.setLevel(level);
        // The whole throwable is attached so the report carries its stack trace, not just the code
        // and message.
        businessException.setErrorStack(e);
        businessException.setTraceId(traceId);
        boolean result = ExceptionReporter.reportException(businessException);
        // The result is only logged; a failed report neither throws nor retries.
        Logger.i("UcExceptionReporterHelper", "提交异常，result=" + result);
        return result;
    }

    /**
     * 上报警告错误
     *
     * @param traceId   日志追踪ID
     * @param errorCode 业务错误码
     * @param e         需要提交的异常
     */
    public static boolean reportWarnException(String traceId, String errorCode, Throwable e) {
        return reportWithLevel(traceId, ExcLevel.WARN, errorCode, e);
    }

    /**
     * 上报日志系统异常
     *
     * @param traceId   日志追踪ID
     * @param errorCode 业务错误码
     * @param e         需要提交的异常
     */
    public static boolean reportErrorException(String traceId, String errorCode, Throwable e) {
        return reportWithLevel(traceId, ExcLevel.ERROR, errorCode, e);
    }
}
