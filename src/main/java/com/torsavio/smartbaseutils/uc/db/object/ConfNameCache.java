/*
 * Immutable value pairing a user id with its display name; ConfNameCacheDao stores one per table
 * row.
 */
package com.torsavio.smartbaseutils.uc.db.object;

/**
 * 缓存的用户名：用户 id 与显示名。
 */
public class ConfNameCache {

    private final String mUid;
    private final String mName;

    public ConfNameCache(String uid, String name) {
        mUid = uid;
        mName = name;
    }

    public String getUid() {
        return mUid;
    }

    public String getName() {
        return mName;
    }
}
