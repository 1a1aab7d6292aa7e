/*
 * One request to send through the gateway: method, url, headers and body, named for Jackson by
 * @JsonProperty. The nested Builder writes straight into a single RequestX, and create hands out
 * that same object.
 */
package com.nd.sdp.android.mixgateway.gateway;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * 经聚合网关转发的一个请求。
 */
public class RequestX {

    @JsonProperty("method")
    private String mMethod;
    @JsonProperty("url")
    private String mUrl;
    @JsonProperty("headers")
    private Map<String, String> mHeaders = new HashMap<>();
    @JsonProperty("body")
    private String mBody;

    public String getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public String getBody() {
        return mBody;
    }

    @Override
    public String toString() {
        // The body is appended only when present, so a GET to /a with no headers or body prints
        // "GET /a {}".
        return mMethod + " " + mUrl + " " + mHeaders + (mBody == null ? "" : " " + mBody);
    }

    public static class Builder {
        /**
         * Every setter changes this one object, and create returns it without copying. A setter
         * called after create therefore changes a request already handed out.
         */
        private final RequestX mRequest = new RequestX();

        public Builder url(String url) {
            mRequest.mUrl = url;
            return this;
        }

        public Builder method(String method) {
            mRequest.mMethod = method;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            // Merges into the existing headers, and a name given twice keeps the later value. A
            // null map makes putAll throw NullPointerException.
            mRequest.mHeaders.putAll(headers);
            return this;
        }

        public Builder header(String name, String value) {
            mRequest.mHeaders.put(name, value);
            return this;
        }

        public Builder body(String body) {
            mRequest.mBody = body;
            return this;
        }

        public RequestX create() {
            return mRequest;
        }
    }
}
