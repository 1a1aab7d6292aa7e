/*
 * Passes the given string to PhotoModifyBiz.CheckPassword and reports the boolean as success, or
 * any Throwable, errors included, as failure.
 */
package com.nd.cloud.org.runnable;

import com.nd.cloud.org.business.PhotoModifyBiz;

/**
 * 检测个人密码
 */
public class CheckPwd extends AbstractRequest<Boolean> {

    private String mPwd;

    public CheckPwd(String modifyStr, OnRequestFinishListener<Boolean> onRequestFinishListener) {
        super(onRequestFinishListener);
        this.mPwd = modifyStr;
    }

    @Override
    public void run() {
        try {
            boolean ret = PhotoModifyBiz.CheckPassword(mPwd);
            notifyRequestSuccess(ret);
        } catch (Throwable t) {
            t.printStackTrace();
            notifyRequestFail(t);
        }
    }
}
