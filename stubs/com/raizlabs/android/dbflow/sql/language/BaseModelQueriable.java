/*
 * Stand-in for DBFlow 3 (not on Maven Central): the members the project calls, backed by SQLite.
 * Not the real library.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 对一张表的查询：getQuery 给出 SQL 文本（值已转义，如 DBFlow），querySingle 以参数查询第一行。
 */
public abstract class BaseModelQueriable<T> {

    private final Class<T> mTable;
    private final SQLOperator[] mConditions;

    BaseModelQueriable(Class<T> table, SQLOperator[] conditions) {
        mTable = table;
        mConditions = conditions;
    }

    public Class<T> getTable() {
        return mTable;
    }

    public String getQuery() {
        StringBuilder sql = new StringBuilder("SELECT * FROM `").append(adapter().getTableName()).append('`');
        for (int i = 0; i < mConditions.length; i++) {
            String value = mConditions[i].value();
            sql.append(i == 0 ? " WHERE " : " AND ").append('`').append(mConditions[i].columnName()).append('`')
                    .append(value == null ? " IS NULL" : "=" + DatabaseUtils.sqlEscapeString(value));
        }
        return sql.toString();
    }

    /**
     * @return 满足条件的第一行，没有时为 null
     */
    public T querySingle() {
        ModelAdapter<T> adapter = adapter();
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<String>();
        for (int i = 0; i < mConditions.length; i++) {
            // Values pass as text and every column is stored as TEXT, so each condition compares
            // strings; DBFlow keeps typed columns.
            String value = mConditions[i].value();
            where.append(i == 0 ? "" : " AND ").append('`').append(mConditions[i].columnName())
                    .append(value == null ? "` IS NULL" : "`=?");
            if (value != null) {
                args.add(value);
            }
        }
        Cursor cursor = adapter.getDatabase().query(adapter.getTableName(), null,
                where.length() == 0 ? null : where.toString(), args.toArray(new String[args.size()]), null, null, null, "1");
        try {
            return cursor.moveToFirst() ? adapter.loadFromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(mTable);
    }
}
