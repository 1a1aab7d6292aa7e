/*
 * Collects the ids of the departments that DepartmentDao.queryDepartmentsWithPId returns for the
 * current company and person, expands them through OrgLogic.queryChildDepartmentIds, and stores
 * the set in CurrentPeopleInfo.
 */
package com.nd.cloud.org.runnable;

import com.nd.cloud.org.CurrentPeopleInfo;
import com.nd.cloud.org.business.OrgLogic;
import com.nd.cloud.org.dao.DepartmentDao;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 从本地副本算出当前用户负责的部门及其全部下级部门，存入 CurrentPeopleInfo。
 */
public class CalcMgrDepartment implements Runnable {

    @Override
    public void run() {
        CurrentPeopleInfo info = CurrentPeopleInfo.getInstance(AppFactory.instance().getApplicationContext());
        try {
            List<Long> ids = new ArrayList<Long>();
            for (OrgDepartment dep : DepartmentDao.queryDepartmentsWithPId(info.getCompanyId(), info.getPersonId())) {
                ids.add(dep.getDepId());
            }
            // An empty result skips the child query and stores an empty set.
            info.setManageDepartmentIds(new HashSet<Long>(ids.isEmpty() ? ids
                    : OrgLogic.queryChildDepartmentIds(info.getCompanyId(), ids)));
        } catch (Exception e) {
            // The setter runs only after both queries succeed, so a failure leaves the previous
            // set as it was.
            e.printStackTrace();
        }
    }
}
