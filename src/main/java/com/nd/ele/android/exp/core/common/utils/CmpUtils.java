package com.nd.ele.android.exp.core.common.utils;

import android.net.Uri;

import java.util.Map;

/**
 * Builds component page addresses.
 */
public class CmpUtils {

    /**
     * @return baseUrl with the parameters appended as an encoded query, e.g.
     * cmp://c/enroll?unit_id=1&amp;type=0
     */
    public static String montageCmpParam(String baseUrl, Map<String, String> params) {
        StringBuilder url = new StringBuilder(baseUrl);
        if (params != null) {
            boolean first = !baseUrl.contains("?");
            for (Map.Entry<String, String> param : params.entrySet()) {
                url.append(first ? '?' : '&').append(param.getKey()).append('=').append(Uri.encode(param.getValue()));
                first = false;
            }
        }
        return url.toString();
    }
}
