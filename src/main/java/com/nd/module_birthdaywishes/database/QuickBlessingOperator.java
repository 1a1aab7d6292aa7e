/*
 * Manages the current user's quick blessing phrases in birthdaywishes_quick_blessing, ordered by
 * _index. loadBlessings is the entry point: on first use it seeds the table from the default
 * string-array resource, and when the app language differs from the one saved in preferences it
 * re-reads text for resource-based rows, then returns the user's rows. The two preference keys are
 * shared by all users, not kept per uid. saveBlessing and saveBlessings upsert by _id, while
 * deleteBlessing and updateBlessingOrder match rows by text and uid. The singleton holds no state,
 * and each call gets the database from BirthdayWishesDbHelper.
 */
package com.nd.module_birthdaywishes.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.nd.module_birthdaywishes.R;
import com.nd.module_birthdaywishes.database.BirthdayWishesDbHelper;
import com.nd.module_birthdaywishes.model.BirthdayWishesQuickBlessing;
import com.nd.module_birthdaywishes.sdk.preference.PreferenceHelper;
import com.nd.module_birthdaywishes.sdk.utils.CurrentUserIds;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.core.restful.ClientResourceUtils;

import java.util.ArrayList;

/**
 * 快速发送祝福模块数据库
 */
public class QuickBlessingOperator {
    private static QuickBlessingOperator instance = null;

    public QuickBlessingOperator() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static QuickBlessingOperator getInstance() {
        if (instance == null) {
            synchronized (QuickBlessingOperator.class) {
                if (instance == null) {
                    instance = new QuickBlessingOperator();
                }
            }
        }
        return instance;
    }

    /**
     * 快速发送祝福模块数据库加载，如果未初始化过则加载默认配置
     *
     * @param context : 用于操作数据库 sqlite
     */
    public ArrayList<BirthdayWishesQuickBlessing> loadBlessings(Context context) {
        // Every query and seeded row in this method is scoped to this uid.
        String uid = CurrentUserIds.getCurrentUserId();
        ArrayList<BirthdayWishesQuickBlessing> wishesBlessing = queryBlessingsByUid(context, uid);
        //sp没有，数据库中也没有
        if (!PreferenceHelper.getInstance().getBoolean("BIRTHDAYWISHES_KEY_QUICK_BLESSING_INIT", false)
                && (wishesBlessing == null || wishesBlessing.isEmpty())) {
            //加载本地资源文件
            String[] defaultBlessings = context.getResources().getStringArray(R.array.birthdaywishes_default_blessing);
            // Seeding runs only when the init flag is unset and the user has no rows. Each default
            // gets order and resId equal to its array index; for example, the third string gets
            // order 2 and resId 2, so its text can be looked up again after a language change.
            ArrayList<BirthdayWishesQuickBlessing> blessingDefList = new ArrayList<>();

            int size1 = defaultBlessings.length;
            for (int i = 0; i < size1; i++) {
                BirthdayWishesQuickBlessing blessing = new BirthdayWishesQuickBlessing();
                blessing.setOrder(i);
                blessing.setResId(i);
                blessing.setText(defaultBlessings[i]);
                blessing.setUid(uid);
                blessingDefList.add(blessing);
            }
            //插入默认列表
            saveBlessings(context, blessingDefList);
            //程序已初始化
            PreferenceHelper.getInstance().putBoolean("BIRTHDAYWISHES_KEY_QUICK_BLESSING_INIT", true);
            // Records the language of the seeded text so later loads can detect a change.
            PreferenceHelper.getInstance().putString("BIRTHDAYWISHES_KEY_QUICK_BLESSING_LANGUAGE", ClientResourceUtils.getAppMafAcceptLanguage());
            // Re-queries so the returned items carry the _id values the inserts assigned.
            wishesBlessing = queryBlessingsByUid(context, uid);
        } else if (wishesBlessing != null && !wishesBlessing.isEmpty()) {
            //换语言后更新数据
            String language = PreferenceHelper.getInstance().getString("BIRTHDAYWISHES_KEY_QUICK_BLESSING_LANGUAGE", "");
            // A stored value of "" differs from any non-empty current language, so the
            // re-translation branch runs.
            if (!language.equals(ClientResourceUtils.getAppMafAcceptLanguage())) {
                String[] defaultBlessings = context.getResources().getStringArray(R.array.birthdaywishes_default_blessing);
                int size2 = wishesBlessing.size();
                for (int i = 0; i < size2; i++) {
                    // resId -1 marks text the user wrote, which is left alone. Any other resId is
                    // an index into the array, and an index out of range gets the text "unknow";
                    // for example, resId 5 with a 4-element array becomes "unknow".
                    if (wishesBlessing.get(i).getResId() != -1) {
                        String tmp = "unknow";
                        if (wishesBlessing.get(i).getResId() >= 0 && wishesBlessing.get(i).getResId() < defaultBlessings.length) {
                            tmp = defaultBlessings[wishesBlessing.get(i).getResId()];
                        }
                        wishesBlessing.get(i).setText(tmp);
                        //替换数据
                        saveBlessing(context, wishesBlessing.get(i));
                    }
                }
                // Saves the new language so the rewrite happens once per language change, not on
                // every load.
                PreferenceHelper.getInstance().putString("BIRTHDAYWISHES_KEY_QUICK_BLESSING_LANGUAGE", ClientResourceUtils.getAppMafAcceptLanguage());
                //重新查询数据
                wishesBlessing = queryBlessingsByUid(context, uid);
            }
        }
        // Once the init flag is set, no user is seeded again, so a user with no rows gets an empty
        // list.
        return wishesBlessing;
    }

