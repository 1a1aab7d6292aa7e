/*
 * Holds the JSONObject given at construction and returns that same object, not a copy.
 */
package com.nd.smartcan.core.restful;

import org.json.JSONObject;

/**
 * IDataItem 的实现。
 */
class DataItemImp implements IDataItem {

    private final JSONObject mJsonObject;

    DataItemImp(JSONObject jsonObject) {
        mJsonObject = jsonObject;
    }

    @Override
    public JSONObject getJSONObject() {
        return mJsonObject;
    }
}
