/*
 * Produces two kinds of signature from the current user's credentials. One is a MAC authorization
 * header for a GET on a URL, Base64-encoded and prefixed as an auth or __mac query parameter. The
 * other is an HMAC-SHA256 of an answer body keyed with the user's MAC key. The header path runs
 * getWebAuth or getWebMac, then getEncoderAuthorization, then getAuthorization, which hands the
 * MAC calculation to SecurityDelegate. A JSON parse failure or a signing failure yields an empty
 * string instead of an exception.
 */
package com.nd.ele.android.exp.core.common.utils;

import android.util.Base64;

import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.hy.android.commons.util.code.Base64Coder;
import com.nd.sdp.android.uc.client.util.UcMethodConverter;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.core.security.SecurityDelegate;

import java.net.URI;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MAC 签名工具类
 */

public class MacUtils {
    public static final String TAG = "MacUtils";

    /**
     * 获得 auth 参数
     * @param token 请求地址
     * @return "?auth=" 加 Base64 编码的 MAC 授权信息
     */
    public static String getWebAuth(String token) {
        return getEncoderAuthorization("?auth=", token);
    }
    /**
     * 获得 __mac 参数
     * @param token 请求地址
     * @return "?__mac=" 加 Base64 编码的 MAC 授权信息
     */
    public static String getWebMac(String token) {
        return getEncoderAuthorization("?__mac=", token);
    }
    /**
     * 获得 Base64 编码的 MAC 授权信息并加上前缀
     * @param key_mac 参数前缀
     * @param token 请求地址
     * @return 前缀加编码后的授权信息
     */
    private static String getEncoderAuthorization(String key_mac, String token){
        String str = getAuthorization(token);
        String encoderStr = Base64Coder.encodeString(str);
        return key_mac + encoderStr;
    }

    private static String getAuthorization(String url) {
        // Always signs as GET, whatever request the URL is later used for.
        String method = "GET";
        int ucMethod = UcMethodConverter.convertToUcMethod(method);

        URI uri = URI.create(url);
        String host = uri.getAuthority();
        String absPath = uri.getPath();
        String query  = uri.getQuery();

        // The signed path includes the query. For a URL with authority h, path /p/a and query x=1,
        // the host is h and the path passed on is /p/a?x=1; without a query only /p/a is signed.
        if (query != null){
            absPath = absPath + "?" + query;
        }

        String macContent =  SecurityDelegate.getInstance().calculateMACContent(ucMethod, host, absPath, false);

        String head = "";
        try {
            JSONObject contentJson = new JSONObject(macContent);
            // Builds MAC id="token",nonce="n",mac="m" from the JSON fields; optString turns a
            // missing field into an empty value inside the quotes.
            head = "MAC id=" + "\"" + contentJson.optString("access_token") + "\"" + "," + "nonce=" + "\"" + contentJson.optString("nonce") + "\"" + "," + "mac=" + "\"" + contentJson.optString("mac") + "\"";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return head;
    }

    /**
     * 对提交的用户答案内容进行签名
     * @param body   答案json串
     * @return 签名字符串
     */
    public static String getUserAnswerMacBody(String body) {
        String macKey = UCManager.getInstance().getCurrentUser().getMacToken().getMacKey();
        return encryptHMac256(body, macKey);
    }

    /**
     * 使用HMAC256签名
     *
     * @param encryptText 被签名的字符串
     * @param encryptKey 秘钥
     * @return HMAC256签名后经 Base64 编码的字符串
     */
    private static String encryptHMac256(String encryptText, String encryptKey){

        String resultString = "";
        try {
            // Both key and text are turned into bytes with the platform default charset, so the
            // same charset must be used wherever the signature is checked.
            SecretKeySpec signingKey = new SecretKeySpec(encryptKey.getBytes(), "HmacSHA256");
            Mac mac = Mac.getInstance(signingKey.getAlgorithm());
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(encryptText.getBytes());
            // Base64.DEFAULT adds a trailing newline, which trim removes so the 32-byte digest
            // becomes a single 44-character token.
            resultString = Base64.encodeToString(rawHmac, Base64.DEFAULT);
            resultString = resultString.trim();
        } catch (Exception ex) {
            // Any failure, including a null key or body, is only logged as a warning, and the
            // empty string is returned.
            ExpLog.w(TAG, ex.getMessage());
        }
        return resultString;
    }
}
