/*
 * Stand-in for DBFlow 3 (not on Maven Central): the members the project calls, backed by SQLite.
 * Not the real library.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一个模块的表：模型类 → 表的适配器。各模块的 GeneratedDatabaseHolder 继承它，
 * 在构造时登记自己的表。
 */
public abstract class DatabaseHolder {

    final Map<Class<?>, ModelAdapter<?>> mModelAdapters = new LinkedHashMap<Class<?>, ModelAdapter<?>>();

    protected void putModelAdapter(ModelAdapter<?> adapter) {
        mModelAdapters.put(adapter.getModelClass(), adapter);
    }
}
