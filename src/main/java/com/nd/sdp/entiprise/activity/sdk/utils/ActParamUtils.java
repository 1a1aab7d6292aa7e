/*
 * Builds request parameters for the activity API: a query map from an ActParamGetActs, a query
 * string from such a map, and a body map from an ActivityModule. initBaseMapParams passes each
 * value through initMapParams, which drops empty keys and values. mapToString then joins the
 * remaining entries into "?k=v&k=v". The pairs come out in the map's iteration order, which for a
 * HashMap does not follow insertion order.
 */
package com.nd.sdp.entiprise.activity.sdk.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.util.ISO8601Utils;
import com.nd.sdp.entiprise.activity.sdk.activity.model.ActivityModule;
import com.nd.sdp.entiprise.activity.sdk.base.ActParamGetActs;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * 参数工具类，提供参数表格需要的map数据
 */
public class ActParamUtils {
    /**将Map数据组装成String类型*/
    public static String mapToString(Map<String, String> paramMap) {
        // Starting with ? lets the result be appended straight to a path; a null or empty map
        // yields just "?".
        StringBuilder sb = new StringBuilder("?");
        if (paramMap != null && !paramMap.isEmpty()) {
            Set<Map.Entry<String, String>> params = paramMap.entrySet();
            for (Map.Entry<String,String> data : params) {
                String key = data.getKey();
                String value = data.getValue();
                // Entries with a null or empty value are skipped, and keys and values are appended
                // unescaped; e.g. {limit=10, tag_ids=""} gives "?limit=10".
                if (!TextUtils.isEmpty(value)) {
                    sb.append(key);
                    sb.append("=");
                    sb.append(value);
                    sb.append("&");
                }
            }
        }
        String s = sb.toString();
        // Removes the & left after the last pair, so "?a=1&" becomes "?a=1".
        return s.endsWith("&") ? sb.substring(0, sb.length() - 1) : sb.toString();
    }

    /**初始化map数据 需要判断长度才放入map中*/
    public static void initMapParams(HashMap<String, String> params, String key, String value) {
        // Skips the put when key or value is null or empty, so callers can pass optional values
        // without checks and no bare "key=" reaches mapToString.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**上述params的初始化*/
    public static void initBaseMapParams(HashMap<String, String> paramMap, ActParamGetActs params) {
        initMapParams(paramMap, "scope_type", params.scope_type);
        initMapParams(paramMap, "scope_id", params.scope_id);
        // strategy, $offset, $limit and $count have no guard here, so they are sent whenever
        // String.valueOf gives a non-empty string, including "0".
        initMapParams(paramMap, "strategy", String.valueOf(params.strategy));
        initMapParams(paramMap, "tag_ids", params.tag_ids);
        // -1 marks mode as unset; 0 and above are sent.
        if (params.mode > -1) {
            initMapParams(paramMap, "mode", String.valueOf(params.mode));
        }
        // uid goes out only together with join, and only when join is 0 or more.
        if (params.join > -1) {
            initMapParams(paramMap, "uid", String.valueOf(params.uid));
            initMapParams(paramMap, "join", String.valueOf(params.join));
        }
        if (!TextUtils.isEmpty(params.status)) {
            initMapParams(paramMap, "status", String.valueOf(params.status));
        }
        initMapParams(paramMap, "$offset", String.valueOf(params.offset));
        initMapParams(paramMap, "$limit", String.valueOf(params.limit));
        initMapParams(paramMap, "$count", String.valueOf(params.count));

        if (!TextUtils.isEmpty(params.geoLocation)) {
            initMapParams(paramMap, "geo_location", String.valueOf(params.geoLocation));
        }

        if (!TextUtils.isEmpty(params.filter)) {
            // The filter is the only value percent-encoded before mapToString, which adds values
            // as they are; geo_location is sent unencoded.
            initMapParams(paramMap, "$filter", Uri.encode(params.filter, "UTF-8"));
        }
    }

    /**
     * Builds the body map for an activity. Values are put even when null, and the four dates
     * become ISO 8601 strings with milliseconds and the device's default time-zone offset. The org
     * nodes list is sent under the key apply_nodes.
     */
    public static Map<String,Object> getActivityModuleMap(String scopeId, String scopeType, ActivityModule module) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", module.getName());
        map.put("scope_id", scopeId);
        map.put("scope_type", scopeType);
        map.put("description", module.getDescription());
        map.put("geo_name", module.getGeo_name());
        map.put("require_approve", module.getRequire_approve());
        map.put("begin_date", ISO8601Utils.format(module.getBegin_date(), true, TimeZone.getDefault()));
        map.put("end_date", ISO8601Utils.format(module.getEnd_date(), true, TimeZone.getDefault()));
        map.put("apply_begin_date", ISO8601Utils.format(module.getApply_begin_date(), true, TimeZone.getDefault()));
        map.put("apply_end_date", ISO8601Utils.format(module.getApply_end_date(), true, TimeZone.getDefault()));
        map.put("model_id", module.getModelId());
        map.put("area0_id", module.getArea0_id());
        map.put("area1_id", module.getArea1_id());
        map.put("area2_id", module.getArea2_id());
        map.put("area3_id", module.getArea3_id());
        map.put("apply_nodes", module.getApply_org_nodes());
        map.put("apply_areas", module.getApply_areas());
        map.put("type_id", module.getType_id());
        map.put("mode", module.getMode());
        map.put("tag_ids", module.getTag_ids());
        map.put("brief", module.getBrief());
        return map;
    }
}
