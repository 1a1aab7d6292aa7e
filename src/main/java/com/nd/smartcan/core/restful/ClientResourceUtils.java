/*
 * Small static helpers for requests: User-Agent joining, the Accept-Language value, reading an
 * Apache HttpResponse body as UTF-8 text, and JSON conversion through a new JsonConverter per
 * call.
 */
package com.nd.smartcan.core.restful;

import com.nd.smartcan.appfactory.AppFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 请求相关的小工具。
 */
public final class ClientResourceUtils {

    private static final String TAG = "ClientResourceUtils";

    private ClientResourceUtils() {
    }

    /**
     * @return 在 User-Agent 后追加一段，原值为空时只有追加的部分
     */
    public static String appendUserAgent(String userAgent, String append) {
        // A null or empty original returns append alone. Otherwise a single space joins them, e.g.
        // "A/1" and "B/2" give "A/1 B/2".
        if (userAgent == null || userAgent.length() == 0) {
            return append;
        }
        return userAgent + " " + append;
    }

    /**
     * @return 应用当前语言，作为请求的 Accept-Language，如 zh-CN、en
     */
    public static String getAppMafAcceptLanguage() {
        String language = AppFactory.instance().getAppLanguageType();
        // A missing or empty app language falls back to zh-CN.
        return language == null || language.length() == 0 ? "zh-CN" : language;
    }

    /**
     * @return 返回内容的文本（UTF-8），读取失败时为空串
     */
    public static String readFromInputStream(HttpResponse response) {
        // A missing response or entity, or any read error, yields an empty string rather than an
        // exception. Once opened, the stream is closed in every case.
        if (response == null || response.getEntity() == null) {
            return "";
        }
        HttpEntity entity = response.getEntity();
        InputStream in = null;
        try {
            in = entity.getContent();
            return new String(readAll(in), "UTF-8");
        } catch (IOException e) {
            LogHandler.w(TAG, "readFromInputStream: " + e.getMessage());
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogHandler.w(TAG, e.getMessage());
                }
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at the end of the stream. Only the bytes actually read are copied out of
        // the 8 KB buffer.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static <T> T stringToObj(String json, Class<T> clazz) throws ResourceException {
        return new JsonConverter().toObject(json, clazz);
    }

    public static String turnObjectToJsonParams(Object object) throws ResourceException {
        return new JsonConverter().toString(object);
    }
}
