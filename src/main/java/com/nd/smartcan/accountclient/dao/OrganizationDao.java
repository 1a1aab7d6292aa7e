/*
 * Organization access: a detail by id, plus node and user totals declared without DaoException.
 */
package com.nd.smartcan.accountclient.dao;

import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * 机构数据访问。
 */
public interface OrganizationDao {

    Organization get(long orgId) throws DaoException;

    long getSubNodeAmount(long orgId);

    long getUserAmount(long orgId);
}
