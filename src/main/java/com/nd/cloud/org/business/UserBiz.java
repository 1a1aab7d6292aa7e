/*
 * Wraps the "UserApi" endpoints for leaving a company. Each method sends a GET to prefix plus
 * method name plus ".ashx" through the shared JsonHttpClient and parses the response as
 * AbstractReq. getUrlPrefix is public, so other code can build its own URLs from the same module
 * prefix.
 */
package com.nd.cloud.org.business;

import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.sdp.imapp.fix.Hack;

import java.io.IOException;
import java.util.HashMap;

public class UserBiz {
	public UserBiz(){
		if(Boolean.FALSE){
			System.out.println(Hack.class);
		}
	}
	
	public static final String getUrlPrefix(){
		return GlobalVariables.getModulePrefix("UserApi");
	}

	private static final String getUrl(String method){
		return getUrlPrefix() + method + ".ashx";
	}
	
	public static AbstractReq QuitCompany() throws IOException{
		final String url = getUrl("QuitCompany");
		// The map stays empty, so the request carries no parameters of its own.
		HashMap<String, String> m = new HashMap<String, String>();
		
		AbstractReq ret = JsonHttpClient.getInstance().get(url, m, AbstractReq.class);
		
		return ret;
	}
	
	public static AbstractReq ForceQuitCompany(String personId) throws IOException{
		final String url = getUrl("ForceQuitCompany");
		HashMap<String, String> m = new HashMap<String, String>();
		// The person to remove is named by personId; the outcome is reported in the returned
		// AbstractReq.
		m.put("personId", personId);
		
		AbstractReq ret = JsonHttpClient.getInstance().get(url, m, AbstractReq.class);
		
		return ret;
	}
}
