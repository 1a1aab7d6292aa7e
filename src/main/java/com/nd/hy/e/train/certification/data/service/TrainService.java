/*
 * Hands out a single TrainApi implementation, built for the training address the platform reports.
 * It rebuilds that implementation whenever the address changes.
 */
package com.nd.hy.e.train.certification.data.service;

import com.nd.ele.android.exp.data.common.ServerHostClient;
import com.nd.hy.e.train.certification.data.config.TrainCertificationPlatform;

/**
 * 培训服务的客户端，以当前用户签名；地址取自培训认证组件初始化时设定的平台。
 */
public final class TrainService {

    private static TrainApi sApi;
    private static String sUrl;

    private TrainService() {
    }

    /**
     * Reads the platform address on every call. The API is rebuilt only on first use or when the
     * address differs from the one cached in sUrl. Callers keep getting the same instance until
     * the platform switches address.
     */
    public static synchronized TrainApi getApi() {
        String url = TrainCertificationPlatform.getInstance().getTrainApiUrl();
        if (sApi == null || !url.equals(sUrl)) {
            sUrl = url;
            sApi = ServerHostClient.builder(url).build().create(TrainApi.class);
        }
        return sApi;
    }
}
