package com.nd.smartcan.core.security;

import com.nd.smartcan.core.restful.ResourceException;

/**
 * 请求失败时调用的处理器。
 */
public interface ErrorHandler {

    /**
     * @return 1 要求重发请求，0 把错误交给调用者
     */
    int handle(IRequestDelegate requestDelegate, ResourceException exception);
}
