/*
 * Called by ClientResource before each send attempt, unless disabled for that request.
 */
package com.nd.smartcan.core.security;

import com.nd.smartcan.core.restful.ResourceException;

/**
 * 每个请求发送前最后调用的处理器，如加上认证头。
 */
public interface IFinalBeforeSendHandler {

    void handle(IExtendedRequestDelegate delegate) throws ResourceException;
}
