/*
 * Counts the locally synchronized nodes of one organization. It runs count(*) on the table named
 * by OrgNodeIncrementCacheDao.CACHE_API, limited to the current member's rows.
 */
package com.nd.smartcan.accountclient.dao;

import android.database.Cursor;

import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.datalayer.db.DbManager;
import com.nd.smartcan.datalayer.tools.MemberWrapper;

/**
 * 本地机构节点表的统计。
 */
public class OrgNodeExtendDao {

    /**
     * @return 本地表中机构的节点数
     */
    public long getSubCountByOrgId(long orgId) {
        try {
            // Rows are filtered by both org_id and _member_id, so data synced for another member
            // is not counted.
            Cursor cursor = DbManager.instance().getDb().query(OrgNodeIncrementCacheDao.CACHE_API.getTableName(),
                    new String[]{"count(*)"}, "org_id = ? AND _member_id = ?",
                    new String[]{String.valueOf(orgId), MemberWrapper.instance().getId()}, null, null, null);
            try {
                // A count(*) query yields one row. The moveToNext check only covers an empty
                // cursor, which is reported as 0.
                return cursor.moveToNext() ? cursor.getLong(0) : 0;
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            // Any failure is logged and reported as 0, so 0 can also mean the query did not run.
            Logger.w("OrgNodeExtendDao", "getSubCountByOrgId: " + e.getMessage());
            return 0;
        }
    }
}
