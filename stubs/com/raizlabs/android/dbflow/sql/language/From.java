/*
 * Stand-in for DBFlow 3 (not on Maven Central): the members the project calls, backed by SQLite.
 * Not the real library.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * 查询一张表的全部行，where 加上条件。
 */
public class From<T> extends BaseModelQueriable<T> {

    From(Class<T> table) {
        super(table, new SQLOperator[0]);
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<T>(getTable(), conditions);
    }
}
