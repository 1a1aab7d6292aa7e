/*
 * Checked exception carrying what a report needs: module, business code and message, which are
 * fixed at construction, plus a level, an underlying error and a trace id that can be set later.
 */
package com.nd.android.exception;

/**
 * 要上报的业务异常：模块、业务错误码、说明、级别、原异常与请求跟踪 id。
 */
public class BusinessException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String mModule;
    private final String mCode;
    /**
     * Defaults to ERROR until setLevel is called.
     */
    private ExcLevel mLevel = ExcLevel.ERROR;
    /**
     * Held separately from Throwable's cause, and read by the reporter when it prints the stack
     * trace.
     */
    private Throwable mErrorStack;
    private String mTraceId;

    public BusinessException(String module, String code, String message) {
        super(message);
        mModule = module;
        mCode = code;
    }

    public String getModule() {
        return mModule;
    }

    public String getCode() {
        return mCode;
    }

    public ExcLevel getLevel() {
        return mLevel;
    }

    public void setLevel(ExcLevel level) {
        mLevel = level;
    }

    public Throwable getErrorStack() {
        return mErrorStack;
    }

    public void setErrorStack(Throwable errorStack) {
        mErrorStack = errorStack;
    }

    public String getTraceId() {
        return mTraceId;
    }

    public void setTraceId(String traceId) {
        mTraceId = traceId;
    }
}
