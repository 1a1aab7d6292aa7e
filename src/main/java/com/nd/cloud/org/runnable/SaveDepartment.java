/*
 * Saves a department through OrgBiz on whatever thread runs this task, then reports back to an
 * activity it holds only weakly. On success (code 1) it starts SyncOrg, puts the department into
 * the activity's own intent under "org_people" and, if the finish flag is set, returns that intent
 * as RESULT_OK and closes the activity. A non-success code shows the returned error message as a
 * toast. Any throwable is printed and its message is toasted.
 */
package com.nd.cloud.org.runnable;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgDepartment;

import java.lang.ref.WeakReference;

public class SaveDepartment implements Runnable {

    /**
     * The weak reference lets the activity be collected while the save runs; if it is gone by the
     * time the result arrives, the result is dropped without feedback.
     */
    private final WeakReference<Activity> mActivity;
    private final OrgDepartment mOrgDepartment;
    private final boolean mFinish;

    public SaveDepartment(final Activity act, final OrgDepartment orgDepartment) {
        // The two-argument form finishes the activity after a successful save.
        this(act, orgDepartment, true);
    }

    public SaveDepartment(final Activity act, final OrgDepartment orgDepartment, final boolean finish) {
        mActivity = new WeakReference<Activity>(act);
        mOrgDepartment = orgDepartment;
        mFinish = finish;
    }

    @Override
    public void run() {
        try {
            AbstractReq ret = OrgBiz.WSaveOrgDepartment(mOrgDepartment);
            Activity act = mActivity.get();
            if (act != null) {
                // Only 1 counts as success; every other code shows the server's error message
                // instead.
                if (ret.getCode() == 1) {
                    SyncOrg.getInstance().execute();
                    Intent data = act.getIntent();
                    data.putExtra("org_people", mOrgDepartment);
                    // With mFinish false, the extra is still written into the activity's intent,
                    // but no result is set and the activity stays open.
                    if (mFinish) {
                        act.setResult(Activity.RESULT_OK, data);
                        act.finish();
                    }
                } else {
                    GlobalToast.showToast(act.getApplicationContext(), ret.getErrorMessage(), Toast.LENGTH_SHORT);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Activity act = mActivity.get();
            if (act != null) {
                GlobalToast.showToast(act.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }

}
