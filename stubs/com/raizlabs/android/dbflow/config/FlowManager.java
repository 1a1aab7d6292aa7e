/*
 * Stand-in for DBFlow 3 (not on Maven Central): the members the project calls, backed by SQLite.
 * Not the real library.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据库入口：init 给出 Context，initModule 登记模块的表；每个数据库名对应一个 SQLite 文件
 * （名字.db）。没有登记的模型类按 DBFlow 生成类的命名找它的适配器 &lt;模型类&gt;_Table。
 */
public final class FlowManager {

    private static Context sContext;
    private static final Map<Class<?>, ModelAdapter<?>> sAdapters = new HashMap<Class<?>, ModelAdapter<?>>();
    private static final Map<String, SQLiteOpenHelper> sDatabases = new HashMap<String, SQLiteOpenHelper>();

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig config) {
        // Keeps only the Context; DBFlow's init also loads the generated database holder.
        sContext = config.getContext();
    }

    public static synchronized void initModule(Class<? extends DatabaseHolder> holderClass) {
        try {
            sAdapters.putAll(holderClass.newInstance().mModelAdapters);
        } catch (Exception e) {
            throw new IllegalStateException("cannot load database module " + holderClass.getName(), e);
        }
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return sContext;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<?> adapter = sAdapters.get(modelClass);
        if (adapter == null) {
            try {
                adapter = (ModelAdapter<?>) Class.forName(modelClass.getName() + "_Table").newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no table for " + modelClass.getName(), e);
            }
            sAdapters.put(modelClass, adapter);
        }
        return (ModelAdapter<T>) adapter;
    }

    /**
     * @return 名为 databaseName 的数据库，第一次使用时打开
     */
    public static synchronized SQLiteDatabase getWritableDatabase(String databaseName) {
        SQLiteOpenHelper helper = sDatabases.get(databaseName);
        if (helper == null) {
            // Opened at a fixed version 1 with empty callbacks, so no tables or migrations come
            // from here; DBFlow creates tables and runs migrations when the database opens.
            helper = new SQLiteOpenHelper(getContext(), databaseName + ".db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            sDatabases.put(databaseName, helper);
        }
        return helper.getWritableDatabase();
    }
}
