/*
 * Adds header writing and a header snapshot to IRequestDelegate for before-send handlers.
 */
package com.nd.smartcan.core.security;

import org.apache.http.Header;

import java.util.List;

/**
 * 发送前可修改请求头的请求。
 */
public interface IExtendedRequestDelegate extends IRequestDelegate {

    void setRequestHead(String name, String value);

    List<Header> getHeaders();
}
