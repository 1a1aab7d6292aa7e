/*
 * Carries a request Status and optional extra server error info, built either from a
 * ResourceException or from a code and a message.
 */
package com.nd.smartcan.frame.exception;

import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.restful.Status;

/**
 * 数据访问失败：请求的状态与服务端的错误信息。
 */
public class DaoException extends BaseException {

    private static final long serialVersionUID = 1L;

    private final Status mStatus;
    private ExtraErrorInfo mExtraErrorInfo;

    public DaoException(ResourceException e) {
        super(e.getMessage(), e);
        // The status and extra info are copied from the REST failure.
        mStatus = e.getStatus();
        mExtraErrorInfo = e.getExtraErrorInfo();
    }

    /**
     * @param code    状态码
     * @param message 说明
     */
    public DaoException(int code, String message) {
        super(message);
        // This form leaves the extra info null until setExtraErrorInfo is called; CacheDao uses
        // code 0 here for parse errors.
        mStatus = new Status(code, message);
    }

    public Status getStatus() {
        return mStatus;
    }

    public ExtraErrorInfo getExtraErrorInfo() {
        return mExtraErrorInfo;
    }

    public void setExtraErrorInfo(ExtraErrorInfo extraErrorInfo) {
        mExtraErrorInfo = extraErrorInfo;
    }
}
