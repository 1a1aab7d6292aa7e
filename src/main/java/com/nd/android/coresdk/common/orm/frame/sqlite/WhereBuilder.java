/*
 * Builds a SQL condition string and, in step with it, a list of bound arguments with one ? for
 * each value, so callers put toSql() in the statement and pass getArgs() as its arguments.
 * Conditions are joined left to right with AND or OR and are not grouped. The only exception is
 * and(WhereBuilder), which wraps the other builder's text in parentheses and copies its arguments
 * after the existing ones.
 */
package com.nd.android.coresdk.common.orm.frame.sqlite;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * 查询条件：列、运算符（=、!=、<、>、<=、>=、like、in、not in）与值，值以参数传入
 */
public class WhereBuilder {
    private final StringBuilder mSql = new StringBuilder();
    private final List<Object> mArgs = new ArrayList<Object>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    /**
     * The first condition is appended with no joining word.
     */
    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder().append(null, column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        return append("AND", column, op, value);
    }

    public WhereBuilder or(String column, String op, Object value) {
        return append("OR", column, op, value);
    }

    /**
     * 以 AND 连接一组括起来的条件
     */
    public WhereBuilder and(WhereBuilder where) {
        // An empty nested builder adds nothing; its args are appended in the same order as its
        // text, so ? positions still line up.
        if (where.getWhereCount() > 0) {
            if (mSql.length() > 0) {
                mSql.append(" AND ");
            }
            mSql.append('(').append(where.mSql).append(')');
            mArgs.addAll(where.mArgs);
        }
        return this;
    }

    private WhereBuilder append(String join, String column, String op, Object value) {
        // A null join or an empty builder skips the joiner, so and/or on an empty builder acts
        // like b(column, op, value).
        if (mSql.length() > 0 && join != null) {
            mSql.append(' ').append(join).append(' ');
        }
        // Trimmed and upper-cased with Locale.US, so "in" and " not in " match; any other operator
        // text goes into the SQL as given.
        String operator = op.trim().toUpperCase(Locale.US);
        mSql.append('"').append(column).append("\" ");
        // A null value is not bound: "=" becomes IS NULL and every other operator becomes IS NOT
        // NULL.
        if (value == null) {
            mSql.append("=".equals(operator) ? "IS NULL" : "IS NOT NULL");
        } else if ("IN".equals(operator) || "NOT IN".equals(operator)) {
            List<Object> values = new ArrayList<Object>();
            if (value instanceof Collection) {
                values.addAll((Collection<?>) value);
            } else if (value.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(value); i++) {
                    values.add(Array.get(value, i));
                }
            } else {
                values.add(value);
            }
            mSql.append(operator).append(" (");
            for (int i = 0; i < values.size(); i++) {
                mSql.append(i == 0 ? "?" : ",?");
                mArgs.add(toSqlValue(values.get(i)));
            }
            mSql.append(')');
        } else {
            mSql.append(operator).append(" ?");
            mArgs.add(toSqlValue(value));
        }
        return this;
    }

    private static Object toSqlValue(Object value) {
        // Booleans are bound as 1 or 0, e.g. true becomes 1, which getArgs then turns into "1".
        return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value;
    }

    public int getWhereCount() {
        // Returns only 0 or 1: whether any condition text exists, not how many conditions there
        // are.
        return mSql.length() == 0 ? 0 : 1;
    }

    /**
     * @return 条件语句（不含 WHERE），无条件时为空串
     */
    public String toSql() {
        return mSql.toString();
    }

    /**
     * @return 条件中的参数，与语句中的 ? 一一对应
     */
    public String[] getArgs() {
        // Each argument goes through String.valueOf, so numbers are bound as text such as "5", and
        // a null element becomes "null".
        String[] args = new String[mArgs.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(mArgs.get(i));
        }
        return args;
    }
}
