/*
 * Stand-in for DBFlow 3 (not on Maven Central): the members the project calls, backed by SQLite.
 * Not the real library.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * 表的一列，生成的 _Table 类以它写查询条件。
 */
public class Property<T> {

    private final Class<?> mTable;
    private final String mName;

    public Property(Class<?> table, String name) {
        mTable = table;
        mName = name;
    }

    public Class<?> getTable() {
        return mTable;
    }

    public String getName() {
        return mName;
    }

    public Operator<T> eq(T value) {
        return new Operator<T>(mName, value);
    }
}
