package com.nd.sdp.livepush.core.base.model.provider.imp;

import android.content.Context;

import com.nd.sdp.livepush.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Create 实时广播 >> 广播发布页 >> 操作
 */

public final class LivePublishActionMenuKvDataProvider extends VideoPushKvDataProvider {
    private final String filter = "com.nd.sdp.component.videolive.GetLivePublishActionMenuItem";

    public LivePublishActionMenuKvDataProvider(Context context, String key) {
        super(context, key);
    }

    @Override
    public String getProviderSimpleName() {
        return ".provider_inject_menu";
    }

    @Override
    public void upDate(Map<String, String> kvItems) {

    }

    @Override
    public void upDate(String filter, String kvItem) {

    }

    @Override
    public List<String> getProviderFilter() {
        // A new one-element list is built on every call, so a caller can change it without
        // touching the filter field.
        List<String> arr = new ArrayList<String>();
        arr.add(filter);
        return arr;
    }

    @Override
    public Float getFloat(String name) throws NumberFormatException {
        return null;
    }

    @Override
    public String getString(String name) {

        JSONArray array = new JSONArray();

        // Any non-null name gives a one-element array, whatever its value. A null name gives the
        // empty array "[]".
        if (name != null) {
            array.put(constructMyZone());
        }


        return array.toString();
    }

    private JSONObject constructMyZone() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The icon and title are stored as integer Android resource ids, not as images or
            // text, so whoever reads this JSON must resolve them. A JSONException is only logged,
            // and the object keeps whatever keys were put before it.
            jsonObject.put("cmpID", getCmpId());
            jsonObject.put("icon", R.drawable.live_list_icon_mine);
            jsonObject.put("url", "cmp://com.nd.sdp.component.videolivepush/live_push_my_broadcast");
            jsonObject.put("title", R.string.sl_my_zone_live);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private JSONObject constructMyApply() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmpID", getCmpId());
            jsonObject.put("icon", R.drawable.live_list_icon_live);
            jsonObject.put("url", "cmp://com.nd.sdp.component.videolivepush/live_push_my_apply");
            jsonObject.put("title", R.string.sl_menu_my_apply);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public Integer getInt(String name) throws NumberFormatException {
        return null;
    }


    @Override
    public Long getLong(String name) throws NumberFormatException {
        return null;
    }
}
