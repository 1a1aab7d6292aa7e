/*
 * Adapts Retrofit's Client interface to OkHttp. execute copies the request headers into a map and
 * lets the security layer's before-send handler add headers. The handler sees the original URL's
 * path, query, host and method. The request is then rebuilt for OkHttp against the address from
 * ServerHostUtils, and the OkHttp response is converted back into a Retrofit Response. One lazily
 * created OkHttpClient serves every call.
 */
package com.nd.sdp.android.uc.client;

import android.net.Uri;

import com.nd.sdp.android.uc.client.util.UcMethodConverter;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.security.IExtendedRequestDelegate;
import com.nd.smartcan.core.security.IFinalBeforeSendHandler;
import com.nd.smartcan.core.security.SecurityDelegate;

import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;
import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedOutput;

/**
 * Retrofit 的 OkHttp 客户端：发送前经 UC 设置的发送前处理器加上当前用户的 MAC 认证头（按请求
 * 的原地址签名），再发往服务器设置（ServerHostUtils）给出的地址。
 */
public class UcOkClient implements Client {

    /**
     * Created on the first call to client(), which holds the class lock, so concurrent first calls
     * still create only one.
     */
    private static OkHttpClient sOkHttpClient;

    private static synchronized OkHttpClient client() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient();
        }
        return sOkHttpClient;
    }

    @Override
    public Response execute(Request request) throws IOException {
        final String method = request.getMethod();
        final Uri uri = Uri.parse(request.getUrl());
        // Keeps insertion order; a repeated header name keeps only its last value, and
        // setRequestHead overwrites a header with the same name.
        final Map<String, String> headers = new LinkedHashMap<String, String>();
        for (Header header : request.getHeaders()) {
            headers.put(header.getName(), header.getValue());
        }
        // With no handler set, the request goes out with only Retrofit's headers.
        IFinalBeforeSendHandler beforeSend = SecurityDelegate.getInstance().getFinalBeforeSendHandler();
        if (beforeSend != null) {
            try {
                beforeSend.handle(new IExtendedRequestDelegate() {
                    @Override
                    public void setRequestHead(String name, String value) {
                        headers.put(name, value);
                    }

                    @Override
                    public List<org.apache.http.Header> getHeaders() {
                        List<org.apache.http.Header> list = new ArrayList<org.apache.http.Header>();
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            list.add(new BasicHeader(header.getKey(), header.getValue()));
                        }
                        return list;
                    }

                    @Override
                    public String getURI() {
                        String path = uri.getEncodedPath() == null ? "/" : uri.getEncodedPath();
                        return uri.getEncodedQuery() == null ? path : path + "?" + uri.getEncodedQuery();
                    }

                    @Override
                    public String getHost() {
                        return uri.getEncodedAuthority();
                    }

                    @Override
                    public int getMethod() {
                        // For example, POST maps to 1; names the converter does not know map to
                        // -1.
                        return UcMethodConverter.convertToUcMethod(method);
                    }
                });
            } catch (ResourceException e) {
                // execute may only throw IOException, so a signing failure is wrapped, keeping its
                // cause.
                throw new IOException(e.getMessage(), e);
            }
        }

        // Only the destination changes here; the auth headers already computed for the original
        // URL are sent unchanged.
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(ServerHostUtils.toServerUrl(request.getUrl()));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Null values are skipped; names and values are trimmed before being set.
            if (header.getValue() != null) {
                builder.header(header.getKey().trim(), header.getValue().trim());
            }
        }
        RequestBody body = null;
        TypedOutput output = request.getBody();
        if (output != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            output.writeTo(bytes);
            body = RequestBody.create(MediaType.parse(output.mimeType()), bytes.toByteArray());
        } else if (HttpMethod.requiresRequestBody(method)) {
            // OkHttp refuses a null body for methods such as POST, PUT and PATCH, so those get an
            // empty one.
            body = RequestBody.create(null, new byte[0]);
        }
        // Runs synchronously on the caller's thread.
        okhttp3.Response response = client().newCall(builder.method(method, body).build()).execute();
        try {
            List<Header> responseHeaders = new ArrayList<Header>();
            // A name with several values becomes one Retrofit Header per value.
            for (String name : response.headers().names()) {
                for (String value : response.headers(name)) {
                    responseHeaders.add(new Header(name, value));
                }
            }
            byte[] content = response.body() == null ? new byte[0] : response.body().bytes();
            String contentType = response.header("Content-Type");
            // Reports the original URL, not the rewritten one; a zero-length body is returned as
            // no body.
            return new Response(request.getUrl(), response.code(), response.message(), responseHeaders,
                    content.length == 0 ? null : new TypedByteArray(contentType, content));
        } finally {
            // Closing here releases the connection even if reading the body throws.
            response.close();
        }
    }
}
