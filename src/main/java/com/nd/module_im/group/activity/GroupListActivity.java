/*
 * Shows the groups the current user belongs to and opens a group chat on tap. On creation it syncs
 * groups with the server on an io thread and reads the local group table. On the main thread it
 * then refills two index-aligned lists: Group objects for click handling and names for the
 * adapter. The subscription is kept so onDestroy can cancel delivery.
 */
package com.nd.module_im.group.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.nd.module_im.R;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.module_im.common.widget.RowAdapter;
import com.nd.module_im.im.fragment.ChatFragment_Group;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.MyGroups;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的群：与群服务同步后列出，点击进入群聊
 */
public class GroupListActivity extends BaseIMCompatActivity {

    /**
     * Same order as mNames, so a row position indexes both lists.
     */
    private final List<Group> mGroups = new ArrayList<Group>();
    private final List<String> mNames = new ArrayList<String>();
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_group_list);
        ListView list = (ListView) findViewById(R.id.lv_groups);
        final RowAdapter adapter = new RowAdapter(this, mNames, false, new RowAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                // The position comes from mNames and is valid only because both lists are refilled
                // together in the success callback.
                Group group = mGroups.get(position);
                startActivity(ActivityUtil.getChatIntent(GroupListActivity.this, String.valueOf(group.getGid()),
                        group.getGroupName(), null, ChatFragment_Group.class));
            }
        });
        list.setAdapter(adapter);
        // The empty view stays visible when sync fails, since the error path only prints the trace
        // and never fills the lists.
        list.setEmptyView(findViewById(R.id.tv_groups_empty));
        mSubscription = Observable.create(new Observable.OnSubscribe<List<Group>>() {
            @Override
            public void call(Subscriber<? super List<Group>> subscriber) {
                // Sync runs before the read so the list reflects the server; if syncGroups throws,
                // the error callback receives it and nothing is listed.
                MyGroups.getInstance().syncGroups();
                subscriber.onNext(MyGroups.getInstance().getAllGroupDb());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Group>>() {
                    @Override
                    public void call(List<Group> groups) {
                        // Cleared and refilled on the main thread, where the adapter reads these
                        // lists.
                        mGroups.clear();
                        mGroups.addAll(groups);
                        mNames.clear();
                        for (Group group : groups) {
                            mNames.add(group.getGroupName());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the result from reaching an adapter whose activity is gone.
        mSubscription.unsubscribe();
    }
}
