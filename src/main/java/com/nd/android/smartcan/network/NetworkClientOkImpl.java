/*
 * Sends a NetworkRequest through one shared OkHttp client and repackages the reply as an Apache
 * HttpResponse. First ServerHostUtils rewrites the URL. Then the headers are copied, the body is
 * serialized from the request's Output, and the numeric method code picks the HTTP verb. The
 * response body is read fully into memory before the OkHttp response is closed. Non-2xx statuses,
 * I/O errors and argument errors all come back as PerformException with the URL in the message.
 */
package com.nd.android.smartcan.network;

import com.nd.android.smartcan.network.exception.PerformException;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 以 OkHttp 执行网络请求，地址经 ServerHostUtils 改指设置的服务。
 */
public class NetworkClientOkImpl implements NetworkClient {

    /**
     * One static client serves all instances, so OkHttp's connection pool and threads are shared
     * across requests.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    @Override
    public HttpResponse performRequest(NetworkRequest request) throws PerformException {
        try {
            Request.Builder builder = new Request.Builder().url(ServerHostUtils.toServerUrl(request.getUrl()));
            for (Header header : request.getHeaders()) {
                builder.header(header.getName(), header.getValue());
            }
            RequestBody body = null;
            if (request.getOutput() != null) {
                // The Output is written into memory first, so that its bytes can become an OkHttp
                // body carrying the Output's MIME type.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                request.getOutput().writeTo(out);
                body = RequestBody.create(MediaType.parse(request.getOutput().mimeType()), out.toByteArray());
            }
            // The codes follow NetworkRequest: 1 is POST, 2 is PUT, 3 is DELETE and 7 is PATCH. 0
            // and any other code fall back to GET.
            String method = request.getMethod() == 1 ? "POST" : request.getMethod() == 2 ? "PUT"
                    : request.getMethod() == 3 ? "DELETE" : request.getMethod() == 7 ? "PATCH" : "GET";
            // OkHttp rejects POST, PUT and PATCH without a body, so those methods get an empty
            // body with no media type.
            if (body == null && (request.getMethod() == 1 || request.getMethod() == 2 || request.getMethod() == 7)) {
                body = RequestBody.create(null, new byte[0]);
            }
            builder.method(method, body);
            Response response = sClient.newCall(builder.build()).execute();
            try {
                BasicHttpResponse result = new BasicHttpResponse(HttpVersion.HTTP_1_1, response.code(), response.message());
                // The bytes are copied here because the body can no longer be read once the
                // finally block closes the response.
                result.setEntity(new ByteArrayEntity(response.body() == null ? new byte[0] : response.body().bytes()));
                // On a non-2xx status the built result is discarded, and the caller sees only the
                // URL followed by ": 404" or whatever code came back.
                if (!response.isSuccessful()) {
                    throw new PerformException(request.getUrl() + ": " + response.code(), null);
                }
                return result;
            } finally {
                response.close();
            }
        } catch (IOException e) {
            throw new PerformException(request.getUrl() + ": " + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new PerformException(request.getUrl() + ": " + e.getMessage(), e);
        }
    }
}