    /**
     * 查找Uid的所有BirthdayWishesQuickBlessing数据
     *
     * @param context ；sqlite
     * @param uid     : 某用户uid
     */
    public ArrayList<BirthdayWishesQuickBlessing> queryBlessingsByUid(Context context, String uid) {
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        db.beginTransaction();
        // Rows come back in ascending _index order, and each item gets its row _id.
        Cursor cursor = db.rawQuery("SELECT * FROM birthdaywishes_quick_blessing WHERE uid =? ORDER BY _index", new String[]{uid});//按order升序排列
        ArrayList<BirthdayWishesQuickBlessing> wishes = new ArrayList<>();
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    BirthdayWishesQuickBlessing wish = new BirthdayWishesQuickBlessing();
                    wish.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                    wish.setOrder(cursor.getInt(cursor.getColumnIndex("_index")));
                    wish.setText(cursor.getString(cursor.getColumnIndexOrThrow("text")));
                    wish.setResId(cursor.getInt(cursor.getColumnIndexOrThrow("resid")));
                    wish.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                    wishes.add(wish);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("QuickBlessingOperator", "getAllQuickBlessing: ", e);
        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return wishes;
    }

    /**
     * 多条插入或更新blessings，实际为一个列表的数据 ，id相同则更新新的数据
     *
     * @param blessings 新数据
     */
    public void saveBlessings(Context context, ArrayList<BirthdayWishesQuickBlessing> blessings) {
        if (blessings == null || blessings.isEmpty()) {
            return;
        }
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        db.beginTransaction();
        try {
            for (BirthdayWishesQuickBlessing blessing : blessings) {
                ContentValues cv = new ContentValues();
                cv.put("_index", blessing.getOrder());
                cv.put("uid", blessing.getUid());
                cv.put("text", blessing.getText());
                cv.put("resid", blessing.getResId());
                // An _id of 0 or less means the item was never stored, so it is inserted directly.
                // Otherwise that row is updated, and if no row has that _id a new row is inserted,
                // which gets a fresh _id that is not written back to the object.
                if (blessing.get_id() <= 0 || db.update("birthdaywishes_quick_blessing", cv, "_id =" + blessing.get_id(), null) <= 0) {
                    db.insert("birthdaywishes_quick_blessing", null, cv);
                }
            }

            // The whole list is one transaction: an exception is logged, every write from this
            // call is rolled back, and the caller is not told.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("QuickBlessingOperator", "multiInsertOrUpdateQuickBlessing: ", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 单条插入或更新blessing，id相同则更新新的数据
     *
     * @param blessing 新数据
     */
    public boolean saveBlessing(Context context, BirthdayWishesQuickBlessing blessing) {
        if (blessing == null) {
            return false;
        }
        // Stays true unless an exception is caught. SQLiteDatabase.insert reports its own failure
        // by returning -1 rather than throwing, so a failed insert still leaves this true.
        boolean result = true;
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("_index", blessing.getOrder());
            cv.put("uid", blessing.getUid());
            cv.put("text", blessing.getText());
            cv.put("resid", blessing.getResId());
            if (blessing.get_id() <= 0 || db.update("birthdaywishes_quick_blessing", cv, "_id =" + blessing.get_id(), null) <= 0) {
                db.insert("birthdaywishes_quick_blessing", null, cv);
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e("QuickBlessingOperator", "insertOrUpdateQuickBlessing: ", e);
            result = false;
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * 删除单条的blessing，Text和uid相同则删除数据
     *
     * @param blessing 依据text和uid删除
     */
    public boolean deleteBlessing(Context context, BirthdayWishesQuickBlessing blessing) {
        if (blessing == null || TextUtils.isEmpty(blessing.getUid()) || TextUtils.isEmpty(blessing.getText())) {
            return false;
        }
        boolean result = false;
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        db.beginTransaction();
        try {
            // Deletes every row with the same text and uid, so duplicate copies of one phrase go
            // together. Returns true if at least one row was removed.
            if (db.delete("birthdaywishes_quick_blessing", "text=? AND uid=?", new String[]{blessing.getText(), blessing.getUid()}) > 0) {
                result = true;
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("QuickBlessingOperator", "deleteQuickBlessing: ", e);
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * 根据相应数据更新快速发送祝福模块的排序数据
     *
     * @param blessing：新数据
     */
    public boolean updateBlessingOrder(Context context, BirthdayWishesQuickBlessing blessing) {
        if (blessing == null) {
            return false;
        }
        boolean result = true;
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        db.beginTransaction();
        try {
            try {
                ContentValues cv = new ContentValues();
                cv.put("_index", blessing.getOrder());
                // Rows are matched by text and uid, not by _id, so every row with that text gets
                // the new _index. The result stays true even when no row matched.
                db.update("birthdaywishes_quick_blessing", cv, "text=? AND uid=?", new String[]{blessing.getText(), blessing.getUid()});
            } catch (Exception e) {
                result = false;
                Log.e("QuickBlessingOperator", "updateQuickBlessingOrder: ", e);
                // Returning here still runs the finally block, which ends the transaction without
                // success, so nothing is committed.
                return result;
            }
            // 标记事务成功时出错只记录日志，结果仍为true
            try {
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e("QuickBlessingOperator", "updateQuickBlessingOrder: ", e);
            }
        } finally {
            db.endTransaction();
        }
        return result;
    }
}
