/*
 * Loads the signed-in user's identity and company ids and turns them into default headers on the
 * shared JsonHttpClient and into stored ids. run hands this object to
 * CloudPersonInfoBz.initUserInfo as the listener, and the two callbacks do the work when it
 * reports back. The external-info callback sets the PersonId and company headers, then starts the
 * org sync and the manager-department calculation. The uid/oid callback sets the UC headers and
 * writes the parsed numbers into CurrentPeopleInfo and GlobalVariables.
 */
package com.nd.cloud.org.runnable;

import android.content.Context;
import android.text.TextUtils;

import com.erp.service.common.CloudPersonInfoBz;
import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.CurrentPeopleInfo;

/**
 * 同步企业信息和个人信息
 */
@SuppressWarnings("all")
public class QueryOrg implements Runnable, CloudPersonInfoBz.OnUserExternalInfoGetListener {
    /** 请求失败的等待时间 */
    private static final int REQ_FAIL_SLEEP_TIME = 2000;

    /** 需要获取信息的尝试次数 */
    private static final int MAX_TRY_TIMES = 30;

    private final Context mContext;
    private final boolean mForce;

    public QueryOrg(Context ctx) {
        this(ctx, false);
    }

    public QueryOrg(Context ctx, boolean force) {
        this.mContext = ctx;
        this.mForce = force;
    }

    /**
     * Calls run on the caller's thread and prints any exception instead of throwing it, so callers
     * such as the tree query never see a failure from here.
     */
    public void execute(String... params) {
        try {
            run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // Passes this object as the listener, so all further work happens in the two callbacks
        // below.
        CloudPersonInfoBz.initUserInfo(mContext, this);
    }

    @Override
    public void onUserExternalInfoGetted(boolean success) {
        // On a failed lookup nothing happens: no header is set and no sync starts.
        if (success) {
            try {
                // A header is added only when its id is non-empty, so an empty id adds nothing.
                if (!TextUtils.isEmpty(CloudPersonInfoBz.getPersonId())) {
                    JsonHttpClient.getInstance().addDefaultHeader("PersonId", CloudPersonInfoBz.getPersonId());
                }

                if (!TextUtils.isEmpty(CloudPersonInfoBz.getComId())) {
                    JsonHttpClient.getInstance().addDefaultHeader("Nd-CompanyId", CloudPersonInfoBz.getComId());
                }

                // The org sync goes to a background thread while CalcMgrDepartment runs here on
                // the calling thread; an exception from either is printed, not rethrown.
                ThreadUtil.runBackground(SyncOrg.getInstance());
                new CalcMgrDepartment().run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUidAndOidGetted(boolean success) {
        if (success) {
            try {
                if (!TextUtils.isEmpty(CloudPersonInfoBz.getUcUid())) {
                    // The header is set before parsing, so a non-numeric uid still sets the header
                    // but then throws NumberFormatException; the catch prints it, and the stores
                    // and the whole oid block are skipped.
                    JsonHttpClient.getInstance().addDefaultHeader("Nd-UcUid", CloudPersonInfoBz.getUcUid());

                    long uid = Long.parseLong(CloudPersonInfoBz.getUcUid());

                    CurrentPeopleInfo.getInstance(this.mContext).setUcId(uid);
                    GlobalVariables.setOrgId(uid);
                }

                // The oid is also skipped when it is the literal text null, compared in any letter
                // case.
                if (!TextUtils.isEmpty(CloudPersonInfoBz.getUcOid())
                        && !"null".equalsIgnoreCase(CloudPersonInfoBz.getUcOid())) {
                    JsonHttpClient.getInstance().addDefaultHeader("Nd-CompanyOrgId", CloudPersonInfoBz.getUcOid());

                    long oid = Long.parseLong(CloudPersonInfoBz.getUcOid());

                    CurrentPeopleInfo.getInstance(this.mContext).setOrganizationId(oid);
                    GlobalVariables.setOrgId(oid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
