/*
 * Represents an error code string with a description. A fixed set of named instances covers the
 * known UC errors and the guest-access-denied error. valueOf turns the code string in an
 * ExtraErrorInfo into the matching named instance, or into a new instance when nothing matches.
 * equals compares by code string alone, so two instances holding the same string compare equal.
 */
package com.nd.smartcan.accountclient.core;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.core.restful.ExtraErrorInfo;

/**
 * 
 * 错误码信息结构体。
 */
public final class Code
{
    /**
     * 无错误信息标识
     */
    public static final Code NONE_CODE = new Code("NO_CODE", "NO_ERROR_INFO");
    
    /**短信发送失败*/
    public static final Code SMS_SEND_FAILURE = new Code("UC/SMS_SEND_FAILURE", "SMS_SEND_FAILURE");
    /**手机号码注册过*/
    public static final Code PHONE_HAS_REGISTER = new Code("UC/PHONE_HAS_REGISTER", "PHONE_HAS_REGISTER");
    /**短信过期*/
    public static final Code SMS_EXPIRED = new Code("UC/SMS_EXPIRED", "SMS_EXPIRED");
    /**短信无效*/
    public static final Code SMS_INVALID = new Code("UC/SMS_INVALID", "SMS_INVALID");
    /**账号不存在*/
    public static final Code ACCOUNT_NOT_EXIST = new Code("UC/ACCOUNT_NOT_EXIST", "ACCOUNT_NOT_EXIST");
    /**密码错误*/
    public static final Code PASSWORD_NOT_CORRECT = new Code("UC/PASSWORD_NOT_CORRECT", "PASSWORD_NOT_CORRECT");
    /**非法的nonce*/
    public static final Code NONCE_INVALID = new Code("UC/NONCE_INVALID", "NONCE_INVALID");
    /**无效的Token*/
	public static final Code AUTH_INVALID_TOKEN = new Code("UC/AUTH_INVALID_TOKEN", "AUTH_INVALID_TOKEN");
	/**Token过期*/
	public static final Code AUTH_TOKEN_EXPIRED = new Code("UC/AUTH_TOKEN_EXPIRED", "AUTH_TOKEN_EXPIRED");
	/**不可用的Token*/
    public static final Code AUTH_UNAVAILABLE_TOKEN = new Code("UC/AUTH_UNAVAILABLE_TOKEN", "AUTH_UNAVAILABLE_TOKEN");
	/**时间偏差过大， 本地时间应该矫正*/
    public static final Code AUTH_INVALID_TIMESTAMP = new Code("UC/AUTH_INVALID_TIMESTAMP", "AUTH_INVALID_TIMESTAMP");
    /**MAC签名错误*/
    public static final Code MAC_SIGN_INVALID = new Code("UC/MAC_SIGN_INVALID", "MAC_SIGN_INVALID");
	/**密码无效*/
    public static final Code PASSWORD_INVALID = new Code("UC/PASSWORD_INVALID", "PASSWORD_INVALID");
	/**缺少必须的参数*/
    public static final Code REQUIRE_ARGUMENT = new Code("UC/REQUIRE_ARGUMENT", "REQUIRE_ARGUMENT");
	/**无效的参数*/
    public static final Code INVALID_ARGUMENT = new Code("UC/INVALID_ARGUMENT", "INVALID_ARGUMENT");
    /**用户不存在*/   
    public static final Code USER_NOT_EXIST = new Code("UC/USER_NOT_EXIST", "USER_NOT_EXIST");
    /**短信类型错误*/
    public static final Code SMS_TYPE_INVALID = new Code("UC/SMS_TYPE_INVALID", "SMS_TYPE_INVALID");
    /**机构不存在*/
    public static final Code ORG_NOT_EXIST = new Code("UC/ORG_NOT_EXIST", "ORG_NOT_EXIST");
    /**手机号码格式错误*/
    public static final Code PHONE_NUMBER_FORMAT_INVALID = new Code("UC/PHONE_NUMBER_FORMAT_INVALID", "PHONE_NUMBER_FORMAT_INVALID");
    /**新旧密码相同*/
    public static final Code PASSWORD_SAME = new Code("UC/PASSWORD_SAME", "PASSWORD_SAME");
    
    /**未登陆访问受限*/
    public static final Code GUEST_ACCESS_DENIED = new Code("WAF/GUEST_ACCESS_DENIED", "GUEST_ACCESS_DENIED");
  
