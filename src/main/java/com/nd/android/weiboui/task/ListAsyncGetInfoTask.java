/*
 * Runs one batch lookup, chosen by the request's type, on a worker thread and stores the result in
 * public fields. It then passes the task itself to the IGetInfoResult callback on the UI thread.
 * Callers read asyncRequestInfo to see which request finished, and userMap, counterList or
 * favoriteMap for its data. Fields that belong to other request types keep their starting values.
 */
package com.nd.android.weiboui.task;

import android.text.TextUtils;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounterList;
import com.nd.android.weiboui.bean.FavoriteInfo;
import com.nd.android.weiboui.bean.MicroblogUser;
import com.nd.android.weiboui.business.serviceExt.ObjectExtProxy;
import com.nd.android.weiboui.business.serviceExt.UserExt;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.weibo.CallOtherBridge;
import com.nd.weibo.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;

public class ListAsyncGetInfoTask<T> extends WbAsyncTask<AsyncGetHandler.AsyncRequestInfo, Void, Void>{
	
	public static final int TASK_GET_USER = 0;
	public static final int TASK_GET_COUNTER = 1;
    public static final int TASK_GET_FAV_COUNTER = 2;
	
	/**
	 * Both start as empty maps and are replaced only by their own request type, so other types and
	 * guest-mode favourite lookups leave them as they are.
	 */
	public HashMap<Long, MicroblogUser> userMap = new HashMap<Long, MicroblogUser>();
	public HashMap<String, FavoriteInfo> favoriteMap = new HashMap<String, FavoriteInfo>();
	
	public AsyncGetHandler.AsyncRequestInfo asyncRequestInfo;
	/**
	 * Stays null unless a TASK_GET_COUNTER request ran.
	 */
	public CmtIrtObjectCounterList counterList;
	
	private IGetInfoResult mCallback;

    public ListAsyncGetInfoTask(IGetInfoResult result){
        super(null);
        mCallback = result;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
	
    @SuppressWarnings("unchecked")
	@Override
    protected Void doInBackground(AsyncGetHandler.AsyncRequestInfo... params) {
    	// Only the first request is handled. paramObject must be an ArrayList whose element type
    	// fits the request: Long uids for users, String ids for counters and favourites.
    	asyncRequestInfo = params[0];
    	switch (asyncRequestInfo.requestType) {
		case TASK_GET_USER:
			@SuppressWarnings("rawtypes")
			ArrayList<Long> uidList = (ArrayList)asyncRequestInfo.paramObject;
			userMap = UserExt.getMicroblogUserListFromNet(uidList);
			break;
		case TASK_GET_COUNTER:
			@SuppressWarnings("rawtypes")
			ArrayList<String> objectList = (ArrayList)asyncRequestInfo.paramObject;
			// With no object type the ids are treated as microblogs; otherwise counters are
			// fetched for the given object type.
			if (TextUtils.isEmpty(asyncRequestInfo.objectType)) {
				counterList = ObjectExtProxy.getMicroblogInfoListCounterById(objectList);
			} else {
				counterList = ObjectExtProxy.getObjectListCounterById(objectList, asyncRequestInfo.objectType);
			}
			break;
		case TASK_GET_FAV_COUNTER:
			// Guest mode skips the favourite lookup and leaves favoriteMap as it was.
			if(!GlobalSetting.isGuestMode()){
				@SuppressWarnings("rawtypes")
				ArrayList<String> fids = (ArrayList)asyncRequestInfo.paramObject;
				favoriteMap = CallOtherBridge.getFavoriteInfoList(fids);
			}
			break;
		default:
			break;
		}
    	
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if(mCallback != null){
            // Runs on the UI thread after doInBackground for every request type, unknown ones
            // included.
            mCallback.onGetInfoResult(this);
        }
    }
    
    public interface IGetInfoResult{
        void onGetInfoResult(ListAsyncGetInfoTask task);
    }
}
