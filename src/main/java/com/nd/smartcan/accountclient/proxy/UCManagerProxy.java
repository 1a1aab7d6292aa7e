/*
 * Contract for the account operations that UCManager sends through a replaceable proxy. Each
 * method either lets ResourceException through or wraps failures in AccountException, as its
 * throws clause declares.
 */
package com.nd.smartcan.accountclient.proxy;

import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.LoginResult;
import com.nd.smartcan.accountclient.core.SMSOpType;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.Map;

/**
 * UCManager 的账号操作，可由应用替换（UCManager.setUCManagerProxy）。
 */
public interface UCManagerProxy {

    /**
     * @return 传输用的密码密文
     */
    String encrypt(String password);

    /**
     * In the default implementation this posts to tokens and parses the reply into a login result.
     */
    LoginResult smsLogin(String phone, String verifyCode, String areaCode) throws ResourceException;

    void updateMobile(long uid, String mobile, String areaCode, String encryptSms, String nonce) throws AccountException;

    /**
     * @return 以新密码重新登录的结果
     */
    LoginResult updatePassword(long uid, String oldPassword, String newPassword) throws ResourceException;

    /**
     * @param info 要修改的字段（JSON）
     */
    User updateUserInfo(long uid, String info) throws ResourceException;

    /**
     * In the default implementation true follows a successful request, and a failure arrives as
     * AccountException rather than false.
     */
    boolean resetPassword(String mobile, String encryptedPassword, String verifyCode, String sessionId) throws AccountException;

    boolean sendSMSCodeToUser(String mobile, String countryCode, SMSOpType smsOpType, String sessionId,
                              String greyCode, String lang, String chineseLang) throws AccountException;

    /**
     * In the default implementation params becomes the request body and the reply is mapped to
     * User.
     */
    User registerUser(Map<String, Object> params) throws AccountException;

    /**
     * @return 注册并登录的结果（登录结果 JSON）
     */
    String registerUserByMobile(Map<String, Object> params) throws AccountException;

    /**
     * 切换为当前账号关联的用户 uid
     */
    LoginResult setCurrentUser(long uid) throws ResourceException;
}
