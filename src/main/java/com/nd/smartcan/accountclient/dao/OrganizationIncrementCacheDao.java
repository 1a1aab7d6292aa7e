/*
 * Serves organization details from a cache backed by the UC organizations API, and answers counts
 * from local tables that the node and user incremental DAOs fill. getSubNodeAmount reads the node
 * extension table, while getUserAmount counts rows in the user cache table. triggerSynchronize
 * refreshes nodes first and then users under one static lock, so at most one refresh runs at a
 * time across every instance.
 */
package com.nd.smartcan.accountclient.dao;

import android.database.Cursor;

import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.datalayer.db.DbManager;
import com.nd.smartcan.datalayer.tools.MemberWrapper;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class OrganizationIncrementCacheDao extends CacheDao<Organization> implements OrganizationDao {

    private OrgNodeExtendDao orgNodeExtendDao = new OrgNodeExtendDao();

    /**
     * No resource URI is given; lookups go through the detail define below.
     */
    @Override
    protected String getResourceUri() {
        return null;
    }

    /**
     * The ${org_id} placeholder is filled from the "org_id" entry that get(long) puts in its
     * params map; the expiry is 24 * 3600 = 86400.
     */
    @Override
    protected DataSourceDefine getDefaultDetailDefine() {
        return super.getDefaultDetailDefine()
                .withApi("${UCBaseUrl}" + "organizations" + "/${" + "org_id" + "}")
                .withExpire(24 * 3600);
    }

    @Override
    public long getSubNodeAmount(long orgId) {
        return orgNodeExtendDao.getSubCountByOrgId(orgId);
    }

    /**
     * Counts the current member's cached users of the organization who sit at its root (node id
     * null or 0) or under any node listed for it in the node extension table; any failure is
     * logged and yields 0.
     */
    @Override
    public long getUserAmount(long orgId) {
        // The order matches the three placeholders: org id for the subquery, org id for
        // org__org_id, then the member id.
        String[] selectionArgs = new String[]{String.valueOf(orgId), String.valueOf(orgId), MemberWrapper.instance().getId()};
        long amount = 0;
        Cursor cursor;
        try {
            // 获取根节点，子节点以及子节点下userId数获取逻辑
            String sql = " (org__node_id is null OR org__node_id = 0 OR org__node_id in (select node_id from "
                    + "com_nd_smartcan_accountclient_model_orgnode_extend where org_id = ?)) AND org__org_id = ?  and _member_id=?";
            String columns[] = new String[]{"count(*)"};
            cursor = DbManager.instance().getDb().query(new UserIncrementCacheDao().getCacheTableName(),
                    columns, sql, selectionArgs, null, null, null);
            // A null cursor gives 0 directly; otherwise the cursor is closed even if reading it
            // fails.
            if (cursor == null) {
                return 0;
            }

            try {
                if (cursor.moveToNext()) {
                    amount = cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }

        } catch (Exception e) {
            Logger.w(OrganizationIncrementCacheDao.class.getSimpleName(), e.getMessage());
        }
        return amount;
    }


    @Override
    public Organization get(long orgId) throws DaoException {
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("org_id", orgId);
        return get(params);
    }

    /**
     * If another thread holds the lock, this only logs and returns at once; it neither waits nor
     * queues the request.
     */
    public void triggerSynchronize(long orgId) {
        if (syncLock.tryLock()) {
            Logger.i(OrganizationIncrementCacheDao.class.getSimpleName(), "triggerSynchronize start");
            long startTime = System.currentTimeMillis();
            UserIncrementCacheDao userIncrementCacheDao = new UserIncrementCacheDao();
            OrgNodeIncrementCacheDao orgNodeIncrementCacheDao = new OrgNodeIncrementCacheDao();

            try {
                Logger.i(OrganizationIncrementCacheDao.class.getSimpleName(), "开始节点数据同步");
                // Nodes are synced before users; if node sync throws, user sync is skipped and the
                // error is reported with the user DAO's trace id.
                orgNodeIncrementCacheDao.triggerSynchronize(orgId);
                Logger.i(OrganizationIncrementCacheDao.class.getSimpleName(), "开始用户数据同步");
                userIncrementCacheDao.triggerSynchronize(orgId);
            } catch (Exception e) {
                UcExceptionReporterHelper.reportErrorException(userIncrementCacheDao.getTraceId(),
                        OrganizationIncrementCacheDao.class.getSimpleName(), e);
                Logger.e(OrganizationIncrementCacheDao.class.getSimpleName(), "triggerSynchronize,e:" + e.getMessage());
            } finally {
                Logger.i(OrganizationIncrementCacheDao.class.getSimpleName(), "triggerSynchronize end, time=" + (System.currentTimeMillis() - startTime) + "ms");
                // The unlock sits in finally so that a failed sync never leaves the lock held,
                // which would make every later call skip.
                syncLock.unlock();
            }
        } else {
            Logger.i(OrganizationIncrementCacheDao.class.getSimpleName(), "有更新在运行中");
        }
    }

    /**
     * Static, so the guard spans all instances of this DAO.
     */
    final static Lock syncLock = new ReentrantLock();
}
