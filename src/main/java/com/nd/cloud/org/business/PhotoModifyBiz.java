/*
 * Wraps the password-check and mobile-number-change endpoints found under the "PhotoModifyApi"
 * module prefix. Each method builds its URL as prefix plus method name plus ".ashx" and puts its
 * arguments into a parameter map. It then calls the shared JsonHttpClient instance: CheckPassword
 * uses a POST and the other methods use a GET. Network failures reach the caller as IOException.
 */
package com.nd.cloud.org.business;

import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.sdp.imapp.fix.Hack;

import java.io.IOException;
import java.util.HashMap;

public class PhotoModifyBiz {
	public PhotoModifyBiz(){
		if(Boolean.FALSE){
			System.out.println(Hack.class);
		}
	}
	
	private static final String getUrl(String method){
		return GlobalVariables.getModulePrefix("PhotoModifyApi") + method + ".ashx";
	}
	
	public static boolean CheckPassword(String password) throws IOException{
		final String url = getUrl("CheckPassword");
		
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("password", password);
		
		// Sends the password as a form field and parses the response body as a Boolean.
		boolean ret = JsonHttpClient.getInstance().post(url, m, null, Boolean.class);
		
		return ret;
	}

	@Deprecated
	public static AbstractReq UpdateMobile(String newMobile, String mobileCode) throws IOException{
		// Hits the same "UpdateMobile" endpoint as ModifyMobile, but parses the response as
		// AbstractReq.
		final String url = getUrl("UpdateMobile");
		
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("newMobile", newMobile);
		m.put("mobileCode", mobileCode);
		
		AbstractReq ret = JsonHttpClient.getInstance().get(url, m, AbstractReq.class);
		
		return ret;
	}
	
	/**
	 *	@param newMobile 新的手机号码
	 *	@param mobileCode 修改手机号码时， 新的手机号验证码
	 *	@return 如果进行到下一步返回true，否则返回false
	 */
	public static boolean ModifyMobile(String newMobile, String mobileCode) throws IOException{
		final String url = getUrl("UpdateMobile");
		
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("newMobile", newMobile);
		m.put("mobileCode", mobileCode);
		
		// Same request as the deprecated UpdateMobile; only the response type differs, parsed here
		// as Boolean.
		boolean ret = JsonHttpClient.getInstance().get(url, m, Boolean.class);
		
		return ret;
	}

	public static AbstractReq SendSmsesNew(String newMobile) throws IOException{
		// Sends only the new number to the "SendSmsesNew" endpoint and returns the parsed
		// AbstractReq response.
		final String url = getUrl("SendSmsesNew");
		
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("newMobile", newMobile);
		
		AbstractReq ret = JsonHttpClient.getInstance().get(url, m, AbstractReq.class);
		
		return ret;
	}

	public static AbstractReq UpdateMobileNew(String newMobile, String mobileCode) throws IOException{
		// Uses the separate "UpdateMobileNew" endpoint with the same two parameters, returning
		// AbstractReq rather than a Boolean.
		final String url = getUrl("UpdateMobileNew");
		
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("newMobile", newMobile);
		m.put("mobileCode", mobileCode);
		
		AbstractReq ret = JsonHttpClient.getInstance().get(url, m, AbstractReq.class);
		
		return ret;
	}
}
