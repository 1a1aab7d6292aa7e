/*
 * Stand-in for DBFlow 3 (not on Maven Central): the members the project calls, backed by SQLite.
 * Not the real library.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * 带条件（全部满足）的查询。
 */
public class Where<T> extends BaseModelQueriable<T> {

    Where(Class<T> table, SQLOperator[] conditions) {
        super(table, conditions);
    }
}
