/*
 * Stand-in for DBFlow 3 (not on Maven Central): the members the project calls, backed by SQLite.
 * Not the real library.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.io.IOException;

/**
 * 一张表：模型以 JSON 存在 _data 列，声明的列（一起作主键）另存一份供查询。
 * 表在第一次使用时建立。
 */
public abstract class ModelAdapter<T> {

    public static final String DATA_COLUMN = "_data";

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private boolean mCreated;

    public abstract Class<T> getModelClass();

    public abstract String getDatabaseName();

    public abstract String getTableName();

    /**
     * @return 另存的列，一起作主键
     */
    public abstract Property[] getAllColumnProperties();

    /**
     * @return 模型在该列的值
     */
    protected abstract Object getColumnValue(T model, Property property);

    public synchronized SQLiteDatabase getDatabase() {
        SQLiteDatabase db = FlowManager.getWritableDatabase(getDatabaseName());
        if (!mCreated) {
            // Unlike DBFlow's typed column per field, every declared column here is TEXT, together
            // they form the primary key, and the whole model is kept as JSON in _data.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(getTableName()).append("` (");
            StringBuilder key = new StringBuilder();
            for (Property property : getAllColumnProperties()) {
                sql.append('`').append(property.getName()).append("` TEXT, ");
                key.append(key.length() == 0 ? "" : ", ").append('`').append(property.getName()).append('`');
            }
            sql.append('`').append(DATA_COLUMN).append("` TEXT, PRIMARY KEY (").append(key).append("))");
            db.execSQL(sql.toString());
            mCreated = true;
        }
        return db;
    }

    /**
     * 保存：主键相同的行被替换。
     */
    public void save(T model) {
        ContentValues values = new ContentValues();
        for (Property property : getAllColumnProperties()) {
            Object value = getColumnValue(model, property);
            values.put(property.getName(), value == null ? null : String.valueOf(value));
        }
        try {
            values.put(DATA_COLUMN, MAPPER.writeValueAsString(model));
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot store " + model, e);
        }
        getDatabase().insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @return 游标当前行的模型
     */
    public T loadFromCursor(Cursor cursor) {
        String json = cursor.getString(cursor.getColumnIndexOrThrow(DATA_COLUMN));
        try {
            // Fields are read back from that JSON by Jackson, not from the columns as DBFlow does.
            return json == null ? null : MAPPER.readValue(json, getModelClass());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + getTableName() + " row", e);
        }
    }
}
