/*
 * Contract for sending a NetworkRequest and returning an Apache HttpResponse, with failures
 * reported as PerformException.
 */
package com.nd.android.smartcan.network;

import com.nd.android.smartcan.network.exception.PerformException;

import org.apache.http.HttpResponse;

/**
 * 执行网络请求。
 */
public interface NetworkClient {

    HttpResponse performRequest(NetworkRequest request) throws PerformException;
}
