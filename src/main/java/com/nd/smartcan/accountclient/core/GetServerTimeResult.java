/*
 * A holder class that cannot be instantiated. Its converter reads server_time from a JSON response
 * and parses it with UcDateDeserializer.
 */
package com.nd.smartcan.accountclient.core;

import com.nd.smartcan.accountclient.json.UcDateDeserializer;
import com.nd.smartcan.core.restful.IJsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端时间接口 server/time 的返回 {server_time: ...}。
 */
public final class GetServerTimeResult {

    private GetServerTimeResult() {
    }

    /**
     * 把返回内容转为服务端时间 Date
     */
    public static final class GetServerTimeConverter implements IJsonConverter {

        @Override
        public String toJson(Object object) {
            // Serialising is just String.valueOf.
            return String.valueOf(object);
        }

        @Override
        public Object toObject(String data) {
            try {
                // Invalid JSON or a missing server_time field yields null instead of an exception.
                return UcDateDeserializer.parse(new JSONObject(data).getString("server_time"));
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
