/*
 * Lets callers, and the cache fallback in the JSON client, tell a server error reply apart from a
 * network failure.
 */
package com.nd.cloud.base.http;

import java.io.IOException;

/**
 * 服务端返回的错误（非 2xx 状态），消息为服务端给出的说明。
 */
public class HttpException extends IOException {

    public HttpException(String message) {
        super(message);
    }
}
