/*
 * Holds one lazily built CertificateApi for the host set by init. Its error handler turns every
 * Retrofit failure into a BizException.
 */
package com.nd.hy.elearnig.certificate.sdk.request;

import com.nd.ele.android.exp.data.common.ServerHostClient;
import com.nd.hy.elearnig.certificate.sdk.request.exception.BizException;
import com.nd.sdp.android.uc.client.UcOkClient;


import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * 证书服务的客户端（以当前用户签名）：失败一律成为 BizException，服务端的错误消息作提示。
 */
public final class CertificateService {

    private static String sHost;
    private static CertificateApi sApi;

    private CertificateService() {
    }

    /**
     * Clearing sApi forces the next getApi to rebuild for the new host. init must run before
     * getApi, since the build uses sHost.
     */
    public static synchronized void init(String host) {
        sHost = host;
        sApi = null;
    }

    public static synchronized CertificateApi getApi() {
        if (sApi == null) {
            sApi = ServerHostClient.builder(sHost).setClient(new UcOkClient()).setErrorHandler(new ErrorHandler() {
                @Override
                public Throwable handleError(RetrofitError cause) {
                    String message = ServerHostClient.serviceMessage(cause);
                    // The server's own message is preferred. Otherwise the Retrofit message is
                    // used, so the toast shown to the user always has some text. The error kind is
                    // kept so callers can tell a network failure from a server one.
                    return new BizException(cause.getKind(), message == null ? cause.getMessage() : message);
                }
            }).build().create(CertificateApi.class);
        }
        return sApi;
    }
}
