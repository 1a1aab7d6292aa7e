/*
 * Holds the token data returned by a UC login and maps it to and from JSON by field annotations.
 * Every getter and setter is marked JsonIgnore, so Jackson works with the snake_case field names
 * rather than bean properties. The nested converter turns a LoginResult into a JSON string and
 * back through the shared ObjectMapper from Json2Std. The exception field is kept out of the JSON.
 */
package com.nd.smartcan.accountclient.core;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.json.UcDateDeserializer;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.IJsonConverter;

import java.io.IOException;
import java.util.Date;

/**
 * 
 * 登录结果信息。
 */
public final class LoginResult 
{
    public LoginResult() {
        // 仅引用Hack类，不会执行
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 获取通行证ID
     * @return 通行证ID
     */
    @JsonIgnore
    public String getPassportId() {
        return mPassportId;
    }
	@JsonIgnore
	public void setPassportId(String strPassportId) {
        this.mPassportId = strPassportId;
    }

    /**
     * 获取异常
     * @return 异常
     */
    @JsonIgnore
	public AccountException getException() {
	    return (mException == null) ? null : mException;
    }
    @JsonIgnore
	public void setException(AccountException e) {
        this.mException = e;
    }
	   
    /**
     * 获取用户ID
     * @return 用户ID
     */
    @JsonIgnore
	public String getUid() {
		return mlUid;
	}
    @JsonIgnore
	public void setUid(String lUid) {
		this.mlUid = lUid;
	}
    @JsonIgnore
	public String getAccessToken() {
		return this.mStrAccessToken;
	}
	@JsonIgnore
	public void setAccessToken(String strAccessToken) {
		this.mStrAccessToken = strAccessToken;
	}
	@JsonIgnore
	public Date getExpireAt() {
		return mExpireAt;
	}
	@JsonIgnore
	public void setExpireAt(Date expireAt) {
		this.mExpireAt = expireAt;
	}
	@JsonIgnore
	public String getRefreshToken() {
		return this.mStrRefreshToken;
	}
	@JsonIgnore
	public void setRefreshToken(String strRefreshToken) {
		this.mStrRefreshToken = strRefreshToken;
	}
	@JsonIgnore
	public String getMacKey() {
		return this.mStrMacKey;
	}
	@JsonIgnore
	public void setMacKey(String strMacKey) {
		this.mStrMacKey = strMacKey;
	}
	@JsonIgnore
	public String getMacAlgorithm() {
		return this.mStrMacAlgorithm;
	}
	@JsonIgnore
	public void setMacAlgorithm(String strMacAlgorithm) {
		this.mStrMacAlgorithm = strMacAlgorithm;
	}
	@JsonIgnore
	public Date getServerTime() {
		return this.mServerTime;
	}
	@JsonIgnore
	public void setServerTime(Date serverTime) {
		this.mServerTime = serverTime;
	}
	@JsonIgnore
	public String getUserItems() {
		return mUserItems;
	}
	@JsonIgnore
	public void setUserItems(String strUserItems) {
		this.mUserItems = strUserItems;
	}
	
	/**
	 * 登录结果转换类
	 *
	 */
	public static final class LoginResultConverter implements IJsonConverter
	{
	    public LoginResultConverter()
	    {
	        // 仅引用Hack类，不会执行
	        if (Boolean.FALSE) {
	            System.out.println(Hack.class);
	        }
	    }

	    @Override
	    public String toJson(Object object) 
	    {
	    	String strResult;
	        try 
	        {
	        	// Any object is accepted, not only a LoginResult. A serialisation error gives an
	        	// empty string rather than an exception, so callers must treat "" as failure.
	        	strResult = Json2Std.getObectMapper().writeValueAsString(object);
	        } 
	        catch (JsonProcessingException ex) 
	        {
	        	strResult = "";
	            Logger.w(TAG, "toJson:" + ex.getMessage());
	        }
	        return strResult;
	    }

	    @Override
	    public Object toObject(String data) 
	    {
	    	Object object;
	        // Null or empty input gives null without calling Jackson. JSON that fails to parse is
	        // logged and also gives null.
	        if (data == null || data.isEmpty())
	            object = null;
	        else 
	        {
	            try 
	            {
	            	object = Json2Std.getObectMapper().readValue(data, LoginResult.class);
	            } 
	            catch (IOException ex) 
	            {
                    object = null;
	                Logger.w(TAG, "toObject:" + ex.getMessage());
	            }
	        }
	        return object;
	    }
	}
	
	
	
	/**
	 * Only fields annotated with JsonProperty map to JSON keys. For example,
	 * {"access_token":"t","user_id":"1"} fills mStrAccessToken and mlUid and leaves the other
	 * fields null.
	 */
	@JsonProperty("passport_id")
	private String mPassportId;
	/**
	 * Kept out of JSON, so an exception set on a result does not survive a round trip through the
	 * converter.
	 */
	@JsonIgnore
    private AccountException mException;
	@JsonProperty("user_id")
	private String mlUid;
	@JsonProperty("access_token")
	private String mStrAccessToken;
	/**
	 * expires_at and server_time are read with UcDateDeserializer. Writing uses the mapper's own
	 * Date handling, since no serializer is given.
	 */
	@JsonProperty("expires_at")
	@JsonDeserialize(using = UcDateDeserializer.class)
	private Date mExpireAt;
	@JsonProperty("refresh_token")
	private String mStrRefreshToken;
	@JsonProperty("mac_key")
	private String mStrMacKey;
	@JsonProperty("mac_algorithm")
	private String mStrMacAlgorithm;
	@JsonProperty("server_time")
	@JsonDeserialize(using = UcDateDeserializer.class)
	private Date mServerTime;
	@JsonProperty("user_items")
	private String mUserItems;
	private static final String TAG = "LoginResult";
}
