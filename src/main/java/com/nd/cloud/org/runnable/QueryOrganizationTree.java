/*
 * Builds the company's organization tree for display and reports it through the request listener.
 * run refreshes user info with QueryOrg, can preload the tree once as cache, runs the org sync
 * before or after the final load depending on a component property, and then loads the tree. load
 * fetches the tree, creates and saves a model structure when the company has none, converts the
 * data into a TreeList, and appends groups for undistributed people and, for admins, resigned
 * people. Toasts and failure reports happen inside load on non-1 codes; thrown errors reach run's
 * catch.
 */
package com.nd.cloud.org.runnable;

import android.content.Context;
import android.widget.Toast;

import com.nd.cloud.base.adapter.tree.TreeList;
import com.nd.cloud.base.http.HttpException;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.CurrentPeopleInfo;
import com.nd.cloud.org.PublicDataStore;
import com.nd.cloud.org.R;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.business.OrgLogic;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgEmpty;
import com.nd.cloud.org.entity.OrgNotAssign;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.entity.ReqOrganizationTree;
import com.nd.cloud.org.entity.ReqPeopleList;

import java.io.IOException;
import java.util.List;

/**
 * 获取组织架构
 */
@SuppressWarnings("all")
public class QueryOrganizationTree extends AbstractRequest<ReqOrganizationTree> {
    private static final String KEY_ORG = "WGetOrganizationTree";
    private static final String KEY_RESIGNATION = "queryResignation";
    private static final String KEY_NOT_DISTRIBUTED = "queryUnDistributed";

    private final Context mContext;
    /**
     * When true, run first loads the tree as a cache preload, reported through notifyCacheLoaded,
     * before the final load.
     */
    private boolean mAcceptCache;

    public QueryOrganizationTree(Context ctx, OnRequestFinishListener<ReqOrganizationTree> l) {
        this(ctx, l, false);
    }

    public QueryOrganizationTree(Context ctx, OnRequestFinishListener<ReqOrganizationTree> l, boolean acceptCache) {
        super(l);
        this.mContext = ctx;
        this.mAcceptCache = acceptCache;
    }

