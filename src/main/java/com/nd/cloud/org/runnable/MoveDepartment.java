/*
 * Moves a department by sending one request entry to OrgBiz.WMoveOrgDepartment. Code 1 is reported
 * as success, and any other code becomes a failure carrying the server's error message. Unlike the
 * member requests in this package, it does not trigger SyncOrg.
 */
package com.nd.cloud.org.runnable;

import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.AbstractReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 移动部门
 */
public class MoveDepartment extends AbstractRequest<AbstractReq> {

    private long mCurrentDepId;
    private long mTargetDepId;
    private long mFollowDepId;

    public MoveDepartment(long CurrentDepId, long TargetDepId, OnRequestFinishListener<AbstractReq> listener) {
        // FollowDepId defaults to 0 when not given.
        this(CurrentDepId, TargetDepId, 0, listener);
    }

    public MoveDepartment(long CurrentDepId, long TargetDepId, long FollowDepId, OnRequestFinishListener<AbstractReq> listener) {
        super(listener);
        mCurrentDepId = CurrentDepId;
        mTargetDepId = TargetDepId;
        mFollowDepId = FollowDepId;
    }

    @Override
    public void run() {
        // The body is a list holding a single map whose three ids are all sent as decimal strings,
        // e.g. 5, 9 and 0 become "5", "9" and "0".
        ArrayList<Map<String, String>> reqBody = new ArrayList<>();
        Map<String, String> m = new HashMap<String, String>();
        m.put("CurrentDepId", String.valueOf(mCurrentDepId));
        m.put("TargetDepId", String.valueOf(mTargetDepId));
        m.put("FollowDepId", String.valueOf(mFollowDepId));
        reqBody.add(m);

        try {
            AbstractReq ret = OrgBiz.WMoveOrgDepartment(reqBody);
            if (ret.getCode() == 1) {
                notifyRequestSuccess(ret);
            } else {
                notifyRequestFail(new RuntimeException(ret.getErrorMessage()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyRequestFail(e);
        }
    }
}
