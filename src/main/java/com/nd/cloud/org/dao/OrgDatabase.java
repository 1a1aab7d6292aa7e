/*
 * Single SQLite helper for the local org copy, rebuilt when the application context object
 * changes. The table schema, writes and reads all come from reflection over entity fields, so a
 * field's name is its column name. replaceAll writes a batch in one transaction. query fills new
 * entities from columns that share a field's name. Errors are rethrown as java.sql.SQLException.
 */
package com.nd.cloud.org.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.smartcan.appfactory.AppFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 组织机构的本地副本（SQLite）：OrgDepartment 与 OrgPeople 两张表，列名即实体的字段名（同服务端的 JSON），
 * 主键为 DepId、PersonId。
 */
final class OrgDatabase extends SQLiteOpenHelper {

    /**
     * Table names; other DAOs join these into their SQL.
     */
    static final String DEPARTMENT = "OrgDepartment";
    static final String PEOPLE = "OrgPeople";
    /**
     * 不存的字段：部门人数由查询算出，下级部门与成员在各自的表中
     */
    private static final List<String> NOT_STORED = Arrays.asList("PCount", "DepartmentMembers", "ChildItems");

    private static OrgDatabase sInstance;
    private static Context sContext;

    private OrgDatabase(Context context) {
        super(context, "co_org.db", null, 1);
    }

    /**
     * @return 应用的数据库（应用重新创建后换用新的）
     */
    static synchronized OrgDatabase get() {
        // Comparing by reference builds a new helper whenever the application returns a different
        // context object.
        Context context = AppFactory.instance().getApplicationContext();
        if (sInstance == null || sContext != context) {
            sInstance = new OrgDatabase(context);
            sContext = context;
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file is first created.
        db.execSQL(createTable(DEPARTMENT, OrgDepartment.class, "DepId"));
        db.execSQL(createTable(PEOPLE, OrgPeople.class, "PersonId"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Example: DepId (long) and DepName (String) with key DepId give "CREATE TABLE t (DepId
     * INTEGER PRIMARY KEY, DepName TEXT)". The substring drops the last ", ". Every non-String
     * type, Date included, becomes INTEGER.
     */
    private static String createTable(String table, Class<?> cls, String key) {
        StringBuilder sb = new StringBuilder("CREATE TABLE ").append(table).append(" (");
        for (Field field : columns(cls)) {
            sb.append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            sb.append(field.getName().equals(key) ? " PRIMARY KEY, " : ", ");
        }
        return sb.substring(0, sb.length() - 2) + ")";
    }

    /**
     * @return 存入表中的字段：实体及其父类中非静态、非 transient 的字段
     */
    static List<Field> columns(Class<?> cls) {
        // Walks the class and then its superclasses up to Object, so inherited instance fields are
        // columns too unless they are static, transient or listed in NOT_STORED.
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !NOT_STORED.contains(field.getName())) {
                    // Needed because entity fields are private.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * 以 REPLACE 写入一批行（已有主键的行被替换）。
     */
    static void replaceAll(String table, List<?> rows) throws SQLException {
        // One transaction for the batch: setTransactionSuccessful is reached only after every row,
        // so any exception rolls back in endTransaction.
        SQLiteDatabase db = get().getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object row : rows) {
                ContentValues values = new ContentValues();
                for (Field field : columns(row.getClass())) {
                    Object value = field.get(row);
                    // A Date is stored as epoch milliseconds. Other values go in as text; SQLite
                    // converts numeric text in INTEGER columns, while a boolean would be stored as
                    // "true" or "false".
                    if (value instanceof Date) {
                        values.put(field.getName(), ((Date) value).getTime());
                    } else if (value == null) {
                        values.putNull(field.getName());
                    } else {
                        values.put(field.getName(), String.valueOf(value));
                    }
                }
                db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Reflection errors and Android database errors both come out as
            // java.sql.SQLException.
            throw new SQLException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 查询，把每行中与字段同名的列填入一个新的实体。
     */
    static <T> List<T> query(Class<T> cls, String sql, String[] args) throws SQLException {
        List<T> ret = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = get().getReadableDatabase().rawQuery(sql, args);
            while (cursor.moveToNext()) {
                // Needs a no-argument constructor that newInstance can reach.
                T item = cls.newInstance();
                for (Field field : fieldsOf(cls)) {
                    // A column absent from the result, such as one left out of a projection, or a
                    // NULL value leaves the field at its default, 0 or null.
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(item, read(cursor, index, field.getType()));
                    }
                }
                ret.add(item);
            }
        } catch (Exception e) {
            throw new SQLException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * @return 第一行第一列的整数，没有行或为空时为 null
     */
    static Long queryLong(String sql, String[] args) throws SQLException {
        Cursor cursor = null;
        try {
            cursor = get().getReadableDatabase().rawQuery(sql, args);
            // MAX over no rows gives one NULL row, and no row at all also gives null.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        } catch (android.database.SQLException e) {
            throw new SQLException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Starts from the stored columns and adds any PCount field. Classes without one, such as
     * OrgPeople, get just the stored columns.
     */
    private static List<Field> fieldsOf(Class<?> cls) {
        List<Field> fields = columns(cls);
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals("PCount")) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Picks the Cursor getter by field type. Any other type gets a Long, which field.set accepts
     * only for long or Long fields.
     */
    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        return cursor.getLong(index);
    }

    /**
     * @return n 个以逗号分隔的 ?，用于 IN (...)
     */
    static String placeholders(int n) {
        // Example: n 3 gives "?,?,?". n 0 gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }
}