    @Override
    public void run() {
        // Refreshes user and company ids and the shared request headers first; execute swallows
        // its exceptions.
        new QueryOrg(mContext).execute();

        // With the default true, sync runs before the load; with false, sync runs in the finally
        // block after the load, even when the load failed.
        boolean syncBeforeLoad = CoOrgComponent.getInstance().getPropertyBool("sync_before_load_organization", true);

        try {
            try {
                // A failed cache preload is only printed, so the sync and the final load still
                // run.
                useCache(mAcceptCache);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (syncBeforeLoad) {
                sync();
            }

            load(false);
        } catch (Throwable t) {
            t.printStackTrace();
            // Only HTTP errors are shown to the user. Every failure reaches the listener.
            if (t instanceof HttpException) {
                GlobalToast.showToast(mContext, t.getMessage(), Toast.LENGTH_SHORT);
            }
            notifyRequestFail(t);
        } finally {
            if (!syncBeforeLoad) {
                sync();
            }
        }
    }

    /**
     * Loads the tree for the current company. preload decides whether the result is reported as
     * cache or as the final success. On a non-1 code a toast is shown, and the listener hears of
     * the failure unless this is the cache preload.
     */
    void load(boolean preload) throws IOException {
        ReqOrganizationTree ret;

        // The tree is fetched for the company id held in CurrentPeopleInfo, with null and 0L for
        // the other two arguments.
        ret = OrgBiz.WGetOrganizationTree(CurrentPeopleInfo.getInstance(mContext).getCompanyId(), null, 0L);

        if (ret.getCode() == 1) {
            // 没有组织结构
            if (ret.getData() == null) {
                // 初始化组织结构
                int industryId = PublicDataStore.getInstance().getIndustryId(0, 1);
                int scaleId = PublicDataStore.getInstance().getScaleId(0, 1);
                ret = OrgBiz.WGetModelByScaleTree(industryId, scaleId);
                if (ret.getCode() == 1) {
                    AbstractReq reqOrg = OrgBiz.WSaveOrganization(ret.getData());
                    if (reqOrg.getCode() == 1) {
                        SyncOrg.getInstance().execute();
                        GlobalToast.showToast(mContext, R.string.co_org_req_tip_init_org, Toast.LENGTH_SHORT);
                        // The refetched result replaces ret and goes on to the tree building
                        // below.
                        ret = OrgBiz.WGetOrganizationTree(CurrentPeopleInfo.getInstance(mContext).getCompanyId(), null, 0L);
                    } else {
                        GlobalToast.showToast(mContext, reqOrg.getErrorMessage(), Toast.LENGTH_SHORT);
                        if (!preload) {
                            notifyRequestFail(new RuntimeException(reqOrg.getErrorMessage()));
                        }
                        return;
                    }
                } else {
                    GlobalToast.showToast(mContext, ret.getErrorMessage(), Toast.LENGTH_SHORT);
                    if (!preload) {
                        notifyRequestFail(new RuntimeException(ret.getErrorMessage()));
                    }
                    return;
                }
            }

            TreeList tree = OrgLogic.convertToTree(ret.getData());

            ret.setTree(tree);

            // 未分配人员
            List<OrgPeople> unDistributed = queryUnDistributed();
            // The undistributed group is appended after the converted tree, so it shows below all
            // departments.
            addNotAssignItems(tree, unDistributed);

            // 添加离职人员
            if (CoOrgComponent.getInstance().isAdmin()) {
                List<OrgPeople> resignation = queryResignation();
                addResignationItems(tree, resignation, false);
            }

            // The same built result goes to notifyCacheLoaded during the preload and to
            // notifyRequestSuccess on the final load.
            if (preload) {
                notifyCacheLoaded(ret);
            } else {
                notifyRequestSuccess(ret);
            }
        } else {
            GlobalToast.showToast(mContext, ret.getErrorMessage(), Toast.LENGTH_SHORT);
            if (!preload) {
                notifyRequestFail(new RuntimeException(ret.getErrorMessage()));
            }
        }
    }

    void useCache(boolean b) throws Exception {
        if (b) {
            load(true);
        }
    }

    /**
     * Sync errors are printed and swallowed, so a failing sync in run's finally block cannot
     * replace the load's outcome.
     */
    void sync() {
        try {
            SyncOrg.getInstance().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the request throws IOException or its code is not 1, and a null list means
     * no group is added.
     */
    private List<OrgPeople> queryUnDistributed() {
        ReqPeopleList ret = null;
        try {
            ret = OrgBiz.WGetDepMembers(CoOrgComponent.getInstance().getCompanyId(),
                    null, null, String.valueOf(2), null, null,
                    true, "LOrder", null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return (ret != null && ret.getCode() == 1) ? ret.getData() : null;
    }

    /**
     * Any non-null list, even an empty one, adds a spacer row and a group node; for example 3
     * people give a node with count 3 and those 3 as its children, each set to level 1 first.
     */
    private void addNotAssignItems(TreeList tree, List<OrgPeople> unDistributed) {
        if (unDistributed != null) {
            for (OrgPeople people : unDistributed) {
                people.level(1);
            }

            tree.add(new OrgEmpty());

            OrgNotAssign notAssign = new OrgNotAssign();
            notAssign.setDepartmentMembers(unDistributed);
            notAssign.addChildren(unDistributed);
            notAssign.setDepName(mContext.getString(R.string.co_org_people_undistributed));
            notAssign.setPCount(unDistributed.size());
            tree.add(notAssign);
        }
    }

    /**
     * The same member query as for undistributed people, but with the value 2 in the third
     * argument instead of the fourth; null on IOException or a non-1 code.
     */
    private List<OrgPeople> queryResignation() {
        ReqPeopleList ret = null;
        try {
            ret = OrgBiz.WGetDepMembers(CoOrgComponent.getInstance().getCompanyId(), null,
                    String.valueOf(2), null, null, null, true, "LOrder",
                    null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return (ret != null && ret.getCode() == 1) ? ret.getData() : null;
    }

    /**
     * Unlike the undistributed group, an empty list adds nothing; addPad decides whether a spacer
     * row comes first, and load passes false.
     */
    private void addResignationItems(TreeList tree, List<OrgPeople> resignation, boolean addPad) {
        if (resignation != null && resignation.size() != 0) {
            for (OrgPeople people : resignation) {
                people.level(1);
            }

            if (addPad) {
                tree.add(new OrgEmpty());
            }

            OrgNotAssign notAssign = new OrgNotAssign();
            notAssign.setDepartmentMembers(resignation);
            notAssign.addChildren(resignation);
            notAssign.setDepName(mContext.getString(R.string.co_org_people_resignation));
            notAssign.setPCount(resignation.size());
            tree.add(notAssign);
        }
    }
}
