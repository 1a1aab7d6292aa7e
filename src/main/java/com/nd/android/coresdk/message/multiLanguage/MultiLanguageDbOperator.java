/*
 * Static helpers that read and write language resources and templates in the default IM database
 * from IMDbUtils. Each method checks its arguments, opens the database and runs one query or save
 * against the named table. A missing database or a DbException becomes an empty or failure result
 * after the stack trace is printed, so callers never see the exception. The list readers always
 * return a non-null list.
 */
package com.nd.android.coresdk.message.multiLanguage;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.nd.android.coresdk.common.orm.IMDbUtils;
import com.nd.android.coresdk.common.orm.frame.DbUtils;
import com.nd.android.coresdk.common.orm.frame.exception.DbException;
import com.nd.android.coresdk.common.orm.frame.sqlite.Selector;
import com.nd.android.coresdk.common.orm.frame.sqlite.WhereBuilder;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

public class MultiLanguageDbOperator {
    public MultiLanguageDbOperator() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns the count reported by saveAllAndReturnSuccess, or 0 for a null or empty list, a
     * missing database or a DbException.
     */
    public static int saveOrUpdate(List<LanguageResourceInfo> list) {
        int suc = 0;
        if(list != null && list.size() != 0) {
            DbUtils db = IMDbUtils.createDefaultIM();
            if(db != null) {
                try {
                    suc = db.saveAllAndReturnSuccess(list, "LanguageResourceInfo");
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            return suc;
        } else {
            return 0;
        }
    }

    /**
     * Selects rows matching the language and any resId in imIds; for example, language "en" with
     * ids {"a","b"} returns rows whose language is "en" and whose resId is "a" or "b". An empty
     * language, or a null or empty imIds, gives an empty list without touching the database.
     */
    @NonNull
    public static List<LanguageResourceInfo> getLanguageResourceInfo(String language, String[] imIds) {
        List list = new ArrayList();
        if(!TextUtils.isEmpty(language) && imIds != null && imIds.length != 0) {
            DbUtils db = IMDbUtils.createDefaultIM();
            if(db != null) {
                try {
                    list = db.findAll(Selector.from(LanguageResourceInfo.class).where("language", "=", language).and("resId", "in", imIds), "LanguageResourceInfo");
                    // findAll may yield null; it is replaced so the @NonNull contract holds.
                    if(list == null) {
                        list = new ArrayList();
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            return list;
        } else {
            return list;
        }
    }

    /**
     * Loads every stored template of one language; the result is empty for an empty language, a
     * missing database or a query error.
     */
    public static List<LanguageTemplate> getAllLanguageTemplate(String language) {
        List list = new ArrayList();
        if(!TextUtils.isEmpty(language)) {
            DbUtils db = IMDbUtils.createDefaultIM();
            if(db != null) {
                try {
                    WhereBuilder whereBuilder = WhereBuilder.b("language", "=", language);
                    list = db.findAll(Selector.from(LanguageTemplate.class).where(whereBuilder), "LanguageTemplate");
                    // A null from findAll becomes an empty list so callers can iterate without a
                    // null check.
                    if(list == null) {
                        list = new ArrayList();
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            return list;
        } else {
            return list;
        }
    }

    /**
     * Unlike saveOrUpdate, this accepts an empty list and still opens the database. true only
     * means saveOrUpdateAll did not throw, not that any row changed.
     */
    public static boolean saveOrUpdateTemplate(List<LanguageTemplate> list) {
        boolean suc = false;
        if(list != null) {
            DbUtils db = IMDbUtils.createDefaultIM();
            if(db != null) {
                try {
                    db.saveOrUpdateAll(list, "LanguageTemplate");
                    suc = true;
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            return suc;
        } else {
            return false;
        }
    }

    /**
     * Finds one template by template_id and language. It returns null when either argument is
     * empty, no row matches, the database is missing or the query fails.
     */
    public static LanguageTemplate getLanguageTemplate(String tmpId, String language) {
        LanguageTemplate result = null;
        if(!TextUtils.isEmpty(tmpId) && !TextUtils.isEmpty(language)) {
            DbUtils db = IMDbUtils.createDefaultIM();
            if(db != null) {
                try {
                    WhereBuilder whereBuilder = WhereBuilder.b("template_id", "=", tmpId).and("language", "=", language);
                    result = (LanguageTemplate)db.findFirst(Selector.from(LanguageTemplate.class).where(whereBuilder), "LanguageTemplate");
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            return result;
        } else {
            return null;
        }
    }
}
