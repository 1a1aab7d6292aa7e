/*
 * Loads the child areas of a parent area id through AreaBiz.GetAreasByPID. Calling cancel() before
 * or during the query drops the success callback, but failures are still reported.
 */
package com.nd.cloud.org.runnable;

import com.nd.cloud.org.business.AreaBiz;
import com.nd.cloud.org.entity.Area;

import java.util.List;

/**
 * 按上级id查询地区
 */
public class GetAreaByPId extends AbstractRequest<List<Area>> {

    private final int mPid;
    private boolean mCancel;

    public GetAreaByPId(OnRequestFinishListener<List<Area>> listener, int pid) {
        super(listener);
        mPid = pid;
    }

    public void cancel() {
        mCancel = true;
    }

    @Override
    public void run() {
        try {
            if (!mCancel) {
                List< Area> ret = AreaBiz.GetAreasByPID(mPid);
                if (!mCancel) {
                    notifyRequestSuccess(ret);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyRequestFail(e);
        }
    }
}
