/*
 * Keeps one lazily built client per service, each tied to a static base URL. Setting a URL drops
 * the cached client, so the next getter builds a new one against the new address. Every method
 * synchronizes on the class, so a setter and a getter never interleave.
 */
package com.nd.hy.android.configs.data.manager;

import com.nd.ele.android.exp.data.common.ServerHostClient;
import com.nd.hy.android.configs.data.api.BizApi;
import com.nd.hy.android.configs.data.api.RecommendApi;

/**
 * 管理服务与推荐服务的客户端，地址改变后重新建立。
 */
public final class BaseManager {

    private static String sAdminUrl;
    private static String sRecommendUrl;
    private static BizApi sBizApi;
    private static RecommendApi sRecommendApi;

    private BaseManager() {
    }

    public static synchronized void setAdminUrl(String adminUrl) {
        sAdminUrl = adminUrl;
        // Clearing the client forces getBizApi to rebuild it. Without this, the old URL would stay
        // in use.
        sBizApi = null;
    }

    public static synchronized void setRecommendUrl(String recommendUrl) {
        sRecommendUrl = recommendUrl;
        sRecommendApi = null;
    }

    public static synchronized BizApi getBizApi() {
        if (sBizApi == null) {
            // The client is built from whatever sAdminUrl holds at this moment, so setAdminUrl
            // must run first for the intended address.
            sBizApi = ServerHostClient.builder(sAdminUrl).build().create(BizApi.class);
        }
        return sBizApi;
    }

    public static synchronized RecommendApi getRecommendApi() {
        if (sRecommendApi == null) {
            sRecommendApi = ServerHostClient.builder(sRecommendUrl).build().create(RecommendApi.class);
        }
        return sRecommendApi;
    }
}
