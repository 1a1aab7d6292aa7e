/*
 * Deletes the given people by sending their person ids to OrgBiz.WDeleteMembers. Only response
 * code 1 counts as success: it triggers SyncOrg and then notifies the listener. Every failure,
 * whether an error code, an HttpException or any other Throwable, is shown only as a toast and
 * never reaches the listener's failure callback.
 */
package com.nd.cloud.org.runnable;

import android.content.Context;
import android.widget.Toast;

import com.nd.cloud.base.http.HttpException;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.org.R;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgPeople;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除成员
 */
public class DeleteMember extends AbstractRequest<AbstractReq> {

    private final Context mContext;
    private final List<OrgPeople> mOrgPeople;

    public DeleteMember(Context ctx, List<OrgPeople> people, OnRequestFinishListener<AbstractReq> listener) {
        super(listener);
        mContext = ctx;
        mOrgPeople = people;
    }

    @Override
    public void run() {
        try {
            AbstractReq ret = OrgBiz.WDeleteMembers(people2StrList(mOrgPeople));
            if (ret.getCode() == 1) {
                SyncOrg.getInstance().execute();// 同步
                notifyRequestSuccess(ret);
            } else {
                GlobalToast.showToast(mContext, ret.getErrorMessage(), Toast.LENGTH_SHORT);
            }
        } catch (HttpException e) {
            GlobalToast.showToast(mContext, e.getMessage(), Toast.LENGTH_SHORT);
        } catch (Throwable t) {
            t.printStackTrace();
            // Unknown errors show a generic formatted message with 0 filled in, not the
            // throwable's own text.
            GlobalToast.showToast(mContext, String.format(mContext.getString(R.string.co_base_error_unknown_fmt), 0), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Converts each person to a decimal id string in list order, e.g. ids 12 and 7 give ["12",
     * "7"]. A null list yields null and an empty list an empty one.
     */
    public static ArrayList<String> people2StrList(List<OrgPeople> objList){
        ArrayList<String> strList = null;
        if (objList == null) {
            strList = null;
        } else {
            strList = new ArrayList<>();
            for (OrgPeople obj : objList) {
                strList.add(String.valueOf(obj.getPersonId()));
            }
        }
        return strList;
    }
}
