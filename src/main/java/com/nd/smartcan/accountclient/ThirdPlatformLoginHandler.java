/*
 * Receives the outcome of a third-party platform login and hands it on to UCManager. On success it
 * merges the login parameter's extra-info JSON with this handler's org name and node id. It then
 * either binds the third-party account to the UC account (login_type 1) or logs in with it. Both
 * calls get the user ID, app key, platform type, access token and the same callback. Cancel and
 * failure go straight to the callback, with failure wrapped as an AccountException.
 */
package com.nd.smartcan.accountclient;

import android.annotation.TargetApi;
import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdLoginParam;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformLoginInfo;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformLoginListener;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.Status;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理第三方登录的返回，并登录或绑定到UC
 * 
 */
class ThirdPlatformLoginHandler implements IThirdPlatformLoginListener
{
	
	/**
	 * Set once in the constructor; orgName is added to the ext info only when it is non-empty, and
	 * nodeId only when it is zero or more.
	 */
	final UCManager ucManager;
	final String orgName;
	final long nodeId;
	final LoginCallback callback;

	/*
	 * @param ucManager UCManager实例
	 * @param orgName 机构名，可为空字符串
	 * @param nodeId 节点ID，可为-1
	 * @param callback 登录回调
	 */
	ThirdPlatformLoginHandler(UCManager ucManager, String orgName, long nodeId, LoginCallback callback) 
	{
        this.ucManager = ucManager;
        this.orgName = orgName;
        this.nodeId = nodeId;
        this.callback = callback;
        // 仅引用Hack类，不会执行
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    @TargetApi(3)
	public void onSuccess(IThirdPlatformLoginInfo loginInfo, int iPlatfrom, IThirdLoginParam loginParam) 
	{
    	// strExtInfo stays empty unless the merged JSON has at least one key. loginType defaults
    	// to 0, which selects the plain login path.
    	String strExtInfo = "";
    	int loginType = 0;
    	try 
    	{
    		// A JSONException stops the rest of this block. For example, if extra info is not
    		// valid JSON, the org and node keys are skipped, loginType stays 0 and the ext info
    		// stays empty.
    		JSONObject obj = new JSONObject();
    		if(TextUtils.isEmpty(loginParam.getExtraInfo()) == false)
    		{
    	    	obj = new JSONObject(loginParam.getExtraInfo());
    	    	// The login_type key stays in the JSON sent on, alongside org_name and node_id.
    	    	// Example: extra info {"login_type":1}, orgName "abc" and nodeId 5 give a string
    	    	// holding all three keys and take the bind call. With no extra info, an empty
    	    	// orgName and nodeId -1, the object stays empty, strExtInfo stays "" and the login
    	    	// call runs.
    	    	loginType = obj.optInt("login_type", 0);
    		}    	      	    	
	    	if(TextUtils.isEmpty(this.orgName) == false)
	    		obj.put("org_name", this.orgName);
	    	if(this.nodeId >= 0)
	    		obj.put("node_id", this.nodeId);		    		
	    	if(obj.length() >= 1)
	    		strExtInfo = obj.toString();
	    	
    	} 
    	catch (JSONException ex)
    	{
    		Logger.w("UCManager", "loginThirdPlatform:" + ex.getMessage());
    	}
    	// Only 1 selects binding; any other value, including a missing key, logs in.
    	if(loginType == 1)
    	{
    		ucManager.bindThirdPlatformToUc(strExtInfo, 
					        loginInfo.getUserID(), 
					        loginParam.getAppKey(), 
					        loginParam.getPlatformType(), 
					        loginInfo.getAccessToken(), 
					        this.callback);
    	}
    	else
    	{
    		ucManager.loginThirdPlatformToUc(strExtInfo, 
                    loginInfo.getUserID(),
                    loginParam.getAppKey(),
                    loginParam.getPlatformType(),
                    loginInfo.getAccessToken(),
                    this.callback);
    	}

    }

	@Override
	public void onCancel(int iPlatfrom, IThirdLoginParam loginParam) 
	{
		// With a null callback the cancel is dropped. onSuccess passes the callback on without
		// this check.
		if (this.callback != null)
			this.callback.onCanceled();
	}

	@Override
	public void onFail(int iPlatform, int iExpCode, IThirdLoginParam loginParam) 
	{
		if (this.callback != null)
		{
            // Status -1 marks a failure with no HTTP status. The failure code iExpCode is passed
            // as the error code.
            AccountException exCaught = new AccountException(
                new Status(-1),
                new ExtraErrorInfo(Integer.toString(iExpCode), null, null, null, null, null));
            this.callback.onFailed(exCaught);
		}
	}	
}
