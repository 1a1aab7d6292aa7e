package com.nd.android.coresdk.agent;

import android.util.Log;

import com.nd.android.coresdk.common.orm.IMDbUtils;
import com.nd.android.coresdk.common.orm.frame.DbUtils;
import com.nd.android.coresdk.common.orm.frame.exception.DbException;
import com.nd.android.coresdk.common.orm.frame.sqlite.Selector;
import com.nd.android.coresdk.common.orm.frame.sqlite.WhereBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服号用户表的存取
 */
public class AgentUserDbOperator {
    private static final String TAG = "AgentUserDbOperator";

    public AgentUser findByUri(String uri) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null) {
            try {
                return db.findFirst(Selector.from(AgentUser.class).where("uri", "=", uri), null);
            } catch (DbException e) {
                Log.w(TAG, "find: " + e);
            }
        }
        return null;
    }

    public void saveOrUpdate(AgentUser user) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null) {
            try {
                db.saveOrUpdate(user, null);
            } catch (DbException e) {
                Log.w(TAG, "save: " + e);
            }
        }
    }

    /**
     * @param where 条件，null 为全部
     */
    public List<AgentUser> findAll(WhereBuilder where) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null) {
            try {
                Selector selector = Selector.from(AgentUser.class);
                if (where != null) {
                    selector.where(where);
                }
                return db.findAll(selector, null);
            } catch (DbException e) {
                Log.w(TAG, "find all: " + e);
            }
        }
        return new ArrayList<AgentUser>();
    }

    public void delete(String uri) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null) {
            try {
                db.delete(AgentUser.class, WhereBuilder.b("uri", "=", uri), null);
            } catch (DbException e) {
                Log.w(TAG, "delete: " + e);
            }
        }
    }
}
