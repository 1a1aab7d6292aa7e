/*
 * Keeps the set of user ids the current user follows, for quick lookups. The following list is
 * fetched page by page on an RxJava io thread, written as JSON to preferences, and then read back
 * into the in-memory id set. updateCache and deleteCache patch both copies after local follow
 * changes. loadData() also starts a main-thread handler loop that fetches the whole list again
 * every 12 hours.
 */
package com.nd.android.weiboui.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.android.weiboui.bean.MicroblogFriendshipUserExt;
import com.nd.android.weiboui.bean.MicroblogFriendshipUserExtList;
import com.nd.android.weiboui.business.serviceExt.ObjectExtOption;
import com.nd.android.weiboui.utils.common.JacksonUtil;
import com.nd.android.weiboui.utils.weibo.WeiboSpHelper;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public enum FriendshipUserManager {
    Instance;
    public static final String TAG = FriendshipUserManager.class.getName();
    private static final int PAGESIZE = 100;
    /**
     * 12 hours in milliseconds (43,200,000), used as the delay between fetches.
     */
    private final long EXPIREDTIME_MILLI = 12 * 60 * 60 * 1000;//失效的时间：12小时
    /**
     * Collects pages across the chain of getDataInBatches calls until the last page writes the
     * whole list and clears it.
     */
    private List<MicroblogFriendshipUserExt> mUserList= new ArrayList<MicroblogFriendshipUserExt>();
    private Context mContext = AppFactory.instance().getApplicationContext();
    /**
     * The fetch writes this set from the io thread while getFriendshipCache hands it out to
     * readers; the copy-on-write set lets iteration go on during such writes.
     */
    private Set<Long> mConcernList = new CopyOnWriteArraySet<>();

    public void loadData() {
        getDataInBatches(Long.MAX_VALUE, null);
        startTimer();
    }

    /**
     * Fetches once and calls back when the fetch ends or fails. Unlike loadData(), it starts no
     * timer.
     */
    public void loadData(OnGetDataListener onGetDataListener) {
        getDataInBatches(Long.MAX_VALUE, onGetDataListener);
    }


    public Set<Long> getFriendshipCache() {
        return mConcernList;
    }

    public void clearMemoryCache() {
        mConcernList.clear();
    }

    /**
     * Appends to the stored list by reading it, copying it and writing it back. A uid that is
     * already followed is ignored by the set but stored again in the list.
     */
    public void updateCache(long uid) {
        mConcernList.add(uid);
        MicroblogFriendshipUserExt userinfo = new MicroblogFriendshipUserExt();
        userinfo.setUid(uid);
        List<MicroblogFriendshipUserExt> tempList = new ArrayList<>();
        List<MicroblogFriendshipUserExt> templist = getFriendshipCacheSp();
        if (templist != null) {
            tempList.addAll(templist);
        }
        tempList.add(userinfo);
        String data = JacksonUtil.toJSon(tempList);
        WeiboSpHelper.saveStringPreference(mContext, "micro_friendship_userlist", true, data);
    }

    public void deleteCache(long uid) {
        mConcernList.remove(uid);
        List<MicroblogFriendshipUserExt> list = getFriendshipCacheSp();
        if (list == null) {
            return;
        }
        List<MicroblogFriendshipUserExt> tempList = new ArrayList<>();
        tempList.addAll(list);
        // Iterates a copy so entries can be removed from the original list during the loop. Every
        // entry with that uid is removed.
        for (MicroblogFriendshipUserExt info : tempList) {
            if (info.getUid() == uid) {
                list.remove(info);
            }
        }

        String data = JacksonUtil.toJSon(list);
        WeiboSpHelper.saveStringPreference(mContext, "micro_friendship_userlist", true, data);
    }


    public boolean hasCache() {
        List<MicroblogFriendshipUserExt> list = getFriendshipCacheSp();
        return list != null && list.size() != 0;
    }

    /**
     * 从SP中拿到User数组
     */
    private List<MicroblogFriendshipUserExt> getFriendshipCacheSp() {
        String dataStr = WeiboSpHelper.getStringPreference(mContext, "micro_friendship_userlist", true);
        List<MicroblogFriendshipUserExt> datas = JacksonUtil.readValue(dataStr, new TypeReference<List<MicroblogFriendshipUserExt>>() {
            @Override
            public Type getType() {
                return super.getType();
            }
        });
        return datas;
    }

    /**
     * 分批获取数据
     *
     * @param maxid 每批次返回的最小的fid，为获取下一批关注用户
     */
    private void getDataInBatches(long maxid, final OnGetDataListener onGetDataListener) {
        // The first page starts at maxid Long.MAX_VALUE. A full page of 100 chains another fetch
        // from the last item's fid, on its own io thread. For example, 250 follows take pages of
        // 100, 100 and 50, while exactly 200 need a third, empty page to end the chain.
        rx.Observable.create(new Observable.OnSubscribe<MicroblogFriendshipUserExtList>() {
            @Override
            public void call(Subscriber<? super MicroblogFriendshipUserExtList> subscriber) {
                long uid = GlobalSetting.getUid();
                long orgId = GlobalSetting.getVirtualOrgId();
                long virtualOrgId = GlobalSetting.getVirtualVOrgId();
                ObjectExtOption option = ObjectExtOption.buildRelationUserListOption();
                try {
                    MicroblogFriendshipUserExtList list = MicroblogManager.INSTANCE.getMicroblogFriendshipService().getFollowingList(uid, maxid, PAGESIZE, option, orgId, virtualOrgId);
                    mUserList.addAll(list.getItems());
                    if (list.getItems().size() == PAGESIZE) {
                        getDataInBatches(list.getItems().get(list.getItems().size() - 1).getFid(), onGetDataListener);
                    } else {
                        //最后一批数据
                        clearCache();
                        String data = JacksonUtil.toJSon(mUserList);
                        WeiboSpHelper.saveStringPreference(mContext, "micro_friendship_userlist", true, data);
                        mUserList.clear();
                        putSpdataToMemoery();
                        if (onGetDataListener != null) {
                            onGetDataListener.onGetData();
                        }
                    }
                } catch (DaoException e) {
                    // On failure the pages gathered so far are dropped and storage keeps its old
                    // list. The listener still fires, so it cannot tell success from failure.
                    e.printStackTrace();
                    mUserList.clear();
                    if (onGetDataListener != null) {
                        onGetDataListener.onGetData();
                    }
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * 将从SP中拿到的数据放到内存中
     */
    public void putSpdataToMemoery() {
        List<MicroblogFriendshipUserExt> datas = getFriendshipCacheSp();
        if (datas != null) {
            for (MicroblogFriendshipUserExt info : datas) {
                mConcernList.add(info.getUid());
            }
        }

    }

    private void clearCache() {
        WeiboSpHelper.saveStringPreference(mContext, "micro_friendship_userlist", true, "");
        mConcernList.clear();
    }

    private void startTimer() {
        // The first message posts a task for 12 hours later. That task fetches the list and sends
        // another message, so the cycle repeats for the life of the process.
        new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        getDataInBatches(Long.MAX_VALUE, null);
                        sendEmptyMessage(0);
                    }
                }, EXPIREDTIME_MILLI);
            }
        }.sendEmptyMessage(0);

    }

    public interface OnGetDataListener {
        void onGetData();
    }

}
