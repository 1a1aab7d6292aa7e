/*
 * Looks up the current company id and calls PeopleDao.getUcIdByPId for the stored person id,
 * discarding the result; any exception is only printed.
 */
package com.nd.cloud.org.runnable;

import com.nd.cloud.org.CurrentPeopleInfo;
import com.nd.cloud.org.dao.PeopleDao;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 通过人员id获取人员的uid
 */
public class CachePidUcIdMap implements Runnable {

    private final long mPId;

    CachePidUcIdMap(long pid) {
        mPId = pid;
    }

    @Override
    public void run() {
        try {
            long cId = CurrentPeopleInfo.getInstance(AppFactory.instance().getApplicationContext()).getCompanyId();
            PeopleDao.getUcIdByPId(cId, mPId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
