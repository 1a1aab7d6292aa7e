/*
 * Stand-in for DBFlow 3 (not on Maven Central): the members the project calls, backed by SQLite.
 * Not the real library.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * new Select().from(模型类).where(条件...)。
 */
public class Select {

    public <T> From<T> from(Class<T> table) {
        return new From<T>(table);
    }
}
