/*
 * Builds a SELECT statement for one entity type from a WhereBuilder condition, an optional sort
 * column and optional paging. Condition values stay as ? placeholders, and their arguments come
 * from getWhere().getArgs(). Each setter changes this object and returns it, so calls chain.
 */
package com.nd.android.coresdk.common.orm.frame.sqlite;

/**
 * 查询：实体类、条件、排序与分页
 */
public class Selector {
    private final Class<?> mEntityType;
    /**
     * Starts as an empty builder, so toSql leaves out WHERE until a condition is added.
     */
    private WhereBuilder mWhere = WhereBuilder.b();
    private String mOrderBy;
    private int mLimit;
    private int mOffset;

    private Selector(Class<?> entityType) {
        mEntityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return mEntityType;
    }

    public Selector where(WhereBuilder where) {
        mWhere = where;
        return this;
    }

    /**
     * Replaces any earlier condition rather than adding to it.
     */
    public Selector where(String column, String op, Object value) {
        mWhere = WhereBuilder.b(column, op, value);
        return this;
    }

    /**
     * Changes the current builder in place; after where(WhereBuilder), that builder is the
     * caller's own object.
     */
    public Selector and(String column, String op, Object value) {
        mWhere.and(column, op, value);
        return this;
    }

    public Selector or(String column, String op, Object value) {
        mWhere.or(column, op, value);
        return this;
    }

    public Selector orderBy(String column, boolean desc) {
        // The column is double-quoted, e.g. orderBy("lastMsgTime", true) gives "lastMsgTime" DESC;
        // only the last call counts.
        mOrderBy = "\"" + column + "\"" + (desc ? " DESC" : " ASC");
        return this;
    }

    public Selector limit(int limit) {
        mLimit = limit;
        return this;
    }

    public Selector offset(int offset) {
        mOffset = offset;
        return this;
    }

    public WhereBuilder getWhere() {
        return mWhere;
    }

    /**
     * @return 查询语句，条件值为 ? 参数（见 getWhere().getArgs()）
     */
    public String toSql(String table) {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(table).append('"');
        if (mWhere.getWhereCount() > 0) {
            sql.append(" WHERE ").append(mWhere.toSql());
        }
        if (mOrderBy != null) {
            sql.append(" ORDER BY ").append(mOrderBy);
        }
        // A limit of zero or less means no paging, and the offset is then dropped too; e.g. limit
        // 1 with no offset gives LIMIT 1 OFFSET 0.
        if (mLimit > 0) {
            sql.append(" LIMIT ").append(mLimit).append(" OFFSET ").append(mOffset);
        }
        return sql.toString();
    }
}
