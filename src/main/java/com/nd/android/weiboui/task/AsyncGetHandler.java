/*
 * Turns follow-up fetch requests into messages on the main looper, then starts a
 * ListAsyncGetInfoTask for each one in the shared pool. Each send method copies its id list and
 * records the token together with its object type. Later changes to the caller's list therefore do
 * not affect a request already sent. All results go to the one callback given at construction.
 */
package com.nd.android.weiboui.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nd.android.weiboui.business.serviceExt.ObjectExtOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 在后台取到列表后，补取其中的用户、计数、收藏状态：请求可从任何线程发出，在主线程开始补取任务，
 * 结果交给 IGetInfoResult。
 */
public class AsyncGetHandler extends Handler {

    private final ListAsyncGetInfoTask.IGetInfoResult mCallback;

    /**
     * 一次补取：类型（ListAsyncGetInfoTask 的 TASK_*）、参数（id 列表）、计数的对象类型与来源标记。
     */
    public static class AsyncRequestInfo {
        public int requestType;
        public Object paramObject;
        public String objectType;
        public AsyncRequestToken requestToken;
    }

    public AsyncGetHandler(ListAsyncGetInfoTask.IGetInfoResult callback) {
        // Bound to the main looper, so tasks are started from the main thread whichever thread
        // called send.
        super(Looper.getMainLooper());
        mCallback = callback;
    }

    public void sendMessageToGetUser(AsyncRequestToken token, ObjectExtOption option) {
        // Copied so the task works on the ids as they were when the request was made.
        send(ListAsyncGetInfoTask.TASK_GET_USER, new ArrayList<Long>(option.getUidList()), token);
    }

    public void sendMessageToGetCounterList(AsyncRequestToken token, ObjectExtOption option) {
        send(ListAsyncGetInfoTask.TASK_GET_COUNTER, new ArrayList<String>(option.getMicroblogIdList()), token);
    }

    /**
     * @param ids 对象 id，对象类型取 token.objectType
     */
    public void sendMessageToGetCounterList(AsyncRequestToken token, List<String> ids) {
        send(ListAsyncGetInfoTask.TASK_GET_COUNTER, new ArrayList<String>(ids), token);
    }

    public void sendMessageToGetFavCounterList(AsyncRequestToken token, ObjectExtOption option) {
        send(ListAsyncGetInfoTask.TASK_GET_FAV_COUNTER, new ArrayList<String>(option.getMicroblogIdList()), token);
    }

    /**
     * The message what equals the request type, and the object type is read from the token, so the
     * token must not be null.
     */
    private void send(int type, Object param, AsyncRequestToken token) {
        AsyncRequestInfo info = new AsyncRequestInfo();
        info.requestType = type;
        info.paramObject = param;
        info.objectType = token.objectType;
        info.requestToken = token;
        sendMessage(obtainMessage(type, info));
    }

    @Override
    public void handleMessage(Message msg) {
        // A new task for every message, since an AsyncTask instance can run only once.
        WbAsyncTask.executeOnExecutor(new ListAsyncGetInfoTask(mCallback), (AsyncRequestInfo) msg.obj);
    }
}
