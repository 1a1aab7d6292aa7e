/*
 * Runs one organization sync off the main thread on each start command. If a user is logged in and
 * their org_exinfo has a positive org_id, OrganizationIncrementCacheDao synchronizes that
 * organization. After that the service stops itself for that start id, whether the sync ran, was
 * skipped or failed.
 */
package com.nd.smartcan.accountclient.extend;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.dao.OrganizationIncrementCacheDao;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.commons.util.language.MapHelper;
import com.nd.smartcan.commons.util.logger.Logger;

/**
 * 机构增量同步：每次启动时在后台同步当前用户所在机构的节点与用户到本地表。
 */
public class OrgSyncService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // onStartCommand runs on the main thread, so the network work is handed to the network
        // executor.
        ExecutorsHelper.instance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (UCManager.getInstance().getCurrentUser() != null) {
                        User user = UCManager.getInstance().getCurrentUser().getUserInfo();
                        // A missing user or a missing, zero or negative org_id skips the sync, but
                        // the service still stops below.
                        long orgId = user == null ? 0 : MapHelper.getLongValueByKey(user.getOrgExInfo(), "org_id", 0);
                        if (orgId > 0) {
                            new OrganizationIncrementCacheDao().triggerSynchronize(orgId);
                        }
                    }
                } catch (Exception e) {
                    // Failures are only logged. Because of START_NOT_STICKY, the system does not
                    // restart the service to retry.
                    Logger.w("OrgSyncService", "sync: " + e.getMessage());
                }
                // stopSelf with this start id stops the service only if no newer start has
                // arrived, so overlapping starts each finish their own run.
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported.
        return null;
    }
}
