package com.nd.smartcan.core.security;

/**
 * 一个请求的可读信息，供签名计算与错误处理使用。
 */
public interface IRequestDelegate {

    /**
     * @return 请求路径与参数，如 /v0.93/users/1?realm=x
     */
    String getURI();

    /**
     * @return 请求的主机（含端口）
     */
    String getHost();

    /**
     * @return 请求方法：0 GET、1 POST、2 PUT、3 DELETE、7 PATCH
     */
    int getMethod();
}
