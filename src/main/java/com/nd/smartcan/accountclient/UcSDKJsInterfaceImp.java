/*
 * Bridge methods callable from JavaScript that expose the signed-in user's session and MAC
 * signing. Both take and return JSON strings and signal problems by returning null rather than
 * throwing. getCurrentLoginInfo reads the UCManager singleton's current user, while getMACContent
 * turns a uri/method pair into a request and asks the manager to sign it.
 */
package com.nd.smartcan.accountclient;

import android.content.Context;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.language.AppFactoryJSBridge;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.RequestDelegateImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UC相关SDK包, 供js动态库调用接口 实现类
 *
 */
public class UcSDKJsInterfaceImp {

    private Context context;

    public UcSDKJsInterfaceImp(Context context) {
        this.context = context;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @AppFactoryJSBridge
    public String getCurrentLoginInfo(Context context, String inputParam) {
        CurrentUser currentUser = UCManager.getInstance().getCurrentUser();
        // A missing user, or a user id of 0, counts as not logged in, so null is returned instead
        // of JSON.
        if (currentUser == null || currentUser.getUserId() == 0) {
            return null;
        }

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("account_id", String.valueOf(currentUser.getUserId()));
            jsonObj.put("access_token", currentUser.getMacToken().getAccessToken());
            jsonObj.put("refresh_token", currentUser.getMacToken().getRefreshToken());
            jsonObj.put("mac_key", currentUser.getMacToken().getMacKey());
            jsonObj.put("mac_algorithm", currentUser.getMacToken().getMacAlgorithm());
            jsonObj.put("login_time", currentUser.getLoginTime());
            // The platform type key appears only for third-party logins.
            if (currentUser.getThirdLoginParam() != null) {
                jsonObj.put("tp_platform_type", currentUser.getThirdLoginParam().getPlatformType());
            }
        } catch (JSONException e) {
            // On a JSON error, the partly filled object is still returned.
            e.printStackTrace();
        }
        return jsonObj.toString();
    }

    @AppFactoryJSBridge
    public String getMACContent(Context context,String inputParam) {
        String result = null;
        try {
            JSONObject jsonObj = new JSONObject(inputParam);
            // Both keys must be present; a missing key or malformed input throws JSONException,
            // and the method returns null.
            String uri = jsonObj.getString("uri");
            String methodStr = jsonObj.getString("method");
            int method = 0;
            // Names match case-insensitively and use the same codes UCUtil.methodToString
            // reverses; for example, "post" gives 1.
            if ("DEPRECATED_GET_OR_POST".equalsIgnoreCase(methodStr)) {
                method = -1;
            } else if ("GET".equalsIgnoreCase(methodStr)) {
                method = 0;
            } else if ("POST".equalsIgnoreCase(methodStr)) {
                method = 1;
            } else if ("PUT".equalsIgnoreCase(methodStr)) {
                method = 2;
            } else if ("DELETE".equalsIgnoreCase(methodStr)) {
                method = 3;
            } else if ("HEAD".equalsIgnoreCase(methodStr)) {
                method = 4;
            } else if ("OPTIONS".equalsIgnoreCase(methodStr)) {
                method = 5;
            } else if ("TRACE".equalsIgnoreCase(methodStr)) {
                method = 6;
            } else if ("PATCH".equalsIgnoreCase(methodStr)) {
                method = 7;
            } else {
                // An unknown method is logged and null is returned without building a request.
                Logger.e("UcSDKJsInterfaceImp", "invalid method : " + methodStr);
                return null;
            }
            RequestDelegateImpl request = new RequestDelegateImpl(new ClientResource(uri), method);
            // Every quoted "access_token" in the returned text is renamed to "MAC id" before it
            // goes back to the script.
            result = UCManager.getInstance().getMACContent(request, false).replace("\"access_token\"", "\"MAC id\"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

}
