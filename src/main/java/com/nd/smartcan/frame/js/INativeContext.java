package com.nd.smartcan.frame.js;

import android.content.Context;

import org.json.JSONObject;

/**
 * 一次 JS 调用的本地上下文：回传成功结果或错误。
 */
public interface INativeContext {

    Context getContext();

    /**
     * @return 调用所在页面的上下文，没有页面时为 null
     */
    INativeContext getActivity();

    void success(JSONObject result);

    /**
     * @param error 错误信息（JSON 文本）
     */
    void fail(String error);
}
