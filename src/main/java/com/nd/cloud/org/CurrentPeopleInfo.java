/*
 * Process-wide holder for the signed-in user. The user-center id, organization id and
 * managed-department set are kept in volatile fields, so a value written on one thread is seen by
 * readers on another. Company id, person id and admin flag are not stored here: each call reads
 * them again from CloudPersonInfoBz.
 */
package com.nd.cloud.org;

import android.content.Context;
import android.text.TextUtils;

import com.erp.service.common.CloudPersonInfoBz;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 当前用户：用户中心的用户id、组织id，所在企业、人员id、是否管理员与负责的部门（含下级部门）。
 */
public final class CurrentPeopleInfo {

    /**
     * Created lazily under the class lock in getInstance, then reused for the life of the process.
     */
    private static CurrentPeopleInfo sInstance;

    private volatile long mUcId;
    private volatile long mOrganizationId;
    /**
     * Starts as an empty set, so callers get an empty result instead of null before
     * setManageDepartmentIds runs.
     */
    private volatile Set<Long> mManageDepartmentIds = Collections.emptySet();

    private CurrentPeopleInfo() {
    }

    public static synchronized CurrentPeopleInfo getInstance(Context ctx) {
        if (sInstance == null) {
            sInstance = new CurrentPeopleInfo();
        }
        return sInstance;
    }

    public long getUcId() {
        return mUcId;
    }

    public void setUcId(long ucId) {
        mUcId = ucId;
    }

    public long getOrganizationId() {
        return mOrganizationId;
    }

    public void setOrganizationId(long organizationId) {
        mOrganizationId = organizationId;
    }

    /**
     * @return 企业id，还没有取得时为 0
     */
    public long getCompanyId() {
        return parse(CloudPersonInfoBz.getComId());
    }

    /**
     * @return 人员id，还没有取得时为 0
     */
    public long getPersonId() {
        return parse(CloudPersonInfoBz.getPersonId());
    }

    public boolean isAdmin() {
        // Only a Boolean TRUE counts as admin. A null or false result gives false.
        return Boolean.TRUE.equals(CloudPersonInfoBz.getIsAdmin());
    }

    /**
     * @return 负责的部门及其全部下级部门的id
     */
    public Set<Long> getManageDepartmentIds() {
        return mManageDepartmentIds;
    }

    public void setManageDepartmentIds(Set<Long> ids) {
        // Copies the ids and wraps the copy read-only. Later changes to the caller's set are not
        // seen, and readers cannot change the stored one.
        mManageDepartmentIds = Collections.unmodifiableSet(new HashSet<Long>(ids));
    }

    private static long parse(String id) {
        // A null or empty id gives 0. A non-numeric string throws NumberFormatException.
        return TextUtils.isEmpty(id) ? 0 : Long.parseLong(id);
    }
}
