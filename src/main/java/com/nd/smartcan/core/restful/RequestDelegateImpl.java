/*
 * Adapts a ClientResource request to the security delegate interfaces. Path, query and host are
 * parsed from the resource's filled-in URI on each call. Header writes go into the map given at
 * construction: the resource's own map with the public constructor, or the per-send copy that
 * ClientResource.execute passes.
 */
package com.nd.smartcan.core.restful;

import android.net.Uri;

import com.nd.smartcan.core.security.IExtendedRequestDelegate;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 一个 ClientResource 请求的代理：路径、主机与方法取自请求原地址（未改指本机前），
 * 设置的请求头写回该请求。
 */
public class RequestDelegateImpl implements IExtendedRequestDelegate {

    private final ClientResource mResource;
    private final int mMethod;
    private final Map<String, String> mHeaders;

    /**
     * @param method 0 GET、1 POST、2 PUT、3 DELETE、7 PATCH
     */
    public RequestDelegateImpl(ClientResource resource, int method) {
        // Writes made here land in the resource's live header map and so persist into later sends.
        this(resource, method, resource.getHeaders());
    }

    /**
     * @param headers 本次发送的请求头
     */
    RequestDelegateImpl(ClientResource resource, int method, Map<String, String> headers) {
        mResource = resource;
        mMethod = method;
        mHeaders = headers;
    }

    @Override
    public String getURI() {
        Uri uri = Uri.parse(mResource.getURI());
        String path = uri.getEncodedPath() == null ? "/" : uri.getEncodedPath();
        return uri.getEncodedQuery() == null ? path : path + "?" + uri.getEncodedQuery();
    }

    @Override
    public String getHost() {
        return Uri.parse(mResource.getURI()).getEncodedAuthority();
    }

    @Override
    public int getMethod() {
        return mMethod;
    }

    @Override
    public void setRequestHead(String name, String value) {
        mHeaders.put(name, value);
    }

    @Override
    public List<Header> getHeaders() {
        // Builds a new list on each call, so it is a snapshot of the headers at that moment.
        List<Header> headers = new ArrayList<Header>();
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            headers.add(new BasicHeader(header.getKey(), header.getValue()));
        }
        return headers;
    }
}
