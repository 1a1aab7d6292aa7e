/*
 * Transfers the company's admin role to another person and reports the outcome to the request
 * listener. No toast is shown here, so the listener shows any message.
 */
package com.nd.cloud.org.runnable;

import android.text.TextUtils;

import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.R;
import com.nd.cloud.org.business.CompanyBiz;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgCompany;
import com.nd.cloud.org.entity.OrgPeople;

/**
 * 更改管理员
 */
public class ReplaceAdmin extends AbstractRequest<AbstractReq> {
    private OrgCompany mOrgCompany;

    private OrgPeople mNewAdmin;

    public ReplaceAdmin(OrgCompany company, OrgPeople newAdmin, OnRequestFinishListener<AbstractReq> l) {
        super(l);
        this.mOrgCompany = company;
        this.mNewAdmin = newAdmin;
    }

    @Override
    public void run() {
        try {
            // The request carries the company id, the new admin's person id and the current user's
            // person id from CoOrgComponent.
            AbstractReq ret = CompanyBiz.ReplaceComAdmin(mOrgCompany.getComId(), mNewAdmin.getPersonId(), CoOrgComponent.getInstance().getPersonId());
            if (ret.getCode() == 1) {
                notifyRequestSuccess(ret);
            } else {
                // An empty server message is replaced by the generic fetch-failure string, so the
                // failure always carries text.
                boolean b = TextUtils.isEmpty(ret.getErrorMessage());
                String s = b ? CoOrgComponent.getInstance().getContext().getString(R.string.co_org_req_tip_fail_get) : ret.getErrorMessage();
                notifyRequestFail(new RuntimeException(s));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            notifyRequestFail(t);
        }
    }
}
