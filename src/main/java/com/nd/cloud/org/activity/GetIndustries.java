/*
 * Loads the sub-industries of one parent industry id in the background. It first checks a
 * SparseArray cache shared with the caller; on a miss it fetches through OrgBiz and stores
 * successful results in that cache. cancel() may be called from another thread. The volatile flag
 * is checked before starting and again after the fetch, so a cancelled request sends no callback,
 * though data it already fetched stays cached.
 */
package com.nd.cloud.org.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.nd.cloud.base.http.HttpException;
import com.nd.cloud.org.runnable.AbstractRequest;
import com.nd.cloud.org.runnable.OnRequestFinishListener;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.CompanyIndustry;
import com.nd.cloud.org.entity.ReqIndustry;
import com.nd.cloudoffice.cloudorg_sdk.R;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

class GetIndustries extends AbstractRequest<List<CompanyIndustry>> {

	GetIndustries(Context ctx, int parentIndustryId,
				  SparseArray<List<CompanyIndustry>> cachedList,
				  OnRequestFinishListener<List<CompanyIndustry>> successListener) {
		super(successListener);
		mContext = ctx;
		mParentIndustryId = parentIndustryId;
		mMinorIndustryCache = cachedList;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	private final Context mContext;
	private final int mParentIndustryId;
	private final SparseArray<List<CompanyIndustry>> mMinorIndustryCache;

	/**
	 * 是否取消获取<br/>
	 * 如果需要取消此标记需要设置为true
	 */
	private volatile boolean mCancel;
	void cancel(){
		mCancel = true;
	}

	@Override
	public void run() {
		try {
			if (mCancel) {// 开始相应取消
				return;
			}

			// A cached list for this parent id is delivered at once, with no network call.
			if(mMinorIndustryCache.get(mParentIndustryId) != null){
				notifyRequestSuccess(mMinorIndustryCache.get(mParentIndustryId));
				return;
			}

			ReqIndustry resp = OrgBiz.WGetIndustryList(mParentIndustryId);
			// A response code of 1 counts as success, and only then is the result cached.
			if(resp.getCode() == 1){
				mMinorIndustryCache.put(mParentIndustryId, resp.getData());
			}

			if (mCancel) {
				return;
			}

			if (resp.getCode() == 1) {
				notifyRequestSuccess(resp.getData());
			} else {
				// Uses the generic failure string when the server returns an empty error message.
				notifyRequestFail(new HttpException(TextUtils.isEmpty(resp.getErrorMessage()) ?
						mContext.getString(R.string.co_org_req_tip_fail) : resp.getErrorMessage()));
			}
		} catch (Exception e) {
			// Any exception during the fetch, including one from a null response, is reported as a
			// failure instead of escaping the thread.
			e.printStackTrace();
			notifyRequestFail(e);
		}
	}
}
