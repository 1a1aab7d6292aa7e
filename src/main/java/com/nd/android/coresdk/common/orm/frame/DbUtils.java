package com.nd.android.coresdk.common.orm.frame;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.android.coresdk.common.orm.frame.exception.DbException;
import com.nd.android.coresdk.common.orm.frame.sqlite.Selector;
import com.nd.android.coresdk.common.orm.frame.sqlite.WhereBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 实体与 SQLite 表之间的存取。每个方法的 table 参数给出表名，null 时用实体的 @Table 名；
 * 表在第一次用到时建立。
 */
public class DbUtils {
    private static final Map<String, DbUtils> sInstances = new HashMap<String, DbUtils>();

    private final SQLiteDatabase mDatabase;
    private final Set<String> mCheckedTables = new HashSet<String>();

    private DbUtils(SQLiteDatabase database) {
        mDatabase = database;
    }

    /**
     * @return 名为 dbName 的数据库，同名共用一个实例
     */
    public static synchronized DbUtils create(Context context, String dbName) {
        DbUtils db = sInstances.get(dbName);
        if (db == null || !db.mDatabase.isOpen()) {
            db = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            sInstances.put(dbName, db);
        }
        return db;
    }

    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }

    private String prepareTable(TableInfo info, String table) throws DbException {
        String name = table == null ? info.defaultName : table;
        synchronized (mCheckedTables) {
            if (mCheckedTables.contains(name)) {
                return name;
            }
            try {
                Cursor cursor = mDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                        new String[]{name});
                boolean exists = cursor.moveToFirst();
                cursor.close();
                if (!exists) {
                    mDatabase.execSQL(info.createTableSql(name));
                    if (name.equals(info.defaultName) && info.execAfterTableCreated.length() > 0) {
                        mDatabase.execSQL(info.execAfterTableCreated);
                    }
                }
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
            if (!mDatabase.inTransaction()) {
                mCheckedTables.add(name);
            }
            return name;
        }
    }

    /**
     * 按主键插入或替换
     */
    public void saveOrUpdate(Object entity, String table) throws DbException {
        TableInfo info = TableInfo.of(entity.getClass());
        String name = prepareTable(info, table);
        ContentValues values = info.toValues(entity);
        try {
            long id = mDatabase.insertWithOnConflict(name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (id < 0) {
                throw new DbException("save into " + name + " failed");
            }
            info.setGeneratedId(entity, id);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /**
     * 在一个事务中插入或替换全部实体，有一个失败则全部不保存
     */
    public void saveOrUpdateAll(List<?> entities, String table) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        mDatabase.beginTransaction();
        try {
            for (Object entity : entities) {
                saveOrUpdate(entity, table);
            }
            mDatabase.setTransactionSuccessful();
        } finally {
            mDatabase.endTransaction();
        }
    }

    /**
     * 逐个插入或替换
     *
     * @return 保存成功的个数
     */
    public int saveAllAndReturnSuccess(List<?> entities, String table) throws DbException {
        int success = 0;
        if (entities == null) {
            return 0;
        }
        mDatabase.beginTransaction();
        try {
            for (Object entity : entities) {
                try {
                    saveOrUpdate(entity, table);
                    success++;
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
            mDatabase.setTransactionSuccessful();
        } finally {
            mDatabase.endTransaction();
        }
        return success;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector, String table) throws DbException {
        TableInfo info = TableInfo.of(selector.getEntityType());
        String name = prepareTable(info, table);
        List<T> result = new ArrayList<T>();
        try {
            Cursor cursor = mDatabase.rawQuery(selector.toSql(name), selector.getWhere().getArgs());
            try {
                while (cursor.moveToNext()) {
                    result.add((T) info.fromCursor(cursor));
                }
            } finally {
                cursor.close();
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * @return 第一个符合条件的实体，没有时为 null
     */
    public <T> T findFirst(Selector selector, String table) throws DbException {
        List<T> result = findAll(selector.limit(1), table);
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * @return 删除的行数；where 为 null 时删除全部
     */
    public int delete(Class<?> entityType, WhereBuilder where, String table) throws DbException {
        String name = prepareTable(TableInfo.of(entityType), table);
        try {
            boolean all = where == null || where.getWhereCount() == 0;
            return mDatabase.delete(name, all ? null : where.toSql(), all ? null : where.getArgs());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }
}
