package com.nd.smartcan.core.security;

/**
 * 计算请求的 MAC 认证内容。
 */
public interface ICalculateMACContent {

    /**
     * @return JSON {access_token, mac, nonce}；没有登录用户时为 null
     */
    String getMACContent(IRequestDelegate delegate, boolean isAppend);
}
