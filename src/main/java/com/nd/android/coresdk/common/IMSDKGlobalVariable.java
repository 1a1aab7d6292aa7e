/*
 * Holds process-wide values for the IM SDK: the current user id and an Android Context. The uid is
 * fetched from UCManager the first time it is needed and then cached. The Context falls back to
 * the application context from AppFactory until one is set. The default database name is the uid
 * written as a decimal string.
 */
package com.nd.android.coresdk.common;

import android.content.Context;

import com.nd.sdp.android.unclemock.annotations.Else;
import com.nd.sdp.android.unclemock.annotations.If;
import com.nd.sdp.android.unclemock.annotations.Return;
import com.nd.sdp.android.unclemock.annotations.Setter;
import com.nd.sdp.android.unclemock.annotations.SimpleSetter;
import com.nd.sdp.android.unclemock.annotations.Var;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * IMSDK全局变量
 *
 */
public final class IMSDKGlobalVariable {

	//当前用户
	@Var("id = UCManager.getInstance().getCurrentUserId()")
	@Return(
			IF = @If(condition = "sUid==0", assign = "sUid = id", value = "id"),
			ELSE = @Else("sUid")
	)
	public static long getCurrentUid() {
		
		// Zero means the uid is not known yet. If UCManager throws or returns zero, zero is
		// returned and the next call tries again.
		if (sUid == 0) {
			try {
				sUid = UCManager.getInstance().getCurrentUserId();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sUid;
	}


	public static String getCurrentUri(){

		// For example, uid 12345 gives "12345". A uid that could not be fetched gives "0".
		return getCurrentUid() + "";
	}
	
	//Context
	@Return(
			IF = @If(condition = "sContext == null",
					value = "AppFactory.instance().getApplicationContext()"),
			ELSE = @Else("sContext")
	)
	public static Context getContext(){
		// The fallback is not stored, so every call goes to AppFactory until setContext stores a
		// context.
		if(sContext == null){
			return AppFactory.instance().getApplicationContext();
		}
		return sContext;
	}
	
	@SimpleSetter("sUid")
	public static void setUid(long uid){
		// This overwrites without a check. Setting zero makes the next getCurrentUid fetch from
		// UCManager again.
		sUid = uid;
	}
	
	@Setter(
			IF = @If(condition = "sContext == null", value = "context"),
			to = "sContext"

	)
	public static void setContext(Context context){
		// The first non-null context is kept and later calls are ignored. A null argument leaves
		// the slot open.
		if(sContext == null){
			sContext = context;
		}
	}
	
	/**
	 * 获取默认的数据库名字
	 */
	public static String getDefaultDbName(){
		return getCurrentUri();
	}



	private IMSDKGlobalVariable(){}
	
	private static long sUid;
	private static Context sContext;
	
}
