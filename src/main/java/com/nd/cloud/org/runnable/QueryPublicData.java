/*
 * Fetches industries with scales, then job titles, from OrgBiz and stores each in PublicDataStore
 * only when its response code is 1.
 */
package com.nd.cloud.org.runnable;

import android.content.Context;

import com.nd.cloud.org.PublicDataStore;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.ReqIndustryAndScale;
import com.nd.cloud.org.entity.ReqJobList;

/**
 * 取公共数据（行业、企业规模、职务）放入 PublicDataStore。
 */
public class QueryPublicData implements Runnable {

    private final Context mContext;

    public QueryPublicData(Context ctx) {
        mContext = ctx;
    }

    @Override
    public void run() {
        try {
            ReqIndustryAndScale ret = OrgBiz.WGetIndustryScale();
            // Null Data is skipped as well, because both lists are read from it.
            if (ret != null && ret.getCode() == 1 && ret.getData() != null) {
                PublicDataStore.getInstance().setIndustryAndScale(ret.getData().getIndustrys(), ret.getData().getScales());
            }
            ReqJobList jobs = OrgBiz.WGetOrgZwList();
            if (jobs != null && jobs.getCode() == 1) {
                PublicDataStore.getInstance().setPeopleJobs(jobs.getData());
            }
        } catch (Exception e) {
            // An exception in the first call also skips the job-title fetch.
            e.printStackTrace();
        }
    }
}
