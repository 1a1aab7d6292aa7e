/*
 * Static queries over the department table through OrgDatabase. Each read starts from SELECT,
 * which filters by company and LDel 0 and works out PCount with a subquery on the people table.
 * Extra conditions come next, and ORDER is always appended last. getLastDate and
 * batchCreateOrUpdate serve sync: the first finds where an incremental pull starts, the second
 * stores the pulled rows.
 */
package com.nd.cloud.org.dao;

import com.nd.cloud.org.entity.OrgDepartment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 部门的本地副本。删除的部门（LDel 为 1）保留在表中，查询不列出。
 */
public final class DepartmentDao {

    /**
     * 部门人数：直属的、未删除、未离职的人员
     */
    private static final String SELECT = "SELECT d.*, (SELECT COUNT(*) FROM " + OrgDatabase.PEOPLE
            + " p WHERE p.ComId = d.ComId AND p.LDepCode = d.DepId AND p.LDel = 0 AND p.LState <> 2) AS PCount FROM "
            + OrgDatabase.DEPARTMENT + " d WHERE d.ComId = ? AND d.LDel = 0";
    /**
     * DepId breaks ties, giving a stable order when LOrder values match.
     */
    private static final String ORDER = " ORDER BY d.LOrder, d.DepId";

    private DepartmentDao() {
    }

    /**
     * @return 企业的全部部门（含根部门），按排序号
     */
    public static List<OrgDepartment> queryDepartments(long comId) throws SQLException {
        return OrgDatabase.query(OrgDepartment.class, SELECT + ORDER, new String[]{String.valueOf(comId)});
    }

    /**
     * @return 该人员负责的部门
     */
    public static List<OrgDepartment> queryDepartmentsWithPId(long comId, long personId) throws SQLException {
        // The leader condition sits between SELECT's WHERE and ORDER. Bound values follow
        // placeholder order: comId, then personId.
        return OrgDatabase.query(OrgDepartment.class, SELECT + " AND d.LDepLeader = ?" + ORDER,
                new String[]{String.valueOf(comId), String.valueOf(personId)});
    }

    /**
     * @return 这些部门的直属下级部门
     */
    public static List<OrgDepartment> queryChildDepartments(long comId, List<Long> depIds) throws SQLException {
        // Returns early because an empty IN () is not valid SQL.
        if (depIds == null || depIds.isEmpty()) {
            return new ArrayList<OrgDepartment>();
        }
        // comId comes first, then the ids. Example: comId 7, ids [3,5] gives ["7","3","5"] with IN
        // (?,?).
        String[] args = new String[depIds.size() + 1];
        args[0] = String.valueOf(comId);
        for (int i = 0; i < depIds.size(); i++) {
            args[i + 1] = String.valueOf(depIds.get(i));
        }
        return OrgDatabase.query(OrgDepartment.class,
                SELECT + " AND d.FDepCode IN (" + OrgDatabase.placeholders(depIds.size()) + ")" + ORDER, args);
    }

    /**
     * @return 本地副本中最后修改的时刻，没有副本时为 null（全量同步）
     */
    public static String getLastDate(long comId) throws SQLException {
        // MAX covers deleted rows too. With no rows for the company SQLite returns NULL, which
        // becomes null.
        Long last = OrgDatabase.queryLong("SELECT MAX(DLastUpdate) FROM " + OrgDatabase.DEPARTMENT + " WHERE ComId = ?",
                new String[]{String.valueOf(comId)});
        return last == null ? null : String.valueOf(last);
    }

    public static void batchCreateOrUpdate(List<OrgDepartment> rows) throws SQLException {
        // Rows whose DepId already exists are replaced whole.
        OrgDatabase.replaceAll(OrgDatabase.DEPARTMENT, rows);
    }
}
