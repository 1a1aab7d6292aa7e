/*
 * Static queries over the people table through OrgDatabase, always skipping rows with LDel 1. The
 * id lookups turn a missing row or a database error into 0. queryByDepId builds SQL piece by
 * piece: caller values go in as bound parameters, and column and order names are used only when
 * they match a stored OrgPeople field.
 */
package com.nd.cloud.org.dao;

import android.text.TextUtils;

import com.nd.cloud.org.entity.OrgPeople;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 人员的本地副本。删除的人员（LDel 为 1）保留在表中，查询不列出。
 */
public final class PeopleDao {

    private PeopleDao() {
    }

    /**
     * @return 用户中心的用户在企业中的人员id，没有时为 0
     */
    public static long getPIdByUcId(long comId, long ucId) {
        // If several rows match, the first row's value is returned.
        return queryId("SELECT PersonId FROM " + OrgDatabase.PEOPLE + " WHERE ComId = ? AND LUcPeocode = ? AND LDel = 0",
                comId, ucId);
    }

    /**
     * @return 人员的用户中心id，没有时为 0
     */
    public static long getUcIdByPId(long comId, long personId) {
        return queryId("SELECT LUcPeocode FROM " + OrgDatabase.PEOPLE + " WHERE ComId = ? AND PersonId = ? AND LDel = 0",
                comId, personId);
    }

    /**
     * A failure is printed and returns 0, the same value as not found, so callers cannot tell the
     * two apart.
     */
    private static long queryId(String sql, long comId, long id) {
        try {
            Long ret = OrgDatabase.queryLong(sql, new String[]{String.valueOf(comId), String.valueOf(id)});
            return ret == null ? 0 : ret;
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * @return 人员，没有时为 null
     */
    public static OrgPeople getPeopleById(long personId) throws SQLException {
        // Not filtered by company. PersonId is the primary key, so at most one row matches.
        List<OrgPeople> ret = OrgDatabase.query(OrgPeople.class, "SELECT * FROM " + OrgDatabase.PEOPLE
                + " WHERE PersonId = ? AND LDel = 0", new String[]{String.valueOf(personId)});
        return ret.isEmpty() ? null : ret.get(0);
    }

    /**
     * 查询企业的人员。
     *
     * @param depIds   部门id，逗号分隔；null 为不限部门
     * @param isDisped "1" 已分配到部门，"2" 未分配；null 为不限
     * @param state    人员状态；null 为不含离职（2）的全部
     * @param keyword  姓名、拼音首字母或手机号中含有的文字；null 为不限
     * @param order    排序的列，如 LOrder；null 为按姓名
     * @param orderWay "desc" 为倒序
     * @param columns  要取的列（人员字段名）；null 为全部
     */
    public static List<OrgPeople> queryByDepId(long comId, String depIds, String isDisped, String state, String keyword,
                                               String order, String orderWay, String[] columns) throws SQLException {
        // Stored column names act as a whitelist for the projection and ORDER BY, so a caller's
        // string reaches the SQL only if it names a real column.
        List<String> names = new ArrayList<String>();
        for (Field field : OrgDatabase.columns(OrgPeople.class)) {
            names.add(field.getName());
        }
        StringBuilder projection = new StringBuilder();
        if (columns != null) {
            for (String column : columns) {
                if (names.contains(column)) {
                    // Unknown names are dropped, and if none are left it falls back to *. PersonId
                    // is not added automatically, so a projection without it leaves getPersonId at
                    // 0.
                    projection.append(projection.length() == 0 ? "" : ", ").append(column);
                }
            }
        }
        List<String> args = new ArrayList<String>();
        StringBuilder sql = new StringBuilder("SELECT ").append(projection.length() == 0 ? "*" : projection)
                .append(" FROM ").append(OrgDatabase.PEOPLE).append(" WHERE ComId = ? AND LDel = 0");
        args.add(String.valueOf(comId));
        if (!TextUtils.isEmpty(depIds)) {
            // Example: "3, 5" gives IN (?,?) bound to "3" and "5".
            String[] ids = depIds.split(",");
            sql.append(" AND LDepCode IN (").append(OrgDatabase.placeholders(ids.length)).append(")");
            for (String id : ids) {
                args.add(id.trim());
            }
        }
        // LDepCode 0 marks a person with no department.
        if ("1".equals(isDisped)) {
            sql.append(" AND LDepCode <> 0");
        } else if ("2".equals(isDisped)) {
            sql.append(" AND LDepCode = 0");
        }
        if (state != null) {
            sql.append(" AND LState = ?");
            args.add(state);
        } else {
            sql.append(" AND LState <> 2");
        }
        // The same pattern is bound three times. % and _ typed in the keyword act as LIKE
        // wildcards.
        if (!TextUtils.isEmpty(keyword)) {
            sql.append(" AND (SPersonName LIKE ? OR SFirstSpell LIKE ? OR SYgMobile LIKE ?)");
            for (int i = 0; i < 3; i++) {
                args.add("%" + keyword + "%");
            }
        }
        // Example: order "LOrder" with "desc" gives "ORDER BY LOrder DESC, PersonId". A null or
        // unknown order falls back to SPersonName, and PersonId breaks ties.
        sql.append(" ORDER BY ").append(names.contains(order) ? order : "SPersonName")
                .append("desc".equalsIgnoreCase(orderWay) ? " DESC" : " ASC").append(", PersonId");
        return OrgDatabase.query(OrgPeople.class, sql.toString(), args.toArray(new String[args.size()]));
    }

    /**
     * @return 本地副本中最后修改的时刻，没有副本时为 null（全量同步）
     */
    public static String getLastDate(long comId) throws SQLException {
        // Like the department version, MAX includes deleted rows.
        Long last = OrgDatabase.queryLong("SELECT MAX(DLastUpdate) FROM " + OrgDatabase.PEOPLE + " WHERE ComId = ?",
                new String[]{String.valueOf(comId)});
        return last == null ? null : String.valueOf(last);
    }

    public static void batchCreateOrUpdate(List<OrgPeople> rows) throws SQLException {
        // Rows whose PersonId already exists are replaced whole.
        OrgDatabase.replaceAll(OrgDatabase.PEOPLE, rows);
    }
}
