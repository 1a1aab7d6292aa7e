/*
 * Checked exception of the adapter layer that carries an account SDK failure as its cause, takes
 * that failure's error message as its own and keeps its server error info for getErrorInfo.
 */
package com.nd.uc.ucsdkadapter.core;

import com.nd.smartcan.core.restful.ExtraErrorInfo;

/**
 * 账号操作失败（适配层）：带服务端的错误信息。
 */
public class AccountException extends Exception {

    private static final long serialVersionUID = 1L;
    private final ExtraErrorInfo mErrorInfo;

    public AccountException(com.nd.smartcan.accountclient.core.AccountException e) {
        super(e.getErrorMessage(), e);
        mErrorInfo = e.getErrorInfo();
    }

    public ExtraErrorInfo getErrorInfo() {
        return mErrorInfo;
    }
}