    /**
     * Private, so instances come only from the named constants or from valueOf.
     */
    private Code(String strCode, String strDescription)
    {
        mCode = strCode;
        mDescription = strDescription;
        // 仅引用Hack类，不会执行
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    /**
     * 
     * @param errorInfo 异常信息对象
     * @return 错误码对象
     */
    public static Code valueOf(ExtraErrorInfo errorInfo)
    {
        // Checks the code string against each named constant in turn and returns the first match.
        // A known code therefore always yields the same shared object. Example: "UC/SMS_EXPIRED"
        // returns SMS_EXPIRED. An unknown code such as "UC/OTHER" returns a fresh Code whose
        // description is the info's message. A null errorInfo gives NONE_CODE. The string
        // "NO_CODE" is not in the chain, so it would also produce a fresh Code.
        return errorInfo == null ? NONE_CODE : errorInfo.getCode().equals(SMS_SEND_FAILURE.getCode()) ? SMS_SEND_FAILURE :
            errorInfo.getCode().equals(PHONE_HAS_REGISTER.getCode()) ? PHONE_HAS_REGISTER :
                errorInfo.getCode().equals(SMS_EXPIRED.getCode()) ? SMS_EXPIRED :
                    errorInfo.getCode().equals(SMS_INVALID.getCode()) ? SMS_INVALID :
                        errorInfo.getCode().equals(ACCOUNT_NOT_EXIST.getCode()) ? ACCOUNT_NOT_EXIST :
                            errorInfo.getCode().equals(PASSWORD_NOT_CORRECT.getCode()) ? PASSWORD_NOT_CORRECT :
                                errorInfo.getCode().equals(NONCE_INVALID.getCode()) ? NONCE_INVALID :
                                errorInfo.getCode().equals(AUTH_INVALID_TOKEN.getCode()) ? AUTH_INVALID_TOKEN :
                                    errorInfo.getCode().equals(AUTH_TOKEN_EXPIRED.getCode()) ? AUTH_TOKEN_EXPIRED :
                                    errorInfo.getCode().equals(AUTH_UNAVAILABLE_TOKEN.getCode()) ? AUTH_UNAVAILABLE_TOKEN :
                                    errorInfo.getCode().equals(AUTH_INVALID_TIMESTAMP.getCode()) ? AUTH_INVALID_TIMESTAMP :
                                    errorInfo.getCode().equals(MAC_SIGN_INVALID.getCode()) ? MAC_SIGN_INVALID :
                                        errorInfo.getCode().equals(PASSWORD_INVALID.getCode()) ? PASSWORD_INVALID :
                                            errorInfo.getCode().equals(REQUIRE_ARGUMENT.getCode()) ? REQUIRE_ARGUMENT :
                                                errorInfo.getCode().equals(INVALID_ARGUMENT.getCode()) ? INVALID_ARGUMENT :
                                                    errorInfo.getCode().equals(USER_NOT_EXIST.getCode()) ? USER_NOT_EXIST :
                                                        errorInfo.getCode().equals(SMS_TYPE_INVALID.getCode()) ? SMS_TYPE_INVALID :
                                                            errorInfo.getCode().equals(ORG_NOT_EXIST.getCode()) ? ORG_NOT_EXIST :
                                                                errorInfo.getCode().equals(PHONE_NUMBER_FORMAT_INVALID.getCode()) ? PHONE_NUMBER_FORMAT_INVALID :
                                                                    errorInfo.getCode().equals(PASSWORD_SAME.getCode()) ? PASSWORD_SAME :
                                                                        errorInfo.getCode().equals(GUEST_ACCESS_DENIED.getCode()) ? GUEST_ACCESS_DENIED :
                                                                        new Code(errorInfo.getCode(), errorInfo.getMessage());
    }
    
    /**
     * 获取错误码
     * @return String
     */
    public String getCode()
    {
        // This is the string valueOf matches, such as "UC/AUTH_INVALID_TOKEN". For a Code built
        // from unknown info, it is whatever code the server sent.
        return mCode;
    }
    
    /**
     * 获取错误说明
     * @return 错误说明
     */
    public String getDescription()
    {
        // For the named constants this is the code without its prefix. For a Code built by valueOf
        // from unknown info, it is the server message instead.
        return mDescription;
    }
    
    /**
     * 等值判断
     * @param code 错误码对象
     * @return true：相等；false：不相等
     */
    public boolean equals(Code code)
    {
        // Compares only the code strings and ignores descriptions; a null argument gives false.
        // The parameter type is Code, not Object, so a call through an Object reference uses the
        // inherited identity check instead.
        return (code != null && mCode.equals(code.mCode));
    }

    private String mCode = "";
    private String mDescription = "";
}
