/*
 * Static page-protocol helpers: forward locale changes to AppFactory, build a JSON result string,
 * apply the route table to a page address, and parse address parameters through PageUri.
 */
package com.nd.smartcan.appfactory.utils;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.RouteBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 页面协议工具。
 */
public final class ProtocolUtils {

    private ProtocolUtils() {
    }

    /**
     * 系统语言变化：应用没有指定语言时随之改变。
     */
    public static void configurationLocalChange(Configuration newConfig) {
        // A null configuration or a null locale is ignored.
        if (newConfig != null && newConfig.locale != null) {
            AppFactory.instance().onLocaleChanged(newConfig.locale);
        }
    }

    /**
     * @return JS 接口的结果 {"success":false,"message":...}
     */
    public static String getErrorMessage(boolean success, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("success", success);
            // org.json drops a key whose value is null, so a null message yields only the success
            // key.
            json.put("message", message);
        } catch (JSONException e) {
            // 键是常量，不会出错
        }
        return json.toString();
    }

    /**
     * 按路由表改写页面地址：路由表中有该地址（不含参数）时换成目标地址，参数保留。
     */
    public static PageUri goPageRoute(String url, Map<String, RouteBean> routeMap) {
        // A null or empty address gives null; an address with no route passes through unchanged as
        // a PageUri.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (routeMap != null && !routeMap.isEmpty()) {
            int query = url.indexOf('?');
            String base = query < 0 ? url : url.substring(0, query);
            RouteBean route = routeMap.get(base);
            if (route != null) {
                return new PageUri(route.getTo() + (query < 0 ? "" : url.substring(query)));
            }
        }
        return new PageUri(url);
    }

    /**
     * @return 地址中的参数（未解码）
     */
    public static Map<String, String> parseParam(String url) {
        return new PageUri(url).getParam();
    }
}
