package com.nd.smartcan.accountclient.dao;

/**
 * 机构节点数据访问（缓存或本地增量表）。
 */
public interface OrgNodeDao {
}
