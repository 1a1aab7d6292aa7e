/*
 * Lets the shared JSON HTTP client decide per URL whether a response may be cached, passing the
 * decision entirely to CompanyBiz.
 */
package com.nd.cloud.org;

import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.org.business.CompanyBiz;

/**
 * 企业信息与管理员列表可以缓存。
 */
public class CompanyCacheRule implements JsonHttpClient.CacheRule {

    @Override
    public boolean cacheAble(String url) {
        return CompanyBiz.cacheAble(url);
    }
}
