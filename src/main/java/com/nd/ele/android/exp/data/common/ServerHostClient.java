package com.nd.ele.android.exp.data.common;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.sdp.android.uc.client.util.UcMethodConverter;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nd.smartcan.core.security.SecurityDelegate;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.client.UrlConnectionClient;
import retrofit.converter.JacksonConverter;

/**
 * Retrofit client of the e-learning services: each request is signed for the signed-in user (MAC
 * Authorization over its method, host, path and query) and goes to the address the server setting
 * gives for its URL (ServerHostUtils), at the time it is sent.
 */
public class ServerHostClient implements Client {

    private final Client mClient;

    public ServerHostClient(Client client) {
        mClient = client;
    }

    @Override
    public Response execute(Request request) throws IOException {
        List<Header> headers = new ArrayList<Header>(request.getHeaders());
        String authorization = getAuthorization(request.getMethod(), request.getUrl());
        if (authorization != null) {
            headers.add(new Header("Authorization", authorization));
        }
        return mClient.execute(new Request(request.getMethod(), ServerHostUtils.toServerUrl(request.getUrl()),
                headers, request.getBody()));
    }

    /**
     * @return MAC id="..",nonce="..",mac=".." for the request, null when nobody is signed in
     */
    private static String getAuthorization(String method, String url) {
        URI uri = URI.create(url);
        String path = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        String macContent = SecurityDelegate.getInstance().calculateMACContent(
                UcMethodConverter.convertToUcMethod(method), uri.getRawAuthority(), path, false);
        if (macContent == null) {
            return null;
        }
        try {
            JSONObject content = new JSONObject(macContent);
            return "MAC id=\"" + content.getString("access_token") + "\",nonce=\"" + content.getString("nonce")
                    + "\",mac=\"" + content.getString("mac") + "\"";
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * @return a builder for the service at endpoint, with this client and JSON through Jackson
     * (unknown fields ignored)
     */
    public static RestAdapter.Builder builder(String endpoint) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new RestAdapter.Builder()
                .setEndpoint(trimSlash(endpoint))
                .setClient(new ServerHostClient(new UrlConnectionClient()))
                .setConverter(new JacksonConverter(mapper));
    }

    /**
     * @return the message the service gave in the JSON body of a failed call, null when it gave none
     */
    public static String serviceMessage(RetrofitError cause) {
        if (cause.getKind() == RetrofitError.Kind.HTTP) {
            try {
                Object body = cause.getBodyAs(Map.class);
                if (body instanceof Map && ((Map) body).get("message") != null) {
                    return String.valueOf(((Map) body).get("message"));
                }
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Hosts come with and without a trailing slash; the paths all start with one.
     */
    private static String trimSlash(String endpoint) {
        return endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
    }
}
