package com.nd.hy.elearnig.certificate.sdk.request;

import com.nd.ele.android.exp.data.common.ServerHostClient;
import com.nd.hy.elearnig.certificate.sdk.request.exception.BizException;
import com.nd.sdp.android.uc.client.UcOkClient;

import java.util.Map;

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

    public static synchronized void init(String host) {
        sHost = host;
        sApi = null;
    }

    public static synchronized CertificateApi getApi() {
        if (sApi == null) {
            sApi = ServerHostClient.builder(sHost).setClient(new UcOkClient()).setErrorHandler(new ErrorHandler() {
                @Override
                public Throwable handleError(RetrofitError cause) {
                    String message = cause.getMessage();
                    if (cause.getKind() == RetrofitError.Kind.HTTP) {
                        try {
                            Object body = cause.getBodyAs(Map.class);
                            if (body instanceof Map && ((Map) body).get("message") != null) {
                                message = String.valueOf(((Map) body).get("message"));
                            }
                        } catch (RuntimeException e) {
                            message = cause.getMessage();
                        }
                    }
                    return new BizException(cause.getKind(), message);
                }
            }).build().create(CertificateApi.class);
        }
        return sApi;
    }
}
