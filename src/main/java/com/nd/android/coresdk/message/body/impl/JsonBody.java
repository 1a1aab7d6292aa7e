/*
 * Body that keeps its content as JSON text and reparses that text on every read and write of a
 * key.
 */
package com.nd.android.coresdk.message.body.impl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 正文为 JSON 对象的消息体
 */
public abstract class JsonBody extends BaseBody {

    protected JSONObject json() {
        try {
            // Empty or unparsable content reads as an empty object, so a later put replaces bad
            // content with a fresh object.
            return new JSONObject(mContent.isEmpty() ? "{}" : mContent);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    protected void put(String key, Object value) {
        try {
            mContent = json().put(key, value).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
