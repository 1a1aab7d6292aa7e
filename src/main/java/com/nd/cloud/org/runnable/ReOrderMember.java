/*
 * Moves one person to a new position relative to a target person, refreshes the org data on
 * success and reports the outcome to the request listener. It keeps no Context, so toasts use the
 * component's context.
 */
package com.nd.cloud.org.runnable;

import android.widget.Toast;

import com.nd.cloud.base.http.HttpException;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.R;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.AbstractReq;

/**
 * 重新排列人员
 */
@SuppressWarnings("all")
public class ReOrderMember extends AbstractRequest<AbstractReq> {
    private final long mPersonId;
    private final long mTargetId;

    public ReOrderMember(long personId, long targetId, OnRequestFinishListener<AbstractReq> l) {
        super(l);
        this.mPersonId = personId;
        this.mTargetId = targetId;
    }

    @Override
    public void run() {
        try {
            // Both ids go to the server as they are; this class does no local reordering.
            AbstractReq ret = OrgBiz.WReOrderMember(mPersonId, mTargetId);
            if (ret.getCode() == 1) {
                // The org sync runs before the listener hears of success.
                SyncOrg.getInstance().execute();
                notifyRequestSuccess(ret);
            } else {
                GlobalToast.showToast(CoOrgComponent.getInstance().getContext(), ret.getErrorMessage(), Toast.LENGTH_SHORT);
                notifyRequestFail(new RuntimeException(ret.getErrorMessage()));
            }
        } catch (HttpException e) {
            GlobalToast.showToast(CoOrgComponent.getInstance().getContext(), e.getMessage(), Toast.LENGTH_SHORT);
            notifyRequestFail(e);
        } catch (Throwable t) {
            t.printStackTrace();
            GlobalToast.showToast(CoOrgComponent.getInstance().getContext(),
                    String.format(CoOrgComponent.getInstance().getContext().getString(R.string.co_base_error_unknown_fmt), 0), Toast.LENGTH_SHORT);
            notifyRequestFail(t);
        }
    }
}
