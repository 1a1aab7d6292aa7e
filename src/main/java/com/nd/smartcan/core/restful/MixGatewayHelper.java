/*
 * Routes a NetworkRequest through the MixGateway aggregation gateway and translates its results
 * and errors back into the connector's types. isSupportMixGateway decides whether a request is
 * eligible. performMixGatewayRequest converts the request with convertToRequestX, sends it, and
 * wraps the ResponseX in an Apache HttpResponse with a JSON entity. handleGatewayException
 * rethrows only internal non-gateway errors, as ResourceException built by toResourceException,
 * and otherwise just logs. Integer method codes 0 to 7 are shared by hasOutput and mapToMethod.
 */
package com.nd.smartcan.core.restful;

import com.nd.android.smartcan.network.NetworkRequest;
import com.nd.sdp.android.mixgateway.MixGateway;
import com.nd.sdp.android.mixgateway.exeception.GatewayException;
import com.nd.sdp.android.mixgateway.exeception.InternalException;
import com.nd.sdp.android.mixgateway.gateway.ErrorX;
import com.nd.sdp.android.mixgateway.gateway.RequestX;
import com.nd.sdp.android.mixgateway.gateway.ResponseX;
import com.nd.smartcan.commons.util.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.protocol.HTTP;

import rx.Observable;
import rx.functions.Func2;

public class MixGatewayHelper {
    public static final String TAG = "MixGatewayHelper";

    /**
     * 网关服务是否启动，如果请求中操作了Stream or outputstream则不支持。<br>
     *
     * @param request 待执行的request
     * @return 若支持返回true; 否则返回false
     */
    public static boolean isSupportMixGateway(NetworkRequest request) {
        return MixGateway.instance().isRunning() && request.getUrl().lastIndexOf("//") <= 8    // 没有 "//" 的情况及 "https://"
                && (!hasOutput(request)
                || request.getOutput().mimeType() == null
                || request.getOutput().mimeType().toLowerCase().contains("application/json"));    // POST,FORM类型
    }

