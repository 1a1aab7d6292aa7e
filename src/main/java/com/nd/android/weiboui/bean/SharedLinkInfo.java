/*
 * Builds a link card from a microblog's addition JSON. The static methods find the share object
 * inside that JSON, and getValueByJson then copies its fields onto a new instance. The fields are
 * public and are read directly by callers.
 */
package com.nd.android.weiboui.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 分享链接微博的链接卡片，来自附加信息 JSON 的 share 项：
 * {input_content, content, from, icon, cmp_url, web_url}。
 */
public class SharedLinkInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String sharedContent;
    public String shareFrom;
    public String imageDentryId;
    public String componentUrl;
    public String webUrl;

    public static boolean isShareLink(MicroblogInfoExt microblog) {
        try {
            // Malformed addition JSON counts as "not a share link" instead of throwing, so this
            // method is safe to call while rendering a list.
            return getShareJsonObject(microblog) != null;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * @return 附加信息中的 share 项，没有时为 null
     */
    public static JSONObject getShareJsonObject(MicroblogInfoExt microblog) throws JSONException {
        if (microblog == null || TextUtils.isEmpty(microblog.getAddition())) {
            return null;
        }
        // Throws JSONException when the addition is not a JSON object. It returns null when the
        // object has no share key, or when share is not an object.
        return new JSONObject(microblog.getAddition()).optJSONObject("share");
    }

    public void getValueByJson(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
        // optString gives an empty string rather than null for a missing key. input_content is
        // never read, and icon is stored as imageDentryId.
        sharedContent = json.optString("content");
        shareFrom = json.optString("from");
        imageDentryId = json.optString("icon");
        componentUrl = json.optString("cmp_url");
        webUrl = json.optString("web_url");
    }
}
