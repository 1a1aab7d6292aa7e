/*
 * Stand-in for DBFlow 3 (not on Maven Central): the members the project calls, backed by SQLite.
 * Not the real library.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * 条件：列等于值。
 */
public class Operator<T> implements SQLOperator {

    private final String mColumn;
    private final T mValue;

    public Operator(String column, T value) {
        mColumn = column;
        mValue = value;
    }

    @Override
    public String columnName() {
        return mColumn;
    }

    @Override
    public String value() {
        return mValue == null ? null : String.valueOf(mValue);
    }
}
