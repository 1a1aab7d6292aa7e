/*
 * Default proxy that turns each account operation into a single ClientResource request against the
 * ${UCBaseUrl} templates. Path placeholders such as ${user_id} are filled by bindArgument before
 * sending, and optional fields are added only when non-empty. Each failed request is first
 * reported to UcExceptionReporterHelper with the request's trace id. Methods declared with
 * ResourceException rethrow the original exception, while those declared with AccountException
 * convert it through report; login-style replies go through the shared post helper and
 * LoginResultConverter.
 */
package com.nd.smartcan.accountclient.proxy.impl;

import android.text.TextUtils;

import com.nd.smartcan.accountclient.UCUtil;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.LoginResult;
import com.nd.smartcan.accountclient.core.SMSOpType;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.proxy.UCManagerProxy;
import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.Map;

/**
 * UCManagerProxy 的默认实现：向 UC 服务（${UCBaseUrl}）请求。
 */
public class UCManagerProxyImpl implements UCManagerProxy {

    @Override
    public String encrypt(String password) {
        // updatePassword relies on this for both of its password fields.
        return UCUtil.encryptMD5WithSalt(password);
    }

    @Override
    public LoginResult smsLogin(String phone, String verifyCode, String areaCode) throws ResourceException {
        ClientResource resource = new ClientResource("${UCBaseUrl}tokens");
        resource.addField("login_name", phone);
        resource.addField("mobile_code", verifyCode);
        // TextUtils.isEmpty covers both null and "", so an omitted area code sends no country_code
        // field at all.
        if (!TextUtils.isEmpty(areaCode)) {
            resource.addField("country_code", areaCode);
        }
        UCUtil.addUcColl(resource);
        return post(resource);
    }

    @Override
    public void updateMobile(long uid, String mobile, String areaCode, String encryptSms, String nonce) throws AccountException {
        ClientResource resource = new ClientResource("${UCBaseUrl}users/${user_id}/mobile");
        resource.bindArgument("user_id", uid);
        resource.addField("mobile", mobile);
        resource.addField("mobile_code", encryptSms);
        if (!TextUtils.isEmpty(areaCode)) {
            resource.addField("country_code", areaCode);
        }
        if (!TextUtils.isEmpty(nonce)) {
            resource.addField("nonce", nonce);
        }
        try {
            // Success gives no value; a ResourceException is reported and rethrown as an
            // AccountException carrying its status and extra error info.
            resource.put();
        } catch (ResourceException e) {
            throw report(resource, e);
        }
    }

    @Override
    public LoginResult updatePassword(long uid, String oldPassword, String newPassword) throws ResourceException {
        ClientResource resource = new ClientResource("${UCBaseUrl}users/${user_id}/password");
        resource.bindArgument("user_id", uid);
        // Both passwords are encrypted here, so callers pass plain text, unlike resetPassword,
        // which sends encryptedPassword as given.
        resource.addField("old_password", encrypt(oldPassword));
        resource.addField("new_password", encrypt(newPassword));
        try {
            // The PUT reply is converted into a LoginResult, matching the contract that a password
            // change returns a new login.
            return (LoginResult) new LoginResult.LoginResultConverter().toObject(resource.put());
        } catch (ResourceException e) {
            UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
            throw e;
        }
    }

    @Override
    public User updateUserInfo(long uid, String info) throws ResourceException {
        ClientResource resource = new ClientResource("${UCBaseUrl}users/${user_id}");
        resource.bindArgument("user_id", uid);
        // info is added as the whole field payload, so it must already be the JSON of the fields
        // to change; the PATCH reply is mapped to User.
        resource.addField(info);
        try {
            return resource.patch(User.class);
        } catch (ResourceException e) {
            UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
            throw e;
        }
    }

    @Override
    public boolean resetPassword(String mobile, String encryptedPassword, String verifyCode, String sessionId) throws AccountException {
        ClientResource resource = new ClientResource("${UCBaseUrl}users/password/actions/reset");
        resource.setUseBeforeSend(false);
        resource.addField("mobile", mobile);
        resource.addField("new_password", encryptedPassword);
        resource.addField("mobile_code", verifyCode);
        if (!TextUtils.isEmpty(sessionId)) {
            resource.addField("session_id", sessionId);
        }
        try {
            // The method never returns false: either the PUT succeeds and true follows, or an
            // AccountException is thrown.
            resource.put();
            return true;
        } catch (ResourceException e) {
            throw report(resource, e);
        }
    }

    @Override
    public boolean sendSMSCodeToUser(String mobile, String countryCode, SMSOpType smsOpType, String sessionId,
                                     String greyCode, String lang, String chineseLang) throws AccountException {
        ClientResource resource = new ClientResource("${UCBaseUrl}smses");
        resource.addField("mobile", mobile);
        // smsOpType is dereferenced before any request, so a null type fails with
        // NullPointerException; its int value is sent as text, e.g. 3 goes out as "3".
        resource.addField("op_type", String.valueOf(smsOpType.getValue()));
        if (!TextUtils.isEmpty(countryCode)) {
            resource.addField("country_code", countryCode);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            resource.addField("session_id", sessionId);
        }
        if (!TextUtils.isEmpty(lang)) {
            resource.addField("lang", lang);
        }
        try {
            // As in resetPassword, true follows only a successful POST.
            resource.post();
            return true;
        } catch (ResourceException e) {
            throw report(resource, e);
        }
    }

    @Override
    public User registerUser(Map<String, Object> params) throws AccountException {
        ClientResource resource = new ClientResource("${UCBaseUrl}users");
        resource.setUseBeforeSend(false);
        try {
            return resource.post(params, User.class);
        } catch (ResourceException e) {
            throw report(resource, e);
        }
    }

    @Override
    public String registerUserByMobile(Map<String, Object> params) throws AccountException {
        // auto_login=true rides in the URL, and the reply text is returned unparsed, so callers
        // read the login JSON themselves.
        ClientResource resource = new ClientResource("${UCBaseUrl}users/actions/register?auto_login=true");
        resource.setUseBeforeSend(false);
        UCUtil.addUcColl(resource);
        try {
            return resource.post(params, String.class);
        } catch (ResourceException e) {
            throw report(resource, e);
        }
    }

    @Override
    public LoginResult setCurrentUser(long uid) throws ResourceException {
        ClientResource resource = new ClientResource("${UCBaseUrl}users/${user_id}/actions/switch");
        resource.bindArgument("user_id", uid);
        // Shares post with smsLogin, so the switch reply is parsed as a login result.
        return post(resource);
    }

    /**
     * Posts the prepared resource, parses the body with a new LoginResultConverter, and on failure
     * reports and rethrows the same ResourceException.
     */
    private static LoginResult post(ClientResource resource) throws ResourceException {
        try {
            return resource.post(new LoginResult.LoginResultConverter());
        } catch (ResourceException e) {
            UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
            throw e;
        }
    }

    /**
     * Reports the failure and returns, rather than throws, the AccountException, so call sites
     * write throw report(...) and the compiler sees that branch end.
     */
    private static AccountException report(ClientResource resource, ResourceException e) {
        UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
        return new AccountException(e.getStatus(), e.getExtraErrorInfo());
    }
}
