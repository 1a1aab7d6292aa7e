/*
 * Marks a response cacheable only when its URL starts with OrgBiz's prefix and OrgBiz does not
 * exclude it; URLs outside the prefix never reach the exclusion check.
 */
package com.nd.cloud.org;

import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.org.business.OrgBiz;

/**
 * 组织机构接口的结果可以缓存，增量同步与公共数据除外。
 */
public class OrgCacheRule implements JsonHttpClient.CacheRule {

    @Override
    public boolean cacheAble(String url) {
        return url.startsWith(OrgBiz.getUrlPrefix()) && !OrgBiz.excludeCache(url);
    }
}
