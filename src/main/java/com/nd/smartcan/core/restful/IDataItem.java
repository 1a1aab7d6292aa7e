package com.nd.smartcan.core.restful;

import org.json.JSONObject;

/**
 * 以 org.json 对象形式返回的数据。
 */
public interface IDataItem {

    JSONObject getJSONObject();
}
