/*
 * Makes a person the company's principal by posting to the HR API and, on success, refreshes the
 * org data. companyCharge builds and sends the request and can be called on its own. run calls it
 * and, while the activity still exists, either starts the sync or shows the server or exception
 * message.
 */
package com.nd.cloud.org.runnable;

import android.app.Activity;
import android.widget.Toast;

import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.org.entity.AbstractReq;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 设置企业负责人
 */
public class SaveCompanyPrincipal implements Runnable {
    /**
     * Held weakly so a pending request does not keep the activity alive; once it is collected, run
     * drops the result.
     */
    private final WeakReference<Activity> mActivity;
    private final long mPersonId;

    public SaveCompanyPrincipal(Activity act, long personId) {
        this.mActivity = new WeakReference<>(act);
        this.mPersonId = personId;
    }

    public static AbstractReq companyCharge(long personId) throws IOException {
        String url = String.format("%s/hr/api/org/companycharge/%s",
                GlobalVariables.getDomainHost().replaceFirst("://", "://j."), personId);
        // The POST has a null body; the person id travels only in the path.
        AbstractReq ret = JsonHttpClient.getInstance().post(url, null, AbstractReq.class);
        return ret;
    }

    @Override
    public void run() {
        Activity act;
        try {
            AbstractReq ret = companyCharge(mPersonId);
            act = mActivity.get();
            // When the activity is gone, the result is dropped: no sync runs and no toast is
            // shown.
            if (act != null) {
                if (ret.getCode() == 1) {
                    // A success code triggers the org sync, and nothing is shown to the user.
                    SyncOrg.getInstance().execute();
                } else {
                    GlobalToast.showToast(act.getApplicationContext(), ret.getErrorMessage(), Toast.LENGTH_SHORT);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            act = mActivity.get();
            if (act != null) {
                GlobalToast.showToast(act.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }
}
