/*
 * Cache DAO for organizations. get(orgId) loads a detail through the cached detail definition,
 * keyed by org_id. The two amount methods skip that cache and request a zero-size page from a UC
 * list endpoint, reading only the response's count field.
 */
package com.nd.smartcan.accountclient.dao;

import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.util.HashMap;
import java.util.Map;

/**
 * 机构缓存：详情 organizations/{org_id}，数量取自列表接口的 count。
 */
public final class OrganizationCacheDao extends CacheDao<Organization> implements OrganizationDao {

    @Override
    protected String getResourceUri() {
        return null;
    }

    @Override
    protected DataSourceDefine getDefaultDetailDefine() {
        return super.getDefaultDetailDefine().withApi("${UCBaseUrl}organizations/${org_id}")
                .withKeyField("org_id").withExpire(86400);
    }

    @Override
    public Organization get(long orgId) throws DaoException {
        Map<String, Object> params = new HashMap<String, Object>();
        // The key must be named org_id to match the ${org_id} placeholder and the detail's key
        // field.
        params.put("org_id", orgId);
        return get(params);
    }

    @Override
    public long getSubNodeAmount(long orgId) {
        // A zero-size page; only the count field of the response is used.
        return count("${UCBaseUrl}organizations/${org_id}/orgnodes?$offset=0&$limit=0", orgId);
    }

    @Override
    public long getUserAmount(long orgId) {
        return count("${UCBaseUrl}organizations/${org_id}/users?$offset=0&$limit=0", orgId);
    }

    private long count(String api, long orgId) {
        ClientResource resource = new ClientResource(api);
        resource.bindArgument("org_id", orgId);
        try {
            // Jackson's path returns a missing node instead of null, so a body without count gives
            // asLong 0.
            return Json2Std.getObectMapper().readTree(resource.get()).path("count").asLong();
        } catch (Exception e) {
            Logger.w("OrganizationCacheDao", "count " + api + ": " + e.getMessage());
            // Network and parse errors give 0, so a result of 0 can mean either no members or a
            // failed request.
            return 0;
        }
    }
}
