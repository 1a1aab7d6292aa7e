/*
 * Singleton runnable that syncs departments and then people for the current company. run is the
 * queued path and honours a one-shot cancel flag; execute is synchronized, so concurrent callers
 * wait rather than overlap.
 */
package com.nd.cloud.org.runnable;

import com.nd.cloud.org.CurrentPeopleInfo;
import com.nd.cloud.org.business.OrgLogic;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 把服务端组织机构的改动（部门、人员）增量同步到本地副本。同一时刻只有一次同步。
 */
public class SyncOrg implements Runnable {

    private static final SyncOrg INSTANCE = new SyncOrg();

    /**
     * volatile, so a cancel set from another thread is seen by the queued run.
     */
    private volatile boolean mCancelNext;

    private SyncOrg() {
    }

    public static SyncOrg getInstance() {
        return INSTANCE;
    }

    /**
     * 后台排队的同步：若其间取消了（退出登录），跳过这一次。
     */
    @Override
    public void run() {
        if (mCancelNext) {
            mCancelNext = false;
            return;
        }
        execute();
    }

    /**
     * 在当前线程同步；没有企业时不做。失败只记录。
     */
    public synchronized void execute() {
        // A direct execute also clears any pending cancel.
        mCancelNext = false;
        long companyId = CurrentPeopleInfo.getInstance(AppFactory.instance().getApplicationContext()).getCompanyId();
        if (companyId == 0) {
            return;
        }
        try {
            // Departments come first; an exception here skips the people sync.
            OrgLogic.syncDepartment(companyId);
            OrgLogic.syncPeople(companyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消已排队而未开始的同步（到再次登录为止）。
     */
    public void cancelNextSync() {
        mCancelNext = true;
    }

    /**
     * 登录后清除退出登录时的取消，之后排队的同步照常进行。
     */
    public void resumeSync() {
        mCancelNext = false;
    }
}
