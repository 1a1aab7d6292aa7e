/*
 * Holds the error details a server returns: code, message, request id, host, server time, any
 * further keys, and the raw JSON text. toObject is the parsing path: it fills the private setters
 * from a JSON object and routes every unrecognised key into the extension map that getExInfo
 * reads. The six-argument constructor sets the same fields directly, as MixGatewayHelper does when
 * converting gateway errors.
 */
package com.nd.smartcan.core.restful;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端返回的错误码及其相关信息
 */
public class ExtraErrorInfo {
    private static final String TAG = "ExtraErrorInfo";

    /** 客户端不匹配错误码 */
    public static final String ERROR_CLIENT_NOT_MATCH = "MAF/CLIENT_NOT_MATCH";
    
    /**
     * Defaults are empty strings, so an instance parsed from JSON that lacks a key returns ""
     * rather than null for it; the six-argument constructor can still store null.
     */
    private String mCode = "";
    private String mMessage = "";
    private String mID = "";
    private String mHost = "";
    private String mServerTime = "";
    /**
     * Created lazily by addExInfo and stays null until a key outside the five known ones appears.
     */
    private Map<String, Object> mExInfo;
    private String mJson = "";				//服务端返回的原始数据
    
    public String getJson() {
		return mJson;
	}

	public void setJson(String mJson) {
		this.mJson = mJson;
	}

    /**
     * 构造函数
     */
    public ExtraErrorInfo() {
    }

    /**
     * 构造函数
     * @param code 错误码
     * @param message 错误信息
     * @param id 唯一id
     * @param host 服务器host
     * @param serverTime 服务器时间
     * @param exInfo 键值对形式的扩展信息
     */
	public ExtraErrorInfo(String code, String message, String id, String host, String serverTime, Map<String, Object> exInfo) {
		super();
		this.mCode = code;
		this.mMessage = message;
		this.mID = id;
		this.mHost = host;
		this.mServerTime = serverTime;
		this.mExInfo = exInfo;
	}
     
    /**
     * 把包含扩展信息的JSON数据转换成对象
     * @param json 以JSON格式表述的错误信息
     * @return ExtraErrorInfo类对象
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD) 
    public static ExtraErrorInfo toObject(String json) {
        ExtraErrorInfo errorInfo = new ExtraErrorInfo();
        // The raw text is stored before parsing, so getJson still returns it when parsing fails.
        errorInfo.setJson(json);
		try {
			JSONObject obj = new JSONObject(json);
			Iterator<String> it = obj.keys();
			while (it.hasNext()) {
				String key = it.next();
				// Keys are matched exactly; for example {"code":"X","detail":1} sets the code to
				// "X" and stores detail=1 in the extension map.
				if (key.equals("code")) {
					errorInfo.setCode(obj.getString(key));
				} else if (key.equals("message")) {
					errorInfo.setMessage(obj.getString(key));
				} else if (key.equals("request_id")) {
					errorInfo.setID(obj.getString(key));
				} else if (key.equals("host_id")) {
					errorInfo.setHost(obj.getString(key));
				} else if (key.equals("server_time")) {
					errorInfo.setServerTime(obj.getString(key));
				} else {
					errorInfo.addExInfo(key, obj.get(key));
				}
			}
		} catch (JSONException e) {
            // Invalid JSON is only logged; the returned object still carries the raw text in
            // getJson.
            LogHandler.w(TAG, "服务端返回错误信息非JSON格式:" + json);
		}
        
        return errorInfo;
    }
    
    private void setID(String id) {
    	this.mID = id;
    }
    
    /** 
     * 获取唯一ID
     * @return 唯一ID
     */
    public final String getID() {
    	return this.mID;
    }

    private void setCode(String code) {
    	this.mCode = code;
    }
    
    /** 
     * 获取错误码
     * @return 错误码
     */
    public final String getCode() {
    	return this.mCode;
    }

    private void setMessage(String message) {
    	this.mMessage = message;
    }
    
    /** 
     * 获取错误信息
     * @return 错误信息
     */
    public final String getMessage() {
    	return this.mMessage;
    }
    
    private void setHost(String host) {
    	this.mHost = host;
    }
    
    /** 
     * 获取服务器Host信息
     * @return 服务器Host信息
     */
    public final String getHost() {
    	return this.mHost;
    }
    
    private void setServerTime(String time) {
    	this.mServerTime = time;
    }
    
    /** 
     * 获取服务器时间
     * @return 服务器时间
     */
    public final String getServerTime() {
    	return this.mServerTime;
    }

    private void addExInfo(String key, Object value) {
    	if (mExInfo == null) {
    		mExInfo = new HashMap<String, Object>();
    	}
    	
    	mExInfo.put(key, value);
    }
    
    /** 
     * 获取健值对扩展信息
     * @param key 键
     * @return 扩展信息
     */
    public final Object getExInfo(String key) {
    	// Returns null both when the key is absent and when no extension key was parsed at all.
    	return (this.mExInfo == null)?null:this.mExInfo.get(key);
    }
}
