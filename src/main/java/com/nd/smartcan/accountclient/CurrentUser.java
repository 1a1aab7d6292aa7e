/*
 * Holds the logged-in account's identity and runs account operations for that user id against the
 * user-center REST service. The identity covers the user id, passport id, mac token, login time
 * and third-party login data. Calls go through the DAO factory, the UCManager proxy, or
 * ClientResource requests whose URI placeholders are bound per call. Direct resource failures are
 * reported with the request trace id and rethrown, while update paths turn resource and DAO errors
 * into AccountException carrying the same status. Profile updates send a JSON body, drop the
 * cached user entry, then force-refresh the user info. A user id of 0 short-circuits getUserInfo
 * and getRoles.
 */
package com.nd.smartcan.accountclient;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.LoginResult;
import com.nd.smartcan.accountclient.core.MacToken;
import com.nd.smartcan.accountclient.core.Role;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.dao.UCDaoFactory;
import com.nd.smartcan.accountclient.model.RoleList;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdLoginParam;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformLoginInfo;
import com.nd.smartcan.accountclient.utils.DesUtil;
import com.nd.smartcan.accountclient.utils.UCUserCacheManager;
import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.commons.util.language.MapHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.RequestDelegateImpl;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CurrentUser implements Serializable {
	protected long userId;
	/**
	 * getAssociateUsers returns this list itself, so callers share and can change it.
	 */
	private List<Long> associateUsers = new ArrayList<>();

	@Deprecated
	private User user;
	private MacToken macToken;
	private long loginTime;
	private long passportId;//登录账号的ID
    private IThirdPlatformLoginInfo thirdPlatformLoginInfo;
    private IThirdLoginParam thirdLoginParam;

    public long getPassportId() {
		return passportId;
	}

	public void setPassportId(long passportId) {
		this.passportId = passportId;
	}

	public CurrentUser(long userId) {
		this.userId = userId;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public long getUserId() {
		return userId;
	}
    public void setTPLoginParam(IThirdLoginParam param){
        this.thirdLoginParam =param;
    }
    public IThirdLoginParam getThirdLoginParam(){
        return thirdLoginParam;
    }
    public void setTPLoginInfo(IThirdPlatformLoginInfo tpLoginInfo){
        thirdPlatformLoginInfo = tpLoginInfo;
    }
    public IThirdPlatformLoginInfo getTPLoginInfo(){
        return thirdPlatformLoginInfo;
    }
	/**
	 * Leaves userId at 0, so getUserInfo returns null and getRoles returns an empty list.
	 */
	public CurrentUser() {
	}

	/**
	 * 得到当前登录用户的基本信息，此方法为同步
	 */
	public User getUserInfo() throws AccountException {
		return getUserInfo(false);
	}

	public User getUserInfo(boolean forceRefresh) throws AccountException {
		// Uses an empty realm.
		return getUserInfo("", forceRefresh);
	}

	public User getUserInfo(String realm, boolean forceRefresh)
			throws AccountException {
		// A user id of 0 means there is no user, so null is returned without calling the DAO.
		if (userId == 0) {
			return null;
		}
		try {
			user = UCDaoFactory.getInstance().newUserDao(false).get(userId, realm, forceRefresh);
			return user;
		} catch (DaoException e) {
			throw toAccountException(e);
		}
	}

	@SuppressWarnings("unused")
	@Deprecated
	public User getUser() {
		// Looks in the field first, then the user cache, and finally builds a User holding only
		// the id, so this never returns null.
		if (user == null) {
			user = User.getUserInfoFromCache(userId);
		}
		if (user == null) {
			user = new User(userId);
		}
		return user;
	}

	@SuppressWarnings("unused")
	@Deprecated
	public void  setUserInfo(User user) {
		this.user = user;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

    /**
     * 获取当前登录用户的refresh Token获取的时间，根据refresh_token的有效时间可得到refresh_token的有效期。
     *
     * @return 当前登录用户的refresh Token获取的时间，无Token时为0
     */
    public Date getRefreshTokenTime() {
        // With no token this returns the epoch, Date(0), rather than null.
        return macToken == null ? new Date(0) : macToken.getCurrentTime();
    }


	public MacToken getMacToken() {
		return macToken;
	}

	public void setMacToken(MacToken macToken) {
		this.macToken = macToken;
	}

	/**
	 * 获取当前登录用户的用户角色
     *
	 * @param realm 上下文信息
	 * @return 可能返回空List
     * @throws ResourceException
	 */
	public List<Role> getRoles(String realm) throws ResourceException {
		if (userId == 0) {
			return new ArrayList<Role>();
		}
		// The user_id and realm placeholders are filled by bindArgument. A null RoleList is turned
		// into an empty list.
		ClientResource resource = new ClientResource("${UCBaseUrl}users/${user_id}/roles?realm=${realm}");
		resource.bindArgument("user_id", userId);
		resource.bindArgument("realm", realm);
		try {
			RoleList roleList = resource.get(RoleList.class);
			return roleList == null ? new ArrayList<Role>() : roleList.getItems();
		} catch (ResourceException e) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
			throw e;
		}
	}

	/**
	 * 更新用户手机号
	 */
	public void updateMobile(String mobile, String areaCode, String encryptSms)
			throws IllegalArgumentException, AccountException {
        // Passes an empty nonce.
        updateMobile(mobile, areaCode, encryptSms,"");
    }

    /**
     * 更新用户手机号
     */
    public void updateMobile(String mobile, String areaCode, String encryptSms,String nonce)
            throws IllegalArgumentException, AccountException {
        UCManager.getInstance().getUCManagerProxy().updateMobile(userId, mobile, areaCode, encryptSms,nonce);
    }

	public void updateMobile(String mobile, String encryptSms)
			throws IllegalArgumentException, AccountException {
		// Passes a null area code.
		updateMobile(mobile, null, encryptSms);
	}

	/**
	 * 得到用户绑定手机号码，此方法为同步
	 */
	@Deprecated
	public String getMobile() throws ResourceException {
		String mobile = "";

		// The id is joined into the path directly, not bound. An empty body, a null or missing
		// "mobile", or unparsable JSON all yield "", and a parse error is only logged. Request
		// failures are still reported and rethrown.
		String uri = "${UCBaseUrl}users/" + userId + "/mobile";
		ClientResource resource = new ClientResource(uri);
		try {
			String s = resource.get();
			if (!TextUtils.isEmpty(s)) {
				try {
					JSONObject obj = new JSONObject(s);
					mobile = obj.isNull("mobile") ? "" : obj.getString("mobile");
				} catch (JSONException e) {
					Logger.w(CurrentUser.class.getSimpleName(), e.getMessage());
				}
			}
		} catch (ResourceException e) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
			throw e;
		}

		return mobile;
	}

	/**
	 * 更新用户密码
     *
	 * @param oldPassword 旧密码
	 * @param newPassword 新密码
     * @throws AccountException 由ResourceException转换而来
     *
	 */
	public boolean updatePassword(String oldPassword, String newPassword)
			throws IllegalArgumentException, AccountException {
		try {
			LoginResult res = UCManager
					.getInstance()
					.getUCManagerProxy()
					.updatePassword(userId, oldPassword, newPassword);

			// The LoginResult from the password change goes to handleLoginResult with two null
			// arguments. The method returns true only when neither call throws.
			UCManager.getInstance().handleLoginResult(res, null, null);
			return true;
		} catch (ResourceException e) {
			Logger.w(CurrentUser.class.getSimpleName(), e.getMessage());
			throw toAccountException(e);
	    }
	}

	/**
	 * 更新用户名
	 */
	public void updateUserName(String userName)
			throws IllegalArgumentException, AccountException {
		// A null or empty name is rejected before any request is sent.
		if (TextUtils.isEmpty(userName)) {
			throw new IllegalArgumentException();
		}

		Map<String, Object> params = new HashMap<>();
		params.put("user_name", userName);
		updateUserInfoFromMap(params);
		// A forced refresh reloads the stored User so it shows the new name.
		getUserInfo(true);
	}

	/**
	 * 更新昵称
	 */
	public void updateUserNickName(String nickName)
			throws AccountException {
		if (TextUtils.isEmpty(nickName)) {
			throw new IllegalArgumentException();
		}
		Map<String, Object> params = new HashMap<>();
        params.put("nick_name", nickName);
        updateUserInfoFromMap(params);
        getUserInfo(true);
    }

	/**
	 * 更新用户扩展信息
     *
	 * @param realm 上下文信息
	 */
	public boolean updateUserExInfo(String realm, Map<String, String> extras)
			throws AccountException {
		if(extras == null) {
			throw new IllegalArgumentException();
		}

		Set<String> keys = extras.keySet();
		Map<String, String> realmParamter = new HashMap<>();
		Map<String, String> orgParamter = new HashMap<>();

		// Keys starting with "org." go to the org map with that prefix removed. Other keys go to
		// the realm map, but only when a realm is given; otherwise they are dropped.
		for (String key : keys) {
			if (key.startsWith("org.")) {
				orgParamter.put(key.replaceFirst("org.", ""), extras.get(key));
			} else {
				if (!TextUtils.isEmpty(realm)) {
					realmParamter.put(key, extras.get(key));
				}
			}
		}

		// Each realm entry is written as "realm.key":"value", and the trailing comma is removed
		// afterwards. For example, realm "app" with {"a":"1","org.b":"2"} gives
		// {"realm_exinfo":{"app.a":"1"},"org_exinfo":{"b":"2"}}.
		StringBuilder realmEntries = new StringBuilder();
		if (realmParamter.size() > 0) {
			for (String key : realmParamter.keySet()) {
				realmEntries.append("\"");
				realmEntries.append(escapeJson(realm)).append(".");
				realmEntries.append(escapeJson(key));
				realmEntries.append("\"").append(":");
				realmEntries.append("\"").
						append(escapeJson(realmParamter.get(key))).append("\",");
			}
			realmEntries.deleteCharAt(realmEntries.length() - 1);
		}

		StringBuilder orgEntries = new StringBuilder();
		if (orgParamter.size() > 0) {
			for (String key : orgParamter.keySet()) {
				orgEntries.append("\"").append(escapeJson(key)).append("\"")
						.append(":\"").append(escapeJson(orgParamter.get(key))).append("\",");
			}
			orgEntries.deleteCharAt(orgEntries.length() - 1);
		}

		StringBuilder sb = new StringBuilder();
		sb.append("{");
		if (realmParamter.size() > 0) {
			sb.append("\"realm_exinfo\":{");
			sb.append(realmEntries);
			// A comma separates the two objects only when an org part follows.
			sb.append(orgParamter.size() > 0 ? "}," : "}");
		}
		if (orgParamter.size() > 0) {
			sb.append("\"org_exinfo\":{");
			sb.append(orgEntries);
			sb.append("}");
		}
		// When both maps are empty, the body sent is just {}.
		sb.append("}");

        updateUserInfo2(sb.toString());
        // Refreshes the user info for the same realm so the new extras are read back.
        getUserInfo(realm, true);
        return true;
    }

	// 转义JSON字符串内容（不含两侧引号），null 按 "null" 输出
	private static String escapeJson(String value) {
		// JSONObject.quote escapes quotes, backslashes and control characters, then adds
		// surrounding quotes; the substring strips those quotes so the text can sit inside a
		// string already opened by the caller.
		String quoted = JSONObject.quote(String.valueOf(value));
		return quoted.substring(1, quoted.length() - 1);
	}

    private User updateUserInfo2(String info) throws AccountException {
        try {
            User user = UCManager.getInstance().getUCManagerProxy().updateUserInfo(userId, info);
            // The cache entry is removed only after a successful update, so the next read fetches
            // from the server.
            UCUserCacheManager.getInstance().removeUserInfoWithUid(userId);
            return user;
        } catch (ResourceException e) {
            Logger.w(CurrentUser.class.getSimpleName(), "updateUserInfo:" + e.getMessage());
            throw toAccountException(e);
        }
    }

    private User updateUserInfoFromMap(Map<String, Object> infoMap) throws AccountException {
        User user = null;
        try {
            // If serialization fails, the error is logged and null is returned without sending
            // anything.
            String info = Json2Std.getObectMapper().writeValueAsString(infoMap);
            user = updateUserInfo2(info);
        } catch (JsonProcessingException e) {
            Logger.e(CurrentUser.class.getSimpleName(), "updateUserInfo:" + e.getMessage());
        }
        return user;
    }

    /**
	 * 根据应用唯一键修改编辑的扩展信息
	 */
	public boolean updateRealmExInfo(Map<String, String> extras) throws AccountException {
		// A null or empty map returns false without a request.
		if (extras == null || extras.isEmpty()) {
			return false;
		}
		Map<String,Object> infoMap = new HashMap<>();
		infoMap.put("realm_exinfo", extras);
		updateUserInfoFromMap(infoMap);
		List<String> realm = new ArrayList<>();
		for(String key : extras.keySet()){
			// The realm is the part of the key before its last dot, so "app.sub.k" gives
			// "app.sub". Keys with no dot, or whose only dot is at index 0, are skipped. Each
			// distinct realm is refreshed once.
			int dot = key.lastIndexOf(".");
			if (dot >= 1) {
				String realmStr = key.substring(0, dot); // key 不能以 "." 开始
				if(!realm.contains(realmStr)){
					realm.add(realmStr);
				}
			}
		}
		for (String s : realm){
			getUserInfo(s, true);
		}
		return true;
	}

	private static AccountException toAccountException(ResourceException e) {
		// Keeps the status and extra error info of the original exception.
		return new AccountException(e.getStatus(), e.getExtraErrorInfo());
	}

	private static AccountException toAccountException(DaoException e) {
		return new AccountException(e.getStatus(), e.getExtraErrorInfo());
	}

	/**
	 * 设置指定下级节点为当前节点
     *
	 * @param node 目标节点
     *
	 */
	public User setCurrentNode(long node)
			throws DaoException, AccountException {
		// Works from freshly fetched info and uses that User's uid. The org_id is read from the
		// org extra info and defaults to 0 when absent.
		User user = getUserInfo(true);
		if (user != null) {
			long userId = user.getUid();
			long orgId = MapHelper.getLongValueByKey(user.getOrgExInfo(),
                    "org_id", 0L);
			return UCDaoFactory.getInstance().newUserDao().setCurrentNode(userId, orgId, node);
		} else {
			return null;
		}
	}
	/**
	 * 获取用户关联的下级账号
	 *
	 */
	public List<Long> getAssociateUsers(){
		return associateUsers;
	}

	/**
	 * 用户绑定邮箱
	 */
	public void bindEmail(String email)
			throws ResourceException {
		ClientResource resource = new ClientResource("${UCBaseUrl}users/${user_id}/email");
		// The email is sent as a field of the PUT request.
		resource.addField("email", email);
		resource.bindArgument("user_id", userId);
		try {
            resource.put();
		} catch (ResourceException e) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
			throw e;
		}
    }

	/**
	 * 用户解绑邮箱
	 */
	public void unbindEmail() throws ResourceException {
		ClientResource resource = new ClientResource("${UCBaseUrl}users/${user_id}/email");
		resource.bindArgument("user_id", userId);
		try {
            resource.delete();
		} catch (ResourceException e) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
			throw e;
		}
    }

	/**
	 * 用户解绑第三方
	 */
	public void unbindThirdUser(String sourcePlat) throws ResourceException {
		ClientResource resource = new ClientResource("${UCBaseUrl}users/${user_id}/source_plats/${source_plat}");
		resource.bindArgument("user_id", userId);
        resource.bindArgument("source_plat", sourcePlat);
        try {
            resource.delete();
		} catch (ResourceException e) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
			throw e;
		}
    }

	/**
	 * 用于获取第三方用户
	 */
	public String getThirdUsers() throws ResourceException {
		ClientResource resource = new ClientResource("${UCBaseUrl}users/${user_id}/third_users");
		resource.bindArgument("user_id", userId);
		try {
			return resource.get();
		} catch (ResourceException e) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
			throw e;
		}
	}

	/**
	 * 用于设置默认用户
	 */
	public void setDefaultUser() throws ResourceException{
		// Sends a fixed JSON body through the proxy. Unlike the direct requests, this does not
		// report the error with a trace id; a ResourceException just propagates.
		UCManager.getInstance().getUCManagerProxy().updateUserInfo(userId, "{\"default_account\":1}");
	}

	public String getLoginToken(){
		Log.i("CurrentUser","getLoginToken");
		String token ="";
		if(getMacToken()!=null) {
			// Clones the current access token through a MAC-signed request. The JSON response gets
			// user_id and passport_id added and is then encrypted with DesUtil.
			String  uri = "${UCBaseUrl}tokens/"+getMacToken().getAccessToken()+"/actions/clone" ;
			ClientResource resource = new ClientResource(uri);
			RequestDelegateImpl requestDelegate = new RequestDelegateImpl(resource, 1);
			String quest = UCManager.getInstance().getMACContent(requestDelegate, false);
			if (!TextUtils.isEmpty(quest)) {
				try {
					JSONObject jsonObject = new JSONObject(quest);
					jsonObject.put("user_id", userId);
					jsonObject.put("passport_id", passportId);
					token = jsonObject.toString();
					token = DesUtil.encrypt(jsonObject.toString());
				} catch (JSONException | InvalidKeyException | NoSuchAlgorithmException | IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException | InvalidKeySpecException e) {
					// Any JSON or cipher error resets the result to "" and is reported with the
					// request trace id.
					token = "";
					UcExceptionReporterHelper.reportErrorException(resource.getTraceId(),CurrentUser.class.getSimpleName(),e);
					Logger.w(CurrentUser.class.getSimpleName(), "getLoginToken:" + e.getMessage());
				}
			}
		}
		// An empty result is reported whatever the cause: no token, an empty response or a
		// failure.
		if(TextUtils.isEmpty(token)){
			UcExceptionReporterHelper.reportErrorException("",CurrentUser.class.getSimpleName(), new Exception("LoginToken为空"));
		}
		// The log only shows "***" or "", never the token itself.
		Log.i("CurrentUser","LoginToken="+(TextUtils.isEmpty(token) ? "" : "***"));
		return token ;
	}
}
