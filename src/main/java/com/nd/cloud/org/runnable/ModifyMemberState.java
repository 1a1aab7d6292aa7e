/*
 * Sends a new state for one person to OrgBiz.WModifyMemberState. On response code 1 it triggers
 * SyncOrg, updates the passed OrgPeople in place and notifies the listener. Failures show only a
 * toast.
 */
package com.nd.cloud.org.runnable;

import android.content.Context;
import android.widget.Toast;

import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgPeople;

/**
 * 修改成员状态
 */
public class ModifyMemberState extends AbstractRequest<AbstractReq> {

    private final Context mContext;
    private final OrgPeople mOrgPeople;
    private final int mPeopleState;

    public ModifyMemberState(Context ctx, OrgPeople people, int state, OnRequestFinishListener<AbstractReq> listener) {
        super(listener);
        mContext = ctx;
        mOrgPeople = people;
        mPeopleState = state;
    }

    @Override
    public void run() {
        try {
            // 特殊情况，原始状态是离职态，更改成正常状态，那么就要激活员工，也就是转为工作态
            boolean turnWorking = mOrgPeople.getLState() == 2 && mPeopleState == 1;
            AbstractReq ret = OrgBiz.WModifyMemberState(String.valueOf(mOrgPeople.getPersonId()), mPeopleState);
            if (ret.getCode() == 1) {
                SyncOrg.getInstance().execute();// 重新更新
                // Example: a person with LState 2 given state 1 has 1 sent to the server but 0
                // stored locally; any other combination stores the requested state.
                if (turnWorking) {
                    mOrgPeople.setLState(0);
                } else {
                    mOrgPeople.setLState(mPeopleState);
                }
                notifyRequestSuccess(ret);
            } else {
                GlobalToast.showToast(mContext, ret.getErrorMessage(), Toast.LENGTH_SHORT);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            GlobalToast.showToast(mContext, t.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
