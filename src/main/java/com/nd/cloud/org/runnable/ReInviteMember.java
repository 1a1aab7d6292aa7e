/*
 * Sends a new invitation to one person through OrgBiz and reports the outcome to the request
 * listener, showing a toast on any failure.
 */
package com.nd.cloud.org.runnable;

import android.content.Context;
import android.widget.Toast;

import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgPeople;

/**
 * 重新邀请人员
 */
@SuppressWarnings("all")
public class ReInviteMember extends AbstractRequest<AbstractReq> {
    private final Context mContext;
    /**
     * Only the person id is read; run turns it into a string for the request.
     */
    private final OrgPeople mOrgPeople;

    public ReInviteMember(Context ctx, OrgPeople people, OnRequestFinishListener<AbstractReq> l) {
        super(l);
        this.mContext = ctx;
        this.mOrgPeople = people;
    }

    @Override
    public void run() {
        try {
            // The long person id is passed as text, for example 42 becomes "42".
            AbstractReq ret = OrgBiz.WInviteMember(String.valueOf(mOrgPeople.getPersonId()));
            // On a non-1 code, as on a thrown error, a toast is shown and the listener hears of
            // the failure.
            if (ret.getCode() == 1) {
                notifyRequestSuccess(ret);
            } else {
                GlobalToast.showToast(mContext, ret.getErrorMessage(), Toast.LENGTH_SHORT);
                notifyRequestFail(new RuntimeException(ret.getErrorMessage()));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            GlobalToast.showToast(mContext, t.getMessage(), Toast.LENGTH_SHORT);
            notifyRequestFail(t);
        }
    }
}
