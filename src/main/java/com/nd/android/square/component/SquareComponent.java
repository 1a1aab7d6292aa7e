/*
 * Once initialized, the component registers a JavaScript bridge module for web pages and answers
 * the squareHandler event with the location of its image cache. afterInit hands the module to the
 * app framework through an event. receiveEvent passes every other handler name to the base class.
 */
package com.nd.android.square.component;

import android.content.Context;

import com.nd.android.square.business.jsInjection.GetSquarePageInfo;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nostra13.universalimageloader.utils.StorageUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广场组件（com.nd.social.square）：给网页的广场页面信息接口（com.nd.social.square.getSquarePageInfo），
 * 以及设置中清理缓存时要清的广场图片缓存。
 */
public class SquareComponent extends ComponentBase {

    /** 广场图片的缓存目录名 */
    public static final String CACHE_DIR = "square";
    /** 缓存类型：图片 */
    private static final int CACHE_TYPE_IMG = 0x02;

    @Override
    public void afterInit() {
        super.afterInit();
        GetSquarePageInfo module = new GetSquarePageInfo();
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        // The framework's event reads two keys here: the module object itself and the entry name
        // it is exposed under.
        param.put("key_js_object", module);
        param.put("key_js_name", module.getEntryName());
        AppFactory.instance().triggerEvent(getContext(), "event_register_appfactory_jsbridge", param);
    }

    /**
     * squareHandler（设置取缓存信息）：{cache_info: [{type: 图片, paths: [广场图片缓存目录]}]}。
     */
    @Override
    protected MapScriptable receiveEvent(Context context, String handler, MapScriptable param) {
        if (!"squareHandler".equals(handler)) {
            return super.receiveEvent(context, handler, param);
        }
        MapScriptable<String, Object> result = new MapScriptable<String, Object>();
        try {
            // Builds {type: 2, paths: [absolute square cache directory]}, then wraps it in a
            // one-element cache_info array.
            JSONObject images = new JSONObject().put("type", CACHE_TYPE_IMG).put("paths",
                    new JSONArray().put(StorageUtils.getIndividualCacheDirectory(getContext(), CACHE_DIR).getAbsolutePath()));
            result.put("cache_info", new JSONArray().put(images));
        } catch (JSONException e) {
            // A JSON error returns null instead of a partial result.
            return null;
        }
        return result;
    }
}
