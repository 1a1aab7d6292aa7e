/*
 * Client for the company service. Each public static method turns its arguments into a string
 * parameter map or an entity object, sends it through the shared JsonHttpClient to an endpoint
 * named after the method under the CompanyApi prefix, and returns the decoded reply, usually an
 * AbstractReq wrapper. The calls cover company records, administrator management, invitations and
 * account actions such as registration, password changes and verification codes. cacheAble lets
 * outside code recognise, by URL prefix, the two read endpoints for company info and the
 * administrator list. No fields are kept, so the calls are independent, except that SendVerifyCode
 * first runs UserIsExists.
 */
package com.nd.cloud.org.business;

import android.text.TextUtils;

import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.CompanyAdmin;
import com.nd.cloud.org.entity.CompanyInvite;
import com.nd.cloud.org.entity.OrgCompany;
import com.nd.sdp.imapp.fix.Hack;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyBiz {

	public CompanyBiz() {
		// keeps the hotfix Hack class referenced
		if (Boolean.FALSE) {
			// Never executes, because Boolean.FALSE unboxes to false.
			System.out.println(Hack.class);
		}
	}

	public static final String getUrlPrefix() {
		return GlobalVariables.getModulePrefix("CompanyApi");
	}
	
	/**
	 * Matches by prefix, so any text appended after the endpoint still counts. Example: P +
	 * "GetCompanyInfo.ashx" followed by a query string returns true. Only the GetCompanyInfo and
	 * GetComAdminList endpoints qualify, and a null url throws NullPointerException.
	 */
	public static boolean cacheAble( String url){
		return url.startsWith(getUrl("GetCompanyInfo")) || url.startsWith(getUrl("GetComAdminList"));
	}

	private static final String getUrl(String method) {
		// Builds prefix + method + ".ashx", the same scheme cacheAble relies on when it compares
		// URLs.
		return getUrlPrefix() + method + ".ashx";
	}

	private static final String joinParams(List<String> stringList) {
		StringBuilder builder = new StringBuilder();
		for (String str : stringList) {
			if (builder.length() != 0) {
				builder.append(",");
			}
			builder.append(str);
		}
		return builder.toString();
	}

	/**
	 * 保存公司信息
	 * 
	 * @param com
	 *            公司对象
	 * @throws IOException 网络异常
	 */
	public static AbstractReq SaveCompany(OrgCompany com) throws IOException {
		String url = getUrl("SaveCompany");
		// The whole company object is handed to post as the payload, rather than being copied into
		// a parameter map.
		AbstractReq ret = JsonHttpClient.getInstance().post(url, com, AbstractReq.class);
		return ret;
	}

	/**
	 * 获取公司.
	 * 
	 * @param comId
	 * @return 公司信息对象
	 * @throws IOException 网络异常
	 */
	public static OrgCompany GetCompanyInfo(long comId) throws IOException {
		String url = getUrl("GetCompanyInfo");
		Map<String, String> m = new HashMap<String, String>();
		m.put("comId", String.valueOf(comId));
		// The reply is decoded straight into OrgCompany. This endpoint is one of the two that
		// cacheAble accepts.
		OrgCompany ret = JsonHttpClient.getInstance().get(url, m, OrgCompany.class);
		return ret;
	}
	
	/**
	 * 保存管理员.
	 * @param comId 公司ID
	 * @param personId 要保存为管理员的ID
	 * @return 成功是1
	 * @throws IOException
	 */
	public static AbstractReq SaveComAdmin(long comId, long personId) throws IOException {
		String url = getUrl("SaveComAdmin");
		Map<String, String> m = new HashMap<String, String>();
		m.put("comId", String.valueOf(comId));
		m.put("personId", String.valueOf(personId));
		// Administrator changes are sent through get, not post, even though they modify data. Both
		// ids are always included as decimal strings.
		AbstractReq ret = JsonHttpClient.getInstance().get(url, m, AbstractReq.class);
		return ret;
	}

	/**
	 * 转让管理员.
	 * @param comId 公司ID
	 * @param personId 
	 * @param bePersonId 
	 * @return 成功是1
	 * @throws IOException
	 */
	public static AbstractReq ReplaceComAdmin(long comId, long personId, long bePersonId) throws IOException {
		String url = getUrl("ReplaceComAdmin");
		Map<String, String> m = new HashMap<String, String>();
		m.put("comId", String.valueOf(comId));
		m.put("personId", String.valueOf(personId));
		// bePersonId goes under its own key beside personId. All three ids are sent even when they
		// are zero.
		m.put("bePersonId", String.valueOf(bePersonId));
		AbstractReq ret = JsonHttpClient.getInstance().get(url, m, AbstractReq.class);
		return ret;
	}
	
	/** 删除管理员.
	 * @param comId 公司ID
	 * @param personId 员工ID
	 * @return 成功是1
	 * @throws IOException
	 */
	public static AbstractReq DeleteComAdmin(long comId, long personId) throws IOException {
		String url = getUrl("DeleteComAdmin");
		Map<String, String> m = new HashMap<String, String>();
		m.put("comId", String.valueOf(comId));
		m.put("personId", String.valueOf(personId));
		// Uses the same get-with-map shape as SaveComAdmin and reads the result code from
		// AbstractReq.
		AbstractReq ret = JsonHttpClient.getInstance().get(url, m, AbstractReq.class);
		return ret;
	}
	
	/**
	 * 管理员列表.
	 * @param comId
	 * @throws IOException
	 */
	public static List<CompanyAdmin> GetComAdminList(long comId) throws IOException {
		String url = getUrl("GetComAdminList");
		Map<String, String> m = new HashMap<String, String>();
		m.put("comId", String.valueOf(comId));
		// Decoded as a list of CompanyAdmin. This URL is the second of the two that cacheAble
		// matches.
		List<CompanyAdmin> ret = JsonHttpClient.getInstance().getList(url, m, CompanyAdmin.class);
		return ret;
	}
	
	/**
	 * 验证是否为管理员.
	 * @param comId
	 * @return 如果是管理员返回true
	 * @throws IOException
	 */
	public static boolean CheckIsComAdmin(long comId) throws IOException {
		String url = getUrl("CheckIsComAdmin");
		Map<String, String> m = new HashMap<String, String>();
		m.put("comId", String.valueOf(comId));
		Boolean ret = JsonHttpClient.getInstance().get(url, m, Boolean.class);
		// The Boolean reply is auto-unboxed on return, so a null result from the client raises
		// NullPointerException rather than returning false.
		return ret;
	}
	
	/**
	 * beInviter保存邀请.
	 * @param comIdPw
	 * @param personIdPw
	 * @return 成功是1
	 * @throws IOException
	 */
	public static AbstractReq beInviterSaveInvitation(String comIdPw, String personIdPw) throws IOException {
		String url = getUrl("beInviterSaveInvitation");
		Map<String, String> m = new HashMap<String, String>();
		m.put("comIdPw", comIdPw);
		m.put("personIdPw", personIdPw);
		// The map goes in the second slot and null in the third, with false as a final flag. The
		// two password-style strings are sent exactly as given, with no transformation here.
		AbstractReq ret = JsonHttpClient.getInstance().post(url,m , null, AbstractReq.class, false);
		return ret;
	}
	
	/**
	 * 获取邀请列表
	 * @param sMobile
	 * @return 成功列表
	 * @throws IOException
	 */
	public static List<CompanyInvite> GetItationList(String sMobile) throws IOException {
		String url = getUrl("GetItationList");
		Map<String, String> m = new HashMap<String, String>();
		// TextUtils.isEmpty is true for both null and "", so in either case the request goes out
		// with no sMobile key at all.
		if(!TextUtils.isEmpty(sMobile)){
			m.put("sMobile", sMobile);
		}
		List<CompanyInvite> ret = JsonHttpClient.getInstance().getList(url, m, CompanyInvite.class,false);
		return ret;
	}

	/**
	 * 用户重设密码
	 * @param personId
	 * @param oldPassword
	 * @param newPassword
	 * @return 成功1
	 * @throws IOException
	 */
	public static AbstractReq UserModifyPwd(String personId, String oldPassword, String newPassword)  throws IOException {
		String url = getUrl("UserModifyPwd");
		Map<String, String> m = new HashMap<String, String>();
		m.put("personId",personId);
		m.put("oldPassword", oldPassword);
		m.put("newPassword", newPassword);
		// The map is in post's second argument and null in the third, the same shape as
		// beInviterSaveInvitation but without the trailing flag.
		AbstractReq ret = JsonHttpClient.getInstance().post(url, m, null, AbstractReq.class);
		return ret;
	}
	
	/**
	 * 发送验证码
	 * @throws IOException 
	 */
	public static AbstractReq SendVerifyCode(String sMobile, String opType) throws IOException{
		// The boolean result of this call is not used. Only an IOException from it changes the
		// flow, ending the method before the code request is sent.
		UserIsExists(sMobile);
		String url = getUrl("SendVerifyCode");
		Map<String, String> m = new HashMap<String, String>();
		m.put("sMobile", sMobile);
		m.put("opType", opType);
		AbstractReq ret = JsonHttpClient.getInstance().get(url, m, AbstractReq.class);
		return ret;
	}
	
	/**
	 * 忘记密码
	 * @throws IOException 
	 */
	public static AbstractReq UserForgotPwd(String SMobile, String SCheckCode, String SPassword) throws IOException{
		String url = getUrl("UserForgotPwd");
		Map<String, String> m = new HashMap<String, String>();
		m.put("SMobile",SMobile);
		m.put("SCheckCode", SCheckCode);
		m.put("SPassword", SPassword);
		// Here the map goes in post's third argument with null second, the reverse of
		// UserModifyPwd. UserRegister uses the same order.
		AbstractReq ret = JsonHttpClient.getInstance().post(url,null , m, AbstractReq.class);
		return ret;
	}
	
	/**
	 * 注册
	 * @throws IOException 
	 */
	public static AbstractReq UserRegister(String SPersonName, String SMobile,String SPassWord, String SCheckCode) throws IOException {
		String url = getUrl("UserRegister");
		Map<String, String> m = new HashMap<String, String>();
		m.put("SPersonName",SPersonName);
		m.put("SMobile", SMobile);
		// The SPassWord argument is stored under the key "SPassword", the same key UserForgotPwd
		// sends.
		m.put("SPassword", SPassWord);
		m.put("SCheckCode", SCheckCode);
		AbstractReq ret = JsonHttpClient.getInstance().post(url, null , m, AbstractReq.class);
		return ret;
	}
	
	/**
	 * 验证用户是否存在
	 * @throws IOException 
	 */
	public static boolean UserIsExists(String SMobile) throws IOException{
		String url = getUrl("UserIsExists");
		Map<String, String> m = new HashMap<String, String>();
		m.put("SMobile", SMobile);
		// booleanValue() is called directly on the client's result, so a null reply throws
		// NullPointerException instead of yielding false.
		boolean ret = JsonHttpClient.getInstance().get(url, m, Boolean.class).booleanValue();
		return ret;
	}
	
	
}
