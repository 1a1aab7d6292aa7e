/*
 * Fetches one person through OrgBiz.WGetMember, making up to tryTimes attempts (default 1) and
 * stopping at the first response with code 1. Every failed attempt is reported, so three tries
 * that all fail give three failure callbacks, and a later success follows earlier failure
 * callbacks. A tryTimes of 0 or less makes no attempt and sends no callback.
 */
package com.nd.cloud.org.runnable;

import android.text.TextUtils;

import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.R;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.ReqPeople;

/**
 * 获取人员信息
 */
public class QueryMember extends AbstractRequest<ReqPeople> {


    private final int mTryTimeOnFail;
    private String mPersonId;


    public QueryMember(String pId, OnRequestFinishListener<ReqPeople> listener) {
        this(pId, 1, listener);
    }

    public QueryMember(String pId, int tryTimes, OnRequestFinishListener<ReqPeople> listener) {
        super(listener);
        mTryTimeOnFail = tryTimes;
        mPersonId = pId;
    }

    @Override
    public void run() {
        int tryTime = mTryTimeOnFail;
        while (tryTime-- > 0) {
            try {
                ReqPeople ret = OrgBiz.WGetMember(String.valueOf(mPersonId));
                if (ret.getCode() != 1) {
                    // An empty server message is replaced by a localized generic failure text.
                    String s = TextUtils.isEmpty(ret.getErrorMessage()) ? CoOrgComponent.getInstance().getContext().getString(R.string.co_org_req_tip_fail_get) : ret.getErrorMessage();
                    notifyRequestFail(new RuntimeException(s));
                } else {
                    notifyRequestSuccess(ret);
                    return;
                }
            } catch (Throwable t) {
                t.printStackTrace();
                notifyRequestFail(t);
            }
        }
    }

}
