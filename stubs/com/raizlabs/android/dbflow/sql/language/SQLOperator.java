/*
 * Stand-in for DBFlow 3 (not on Maven Central): the members the project calls, backed by SQLite.
 * Not the real library.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * 查询条件。
 */
public interface SQLOperator {

    String columnName();

    /**
     * @return 比较的值，按文本比较
     */
    String value();
}
