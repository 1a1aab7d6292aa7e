/*
 * Loads the members of one department through OrgBiz.WGetDepMembers and hands the response, with
 * the department, to its own OnLoadFinishListener on the main thread. It does not extend
 * AbstractRequest, so the listener is held strongly and must not be null. Failures show a toast
 * and never reach the listener.
 */
package com.nd.cloud.org.runnable;

import android.content.Context;
import android.widget.Toast;

import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.entity.ReqPeopleList;

/**
 * 通过部门信息获取员工
 */
public class QueryDepartmentMembers implements Runnable {

    private final Context mContext;
    private final OrgDepartment mDepartment;
    private final OnLoadFinishListener mOnLoadFinishListener;
    private final String mState;

    public QueryDepartmentMembers(Context ctx, OrgDepartment department, OnLoadFinishListener listener) {
        // A null state is passed to the query unchanged.
        this(ctx, department, null, listener);
    }

    public QueryDepartmentMembers(Context ctx, OrgDepartment department, String state, OnLoadFinishListener listener) {
        mContext = ctx;
        mDepartment = department;
        mState = state;
        mOnLoadFinishListener = listener;
    }

    @Override
    public void run() {
        try {
            final ReqPeopleList ret = OrgBiz.WGetDepMembers(CoOrgComponent.getInstance().getCompanyId(), String.valueOf(mDepartment.getDepId()), mState,
                    String.valueOf(1), null, null, false, "LOrder", null, null);
            if (ret.getData() != null) {
                for (OrgPeople peo : ret.getData()) {
                    // Each member sits one level below its department and keeps a link to it, e.g.
                    // a department at level 2 gives members at level 3.
                    peo.level(mDepartment.level() + 1);
                    peo.setDepartment(mDepartment);
                }
            }
            // Runs even when the response has no data, so the listener must handle a null member
            // list.
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mOnLoadFinishListener.onRequestFinish(mDepartment, ret);
                }
            });
        } catch (Throwable t) {
            GlobalToast.showToast(mContext, t.getMessage(), Toast.LENGTH_SHORT);
            t.printStackTrace();
        }
    }

    public interface OnLoadFinishListener {
        void onRequestFinish(OrgDepartment department, ReqPeopleList ret);
    }
}
