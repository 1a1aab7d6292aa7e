/*
 * Incremental cache of organization nodes in a local table. Its list definition pages through the
 * UC node list for one organization, keyed and sorted by node_id, with 150 rows per page.
 * triggerSynchronize(orgId) starts a sync for that organization. OrgNodeExtendDao reads the same
 * table through CACHE_API.
 */
package com.nd.smartcan.accountclient.dao;

import com.nd.smartcan.accountclient.core.OrgNode;
import com.nd.smartcan.datalayer.cache.Api;
import com.nd.smartcan.frame.dao.IncrementCacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.util.HashMap;
import java.util.Map;

/**
 * 机构节点增量缓存，本地表 com_nd_smartcan_accountclient_model_orgnode_extend。
 */
public class OrgNodeIncrementCacheDao extends IncrementCacheDao<OrgNode> implements OrgNodeDao {

    /**
     * Shared with OrgNodeExtendDao, which queries the table by this name, so a change here affects
     * both.
     */
    static final Api CACHE_API = new Api("com_nd_smartcan_accountclient_model", "orgnode_extend");

    @Override
    public Api getApi() {
        return CACHE_API;
    }

    @Override
    protected String getResourceUri() {
        return null;
    }

    @Override
    protected DataSourceDefine getDefaultListDefine() {
        // Only org_id is bound by this class, in triggerSynchronize. The __start, __timestamp and
        // __count placeholders are not bound here.
        return super.getDefaultListDefine().withApi(
                "${UCBaseUrl}organizations/${org_id}/orgnodes?$offset=${__start}&update_time=${__timestamp}&$limit=${__count}")
                .withKeyField("node_id").withSortField("node_id").withExpire(86400)
                .withLastPageCondition(0).withPagesize(150);
    }

    public void triggerSynchronize(long orgId) throws DaoException {
        // org_id is the only parameter, matching ${org_id} in the list URL.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("org_id", orgId);
        triggerSynchronize(params);
    }
}
