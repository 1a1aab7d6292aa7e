/*
 * Keeps the signed-in user's account ids and company profile in static volatile fields shared by
 * the whole process. load runs on the caller's thread through initUserInfo, or on a background
 * thread through reInitUserInfo. It reads the current user, resets the company profile when the
 * user id changes, then asks the server for the profile unless one is cached. The getters read
 * those fields without locking, so they return null until a load has filled them.
 */
package com.erp.service.common;

import android.content.Context;

import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.Organization;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前用户在云办公中的信息：用户中心的用户id与组织id（来自登录），以及所在企业中的人员id、企业、
 * 负责的部门与是否管理员（来自 ERP 服务）。
 */
public final class CloudPersonInfoBz {

    public interface OnUserExternalInfoGetListener {
        /**
         * 取得（或未能取得）企业中的人员信息
         */
        void onUserExternalInfoGetted(boolean isSuccess);

        /**
         * 取得（或未能取得）用户中心的用户id与组织id
         */
        void onUidAndOidGetted(boolean isSuccess);
    }

    private static volatile String sUcUid;
    private static volatile String sUcOid;
    private static volatile PersonInfo sPersonInfo;
    private static volatile Boolean sIsAdmin;

    private CloudPersonInfoBz() {
    }

    /**
     * 在当前线程取用户信息，已取过当前用户的企业信息时不再请求。
     */
    public static void initUserInfo(Context ctx, OnUserExternalInfoGetListener listener) {
        // Runs synchronously, so a caller on the main thread blocks for the network request
        // whenever no profile is cached.
        load(listener, false);
    }

    /**
     * 在后台重新取用户信息。
     *
     * @param force 已取过企业信息也重新请求
     */
    public static void reInitUserInfo(Context ctx, final OnUserExternalInfoGetListener listener, final boolean force) {
        ThreadUtil.runBackground(new Runnable() {
            @Override
            public void run() {
                load(listener, force);
            }
        });
    }

    /**
     * Synchronized so that two loads never interleave their writes to the shared fields; the
     * listener gets onUidAndOidGetted first and gets onUserExternalInfoGetted only when a user id
     * was found.
     */
    private static synchronized void load(OnUserExternalInfoGetListener listener, boolean force) {
        CurrentUser current = UCManager.getInstance().getCurrentUser();
        User user = null;
        try {
            user = current == null ? null : current.getUserInfo();
        } catch (AccountException e) {
            // 取不到详细信息时用登录时的用户（只有用户id）
            user = current.getUser();
        }
        String uid = user == null ? null : String.valueOf(user.getUid());
        // A new or missing user id drops the cached profile and admin flag, so one account never
        // sees another account's company data.
        if (uid == null || !uid.equals(sUcUid)) {
            sPersonInfo = null;
            sIsAdmin = null;
        }
        sUcUid = uid;
        Organization org = null;
        try {
            org = user == null ? null : user.getOrganization();
        } catch (DaoException e) {
            e.printStackTrace();
        }
        // An organization id of 0 counts as no organization and gives null.
        sUcOid = org == null || org.getOrgId() == 0 ? null : String.valueOf(org.getOrgId());
        if (listener != null) {
            listener.onUidAndOidGetted(uid != null);
        }
        if (uid == null) {
            return;
        }
        // A cached profile counts as success unless force is set; otherwise the server is asked.
        boolean success = sPersonInfo != null && !force;
        if (!success) {
            success = fetchPersonInfo(user);
        }
        if (listener != null) {
            listener.onUserExternalInfoGetted(success);
        }
    }

    /**
     * 向 ERP 服务取当前用户在企业中的信息（第一次使用的用户以昵称、组织名登记到企业）。
     */
    private static boolean fetchPersonInfo(User user) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("sPersonName", user.getNickName());
            if (user.getOrganization() != null) {
                params.put("sComName", user.getOrganization().getOrgName());
            }
            // The user and organization ids go as headers on the shared client rather than as
            // request parameters.
            JsonHttpClient.getInstance().addDefaultHeader("Nd-UcUid", sUcUid);
            if (sUcOid != null) {
                JsonHttpClient.getInstance().addDefaultHeader("Nd-CompanyOrgId", sUcOid);
            }
            PersonInfoReq ret = JsonHttpClient.getInstance().get(GlobalVariables.getModulePrefix("UserApi")
                    + "GetPersonInfo.ashx", params, PersonInfoReq.class, false);
            // Only a response with Code 1 and non-null Data replaces the profile; any other reply,
            // or any exception, returns false and keeps whatever profile was cached before.
            if (ret != null && ret.Code == 1 && ret.Data != null) {
                sPersonInfo = ret.Data;
                sIsAdmin = ret.Data.IsAdmin;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getUcUid() {
        return sUcUid;
    }

    public static String getUcOid() {
        return sUcOid;
    }

    public static String getPersonId() {
        // Reads the volatile field once, so the null check and the field access see the same
        // profile even if a load replaces it meanwhile.
        PersonInfo info = sPersonInfo;
        return info == null ? null : String.valueOf(info.PersonId);
    }

    public static String getComId() {
        PersonInfo info = sPersonInfo;
        return info == null ? null : String.valueOf(info.ComId);
    }

    public static String getComName() {
        PersonInfo info = sPersonInfo;
        return info == null ? null : info.ComName;
    }

    /**
     * @return 负责的部门id，逗号分隔；"0" 或空为没有
     */
    public static String getDeptRules() {
        PersonInfo info = sPersonInfo;
        return info == null ? null : info.DeptRules;
    }

    public static Boolean getIsAdmin() {
        return sIsAdmin;
    }

    /**
     * The flag set here holds until the next successful fetch or a change of user id resets it.
     */
    public static void setIsAdmin(Boolean isAdmin) {
        sIsAdmin = isAdmin;
    }

    static class PersonInfoReq {
        int Code;
        PersonInfo Data;
    }

    static class PersonInfo {
        long PersonId;
        long ComId;
        String ComName;
        String DeptRules;
        Boolean IsAdmin;
    }
}
