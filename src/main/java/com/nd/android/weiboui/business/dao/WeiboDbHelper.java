/*
 * Owns the weibo module's SQLite database and its four tables, each holding a uid, a few query
 * columns and a data BLOB. getInstance hands out one helper per application context. The DAOs in
 * this package call it and use toBytes and fromBytes to store whole objects with Java
 * serialization. onCreate builds all four tables at version 1.
 */
package com.nd.android.weiboui.business.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nd.smartcan.appfactory.AppFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 微博的本地库：发布的草稿与已发微博、发布范围、赞过我的对象、可见人员名单。
 * 对象整体序列化后存入 data 列。
 */
public class WeiboDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "weibo.db";
    private static final int DB_VERSION = 1;

    static final String TABLE_MICROBLOG = "weibo_microblog";
    static final String TABLE_SCOPE = "weibo_scope";
    static final String TABLE_PRAISE_ME = "weibo_praise_me";
    static final String TABLE_PUBLISH_TAG = "weibo_publish_tag";

    /**
     * The shared helper, replaced by getInstance whenever the application context changes.
     */
    private static WeiboDbHelper sInstance;
    private final Context mContext;

    private WeiboDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    /**
     * @return 应用工厂的应用所用的库
     */
    public static synchronized WeiboDbHelper getInstance() {
        Context context = AppFactory.instance().getApplicationContext();
        // A new helper is built when none exists yet or when AppFactory now returns a different
        // context object. The cached helper is therefore always tied to the current application
        // context.
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new WeiboDbHelper(context);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the microblog table has extra columns for queries: creation time, scope, failed
        // flag and mid. The scope and praise tables hold just uid plus data, and the publish tag
        // table adds the visible flag.
        db.execSQL("CREATE TABLE " + TABLE_MICROBLOG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER,"
                + " local_create_at INTEGER, scope_type TEXT, scope_id TEXT, failed INTEGER, mid INTEGER, data BLOB)");
        db.execSQL("CREATE TABLE " + TABLE_SCOPE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, data BLOB)");
        db.execSQL("CREATE TABLE " + TABLE_PRAISE_ME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, data BLOB)");
        db.execSQL("CREATE TABLE " + TABLE_PUBLISH_TAG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER,"
                + " visible INTEGER, data BLOB)");
    }

    /**
     * The schema is at version 1, so there is no older schema to migrate from here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    static byte[] toBytes(Serializable object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing the stream flushes its buffered block data into the byte array before
            // toByteArray is read.
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            // An IOException here, such as NotSerializableException from a field, becomes an
            // unchecked error naming the object's class.
            throw new IllegalStateException("not serializable: " + object.getClass().getName(), e);
        }
    }

    /**
     * @return 还原的对象；类已改变而读不出时为 null
     */
    @SuppressWarnings("unchecked")
    static <T> T fromBytes(byte[] data) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            // The cast is unchecked. A blob holding a different type only fails later, with a
            // ClassCastException where the caller uses the result.
            return (T) in.readObject();
        } catch (IOException e) {
            // Corrupt data, or an InvalidClassException after a class changed, lands here and
            // yields null, just like ClassNotFoundException below. Callers must read null as "no
            // usable cache".
            return null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
