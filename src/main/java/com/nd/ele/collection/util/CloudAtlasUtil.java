/*
 * Sends analytics events through AppFactory's event mechanism. triggerEvent wraps a fixed
 * operation name, a caller-given operate parameter and a string map into a MapScriptable and fires
 * it as "appfactory_data_analytics_event". The two favorite helpers supply an object id and a
 * CloudAtlasKey constant. Every event gets the current time as op_time and, when
 * EleCollectionConfig has one, its shared context.
 */
package com.nd.ele.collection.util;

import android.content.Context;

import com.nd.ele.collection.config.EleCollectionConfig;
import com.nd.ele.collection.constant.CloudAtlasKey;
import com.nd.hy.android.commons.util.Ln;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CloudAtlasUtil {

    public CloudAtlasUtil(){}

    /**
     * A null context drops the event. Any exception while building or firing is logged and
     * swallowed, so callers never see failures. A non-null caller map is changed in place, and
     * existing op_time or context keys are overwritten.
     */
    public static void triggerEvent(final Context mContext, String operateParam, Map<String, String> paramMap) {
        if (mContext != null) {
            try {
                MapScriptable table = new MapScriptable();
                table.put("operate_name", "onEventValue");
                table.put("operate_param", operateParam);
                if (paramMap == null) {
                    paramMap = new HashMap<>();
                }
                paramMap.put("op_time", String.valueOf(System.currentTimeMillis()));
                if (EleCollectionConfig.getInstance().getCloudAtlasContext() != null) {
                    paramMap.put("context", EleCollectionConfig.getInstance().getCloudAtlasContext());
                }
                table.put("operate_param_map", paramMap);
                StringBuffer stringBuffer = new StringBuffer();
                Set<Map.Entry<String, String>> set = paramMap.entrySet();
                for (Map.Entry<String, String> m : set) {
                    stringBuffer.append(m);
                    stringBuffer.append(" ");

                }
                AppFactory.instance().triggerEvent(mContext, "appfactory_data_analytics_event", table);
            } catch (Exception e) {
                e.printStackTrace();
                Ln.e(e);
            }

        }
    }

    /**
     * A fresh map per call keeps the keys added by triggerEvent from carrying over between events.
     */
    public static void eventFavoriteCreate(Context context, String objectId) {
        Map<String,String> map = new HashMap<>();
        map.put("object_id", objectId);
        triggerEvent(context, CloudAtlasKey.FAVORITE_CREATE, map);
    }

    public static void eventFavoriteCancel(Context context, String objectId) {
        Map<String,String> map = new HashMap<>();
        map.put("object_id", objectId);
        triggerEvent(context, CloudAtlasKey.FAVORITE_CANCEL, map);
    }

}
