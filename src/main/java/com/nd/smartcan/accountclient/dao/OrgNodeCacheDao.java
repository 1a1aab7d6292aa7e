/*
 * Cache DAO for single organization nodes. Details come from the UC node URL filled from org_id
 * and node_id, keyed by node_id, with an expire value of 86400.
 */
package com.nd.smartcan.accountclient.dao;

import com.nd.smartcan.accountclient.core.OrgNode;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.model.DataSourceDefine;

/**
 * 机构节点缓存：详情 organizations/{org_id}/orgnodes/{node_id}。
 */
public final class OrgNodeCacheDao extends CacheDao<OrgNode> implements OrgNodeDao {

    @Override
    protected String getResourceUri() {
        // Returns null; this DAO defines only its detail request.
        return null;
    }

    @Override
    protected DataSourceDefine getDefaultDetailDefine() {
        return super.getDefaultDetailDefine().withApi("${UCBaseUrl}organizations/${org_id}/orgnodes/${node_id}")
                .withKeyField("node_id").withExpire(86400);
    }
}
