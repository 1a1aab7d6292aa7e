/*
 * Makes the current user leave the company, or forces the given person out of it, and reports the
 * result to the request listener.
 */
package com.nd.cloud.org.runnable;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.org.business.UserBiz;
import com.nd.cloud.org.entity.AbstractReq;

/**
 * 离开企业
 */
public class QuitCompany extends AbstractRequest<AbstractReq> {
    private final Context mContext;
    /**
     * A null or empty id makes the current user quit; any other id forces that person out.
     */
    private final String mPersonId;

    public QuitCompany(Context ctx, OnRequestFinishListener<AbstractReq> l) {
        this(ctx, null, l);
    }

    public QuitCompany(Context ctx, String personId, OnRequestFinishListener<AbstractReq> l) {
        super(l);
        this.mContext = ctx;
        this.mPersonId = personId;
    }

    @Override
    public void run() {
        try {
            AbstractReq ret;

            if (!TextUtils.isEmpty(mPersonId)) {
                ret = UserBiz.ForceQuitCompany(mPersonId);
            } else {
                ret = UserBiz.QuitCompany();
            }

            // Any returned result, whatever its code, is passed on as success, so the listener
            // reads the code itself.
            notifyRequestSuccess(ret);
        } catch (Throwable t) {
            t.printStackTrace();
            // A thrown error is both reported to the listener and shown as a toast with its
            // message.
            notifyRequestFail(t);
            GlobalToast.showToast(mContext, t.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
