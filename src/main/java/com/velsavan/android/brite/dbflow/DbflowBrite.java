package com.velsavan.android.brite.dbflow;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Reactive queries over DBFlow tables: a query emits its current result when subscribed and
 * again each time save writes to the same table.
 */
public final class DbflowBrite {

    /**
     * The "database/table" keys of the tables written by save.
     */
    private static final Subject<String, String> TRIGGERS = PublishSubject.<String>create().toSerialized();

    private DbflowBrite() {
    }

    /**
     * Saves the model (a row with the same key is replaced) and re-runs the queries on its table.
     */
    @SuppressWarnings("unchecked")
    public static <T> void save(T model) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter((Class<T>) model.getClass());
        adapter.save(model);
        TRIGGERS.onNext(key(adapter.getDatabaseName(), adapter.getTableName()));
    }

    private static String key(String database, String table) {
        return database + "/" + table;
    }

    public static final class Query<T> {

        private final String mKey;
        private final Class<T> mModelClass;
        private String mSql;

        private Query(String key, Class<T> modelClass) {
            mKey = key;
            mModelClass = modelClass;
        }

        /**
         * @param database the database holding the table, as the model's table class names it
         * @param table    the table, as the model's table class names it
         */
        public static <T> Query<T> from(String database, String table, Class<T> modelClass) {
            return new Query<T>(key(database, table), modelClass);
        }

        public Query<T> sql(String sql) {
            mSql = sql;
            return this;
        }

        /**
         * @return the first row of the query (null when there is none), on subscription and after
         * every save to the table
         */
        public Observable<T> querySingle() {
            final String key = mKey;
            final String sql = mSql;
            final ModelAdapter<T> adapter = FlowManager.getModelAdapter(mModelClass);
            return TRIGGERS.filter(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String written) {
                    return key.equals(written);
                }
            }).startWith(key).onBackpressureLatest().map(new Func1<String, T>() {
                @Override
                public T call(String written) {
                    Cursor cursor = adapter.getDatabase().rawQuery(sql, null);
                    try {
                        return cursor.moveToFirst() ? adapter.loadFromCursor(cursor) : null;
                    } finally {
                        cursor.close();
                    }
                }
            });
        }
    }
}
