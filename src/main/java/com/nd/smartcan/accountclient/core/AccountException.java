/*
 * Carries an account failure as the HTTP status plus the server's extra error info, with a Code
 * derived from that info when the exception is built.
 */
package com.nd.smartcan.accountclient.core;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.Status;

/**
 * 
 * 认证库错误异常类。
 */
public final class AccountException extends Exception
{
    private static final long serialVersionUID = -1742634269292602997L;
    /**
     * 获取异常信息
     * @return 异常信息
     */
    public ExtraErrorInfo getErrorInfo()
    {
        return mErrorInfo;
    }
    
    /**
     * 构造函数
     * @param httpStatus HTTP错误码
     * @param errorInfo 异常信息对象
     */
    public AccountException(Status httpStatus, ExtraErrorInfo errorInfo)
    {
        super();
        this.mStatus = httpStatus;
        this.mErrorInfo = errorInfo;
        // Code.valueOf maps a null errorInfo to NONE_CODE and otherwise returns a constant or a
        // new Code, so mCode is never null.
        mCode = Code.valueOf(errorInfo);
        // 仅引用Hack类，不会执行
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 获取错误代码
     * @return 错误代码
     */
    public Code getCode()
    {
        return mCode;
    }
    
    /**
     * 获取异常状态
     * @return 异常状态
     */
    public Status getStatus()
    {
        return mStatus;
    }
    
    /**
     * 获取错误信息
     * @return 错误信息
     */
    public String getErrorMessage()
    {
        // With no error info, a fixed Chinese message saying the network is unavailable is
        // returned; otherwise the server's message is used.
        return mErrorInfo == null ? "网络不可用" : mErrorInfo.getMessage();
    }
    
    @Override
    public void printStackTrace()
    {
        // Prints the HTTP status and the business code to standard output before the usual stack
        // trace. The status is whatever the caller passed and may be null.
        if(mStatus != null)
            System.out.println(String.format("http status : %d , description : %s" , mStatus.getCode() , mStatus.getDescription()));
        if(mCode != null)
            System.out.println(String.format("business error code : %s , description : %s" , mCode.getCode() , mCode.getDescription()));
        super.printStackTrace();
    }
    
    private Status mStatus;
    private ExtraErrorInfo mErrorInfo;
    private Code mCode;
}
