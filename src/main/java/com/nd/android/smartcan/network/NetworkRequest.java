/*
 * Mutable description of one request. The caller fills it in and a NetworkClient reads it. The
 * body is an Output that writes itself to a stream.
 */
package com.nd.android.smartcan.network;

import org.apache.http.Header;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个网络请求：地址、方法（0 GET、1 POST、2 PUT、3 DELETE、7 PATCH）、请求头与请求体。
 */
public class NetworkRequest {

    /**
     * 请求体
     */
    public interface Output {
        String mimeType();

        void writeTo(OutputStream out) throws IOException;
    }

    private String mUrl;
    private int mMethod;
    /**
     * getHeaders returns this list itself, so adding to the result adds headers to the request.
     */
    private final List<Header> mHeaders = new ArrayList<Header>();
    private Output mOutput;

    public void resetUrl(String url) {
        mUrl = url;
    }

    public void method(int method) {
        mMethod = method;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getMethod() {
        return mMethod;
    }

    public List<Header> getHeaders() {
        return mHeaders;
    }

    public Output getOutput() {
        return mOutput;
    }
}