    /**
     * 利用网关发送请求，并转换成{@link org.apache.http.HttpResponse} 返回结果
     *
     * @param request 待执行的网络请求
     * @return 网络请求返回结果
     * @throws GatewayException 网关请求失败或无响应时抛出
     */
    public static HttpResponse performMixGatewayRequest(NetworkRequest request) throws GatewayException {
        Logger.i(TAG, "start performMixGatewayRequest");
        // 转换成网关的网络请求
        RequestX requestX = MixGatewayHelper.convertToRequestX(request);


        ResponseX responseX = MixGateway.instance().request(requestX);

        // A null response is turned into a GatewayException, so callers deal with a single failure
        // type.
        if (responseX == null) {
            Logger.e(TAG, "HttpResponse performMixGatewayRequest: responseX is null, request => " + (requestX.toString()));
            GatewayException gatewayException = new GatewayException(new NullPointerException("ResponseX is empty."));
            throw gatewayException;
        }


        // to HttpResponse
        StatusLine mStatusLine = new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), responseX.getStatus(),
                responseX.getStatusDesc());
        HttpResponse response = new BasicHttpResponse(mStatusLine);

        BasicHttpEntity entity = new BasicHttpEntity();
        // The body string is turned into bytes with getBytes(), which uses the platform default
        // charset, and the content length is set from that byte count rather than the character
        // count.
        entity.setContent(new ByteArrayInputStream(responseX.getBody().getBytes()));
        entity.setContentLength(responseX.getBody().getBytes().length);
        // Every gateway response is labelled as UTF-8 JSON, whatever the body holds.
        entity.setContentType("application/json;charset=UTF-8");

        response.setEntity(entity);
        return response;
    }

    /**
     * 处理GatewayException
     *
     * @param e GatewayException
     * @throws ResourceException 非网关自身错误的内部异常时抛出
     */
    public static void handleGatewayException(Exception e) throws ResourceException {
        if (e instanceof GatewayException) {
            GatewayException gatewayException = (GatewayException) e;
            // Only an InternalException cause that the gateway does not flag as its own error is
            // rethrown. Gateway errors and other causes are just logged, and a
            // non-GatewayException argument is ignored; in those cases the method returns
            // normally.
            if (gatewayException.getCause() instanceof InternalException && !gatewayException.isGatewayError()) {
                throw toResourceException(e);
            } else {
                Logger.e(TAG, "聚合网关出错，请立即重试");
            }
        }
    }

    /**
     * 把异常转换为对应的Connector 异常
     *
     * @param gatewayException gatewayException
     * @return 对应的ResourceException
     */
    public static ResourceException toResourceException(Exception gatewayException) {
        ResourceException e;
        if (gatewayException instanceof GatewayException) {
            Status mafStatus;
            // An internal cause keeps the gateway's own status code along with the exception
            // message. Any other cause is treated as an I/O failure and mapped by type:
            // UnknownHostException to connection failed, SocketTimeoutException to timeout,
            // anything else to unknown.
            if (gatewayException.getCause() instanceof InternalException) {
                mafStatus = new Status(((GatewayException) gatewayException).getStatus().getCode(),
                        gatewayException.getMessage());
            } else {
                Throwable ioException = gatewayException.getCause();
                if (ioException instanceof UnknownHostException) {
                    mafStatus = Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED;
                } else if (ioException instanceof SocketTimeoutException) {
                    mafStatus = Status.CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT;
                } else {
                    mafStatus = Status.CONNECTOR_ERROR_UNKNOWN;
                }
                LogHandler.d(TAG, "异常为：" + ioException.getMessage() + "，状态码为：" + mafStatus.getCode());
            }

            // 拼装 ServerException ( 当异常为用户自定义异常时)
            ExtraErrorInfo errorInfo = null;
            // When the gateway supplies a server error body, it becomes the ExtraErrorInfo with no
            // extension map, so getExInfo returns null for every key.
            ErrorX errorX = ((GatewayException) gatewayException).getErrorX();
            if (errorX != null) {
                errorInfo = new ExtraErrorInfo(errorX.getCode(), errorX.getMessage(), errorX.getRequestId(), errorX.getHostId(), errorX.getServerTime(), null);
            }
            e = new ResourceException(mafStatus);
            e.setExtraErrorInfo(errorInfo);
            // The gateway exception is kept as the cause, so its stack trace stays reachable from
            // the ResourceException.
            e.initCause(gatewayException);


        } else {
            Logger.w(TAG, "start performMixGatewayRequest");
            // Anything other than a GatewayException becomes an unknown connector error with no
            // cause or error info attached.
            e = new ResourceException(Status.CONNECTOR_ERROR_UNKNOWN);
        }

        return e;
    }

    /**
     * 网络请求转换成网关的RequestX<br>
     *
     * @param request 普通网络请求
     * @return 网关的RequestX
     */
    public static RequestX convertToRequestX(NetworkRequest request) {
        RequestX.Builder builder = new RequestX.Builder();
        builder.url(request.getUrl());
        builder.method(MixGatewayHelper.mapToMethod(request.getMethod()));
        if (request.getHeaders() != null && !request.getHeaders().isEmpty()) {
            // scan folds each header into one shared map, and last() takes the final accumulation;
            // for a repeated header name the later value wins, so two Accept headers leave only
            // the second.
            HashMap<String, String> headersMap = Observable.from(request.getHeaders())
                    .scan(new HashMap<String,String>(), new Func2<HashMap<String, String>, Header, HashMap<String, String>>() {
                        @Override
                        public HashMap<String, String> call(HashMap<String, String> stringStringHashMap, Header header) {
                            stringStringHashMap.put(header.getName(), header.getValue());
                            return stringStringHashMap;
                        }
                    }).toBlocking().last();
            builder.headers(headersMap);
        }

        if (MixGatewayHelper.hasOutput(request)) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                // The body is buffered in full and sent as a string decoded with the platform
                // default charset; Content-Type comes from the output's MIME type and
                // Content-Length from the byte count.
                request.getOutput().writeTo(baos);
                byte[] bytes = baos.toByteArray();
                builder.body(new String(bytes));
                builder.header(HTTP.CONTENT_TYPE, request.getOutput().mimeType());
                builder.header(HTTP.CONTENT_LEN, String.valueOf(bytes.length));
            } catch (IOException e) {
                // A write failure is logged and the request is still built, with no body and
                // without the body headers.
                Logger.e(TAG, "RequestX convertToRequestX: " + e.getMessage());
                e.printStackTrace();
            }
        }

        return builder.create();
    }

    /**
     * 请求是否有输出流
     *
     * @param request 待执行的request
     * @return 若有，返回true
     */
    private static boolean hasOutput(NetworkRequest request) {
        // 1: POST, 2: PUT, 7: PATCH
        return (request.getMethod() == 1 || request.getMethod() == 2 || request.getMethod() == 7)
                && request.getOutput() != null;
    }

    /**
     * 将int类型的method转化为string类型<br>
     *
     * @param method int类型的method
     * @return string类型的method，如<b>GET</b>, <b>POST</b>
     */
    private static String mapToMethod(int method) {
        // Codes outside 0 to 7 leave m null, so convertToRequestX passes a null method to the
        // builder.
        String m = null;
        switch (method) {
            case 0:
                m = "GET";
                break;
            case 1:
                m = "POST";
                break;
            case 2:
                m = "PUT";
                break;
            case 3:
                m = "DELETE";
                break;
            case 4:
                m = "HEAD";
                break;
            case 5:
                m = "OPTIONS";
                break;
            case 6:
                m = "TRACE";
                break;
            case 7:
                m = "PATCH";
                break;
        }
        return m;
    }
}
