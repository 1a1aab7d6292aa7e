/*
 * Fetches company details through CompanyBiz.GetCompanyInfo and stores them in the current
 * organization's JsonDiskCache under KEY_COMPANY, then reports success. A failure is both shown as
 * a toast and reported to the listener.
 */
package com.nd.cloud.org.runnable;

import android.content.Context;
import android.widget.Toast;

import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.JsonDiskCache;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.business.CompanyBiz;
import com.nd.cloud.org.entity.OrgCompany;

/**
 * 获取公司信息
 */
public class QueryCompany extends AbstractRequest<OrgCompany> {

    private final long mCompanyId;
    private final Context mContext;

    /**
     * Cache key under which run() stores the company; readers of that cache must use the same key.
     */
    public static final String KEY_COMPANY = "QueryCompany";

    public QueryCompany(Context ctx, long comId, OnRequestFinishListener<OrgCompany> listener) {
        super(listener);
        this.mContext = ctx;
        mCompanyId = comId;
    }

    @Override
    public void run() {
        try {
            OrgCompany company = CompanyBiz.GetCompanyInfo(mCompanyId);
            // Written before notifying, so if the cache write throws, the call becomes a failure
            // even though the fetch succeeded.
            JsonDiskCache.getInstance(mContext, CoOrgComponent.getInstance().getOrganizationId()).put(KEY_COMPANY, company);
            notifyRequestSuccess(company);
        } catch (Throwable t) {
            t.printStackTrace();
            GlobalToast.showToast(mContext, t.getMessage(), Toast.LENGTH_SHORT);
            notifyRequestFail(t);
        }
    }
}
