package com.nd.ele.android.exp.data.common;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import java.io.IOException;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.client.UrlConnectionClient;
import retrofit.converter.JacksonConverter;

/**
 * Retrofit client of the e-learning services: each request goes to the address the server
 * setting gives for its URL (ServerHostUtils), at the time it is sent.
 */
public class ServerHostClient implements Client {

    private final Client mClient;

    public ServerHostClient(Client client) {
        mClient = client;
    }

    @Override
    public Response execute(Request request) throws IOException {
        return mClient.execute(new Request(request.getMethod(), ServerHostUtils.toServerUrl(request.getUrl()),
                request.getHeaders(), request.getBody()));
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
     * Hosts come with and without a trailing slash; the paths all start with one.
     */
    private static String trimSlash(String endpoint) {
        return endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
    }
}
