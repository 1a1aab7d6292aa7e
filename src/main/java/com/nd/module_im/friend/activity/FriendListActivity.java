/*
 * Shows the current user's friends and opens a one-to-one chat when a row is tapped. Each time the
 * screen resumes, loading runs on the io scheduler, resolves each friend's display name through
 * the contact cache, and then refills two parallel lists, uids and names, on the main thread. The
 * RowAdapter reads the names list directly, and the click handler indexes both lists by position.
 * The add button opens the member picker with AddFriendAction, which adds the picked users and
 * closes the picker.
 */
package com.nd.module_im.friend.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.R;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.module_im.common.widget.RowAdapter;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.group.activity.SelectMemberActivity;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.friend.Friend;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 好友（页面 friend_list）：好友的显示名，点击开始单聊，“加好友”从选人界面加入
 */
public class FriendListActivity extends BaseIMCompatActivity {

    /**
     * 把选中的人加为好友
     */
    public static class AddFriendAction implements SelectMemberActivity.SelectAction {
        /**
         * Runs in the picker's context: activity is the picker, so on success it closes and
         * returns to this list, which reloads in onResume.
         */
        @Override
        public void onSelected(final Activity activity, final ArrayList<String> uids, ArrayList<String> gids) {
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    try {
                        // Adds users one at a time; the first exception stops the loop, so earlier
                        // users stay added and later ones are skipped, and the failure toast shows
                        // while the picker stays open. An empty uids list succeeds at once.
                        for (String uid : uids) {
                            _IMManager.instance.getMyFriends().addFriend(uid, "");
                        }
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean added) {
                            activity.finish();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            android.widget.Toast.makeText(activity, R.string.im_chat_add_friend_failed,
                                    android.widget.Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Parallel lists: index i of mUids and of mNames describe the same friend, and mNames is the
     * adapter's backing list, so both are edited in place rather than replaced.
     */
    private final List<String> mUids = new ArrayList<String>();
    private final List<String> mNames = new ArrayList<String>();
    private RowAdapter mAdapter;
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_friend_list);
        ListView list = (ListView) findViewById(R.id.lv_friends);
        mAdapter = new RowAdapter(this, mNames, false, new RowAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                ActivityUtil.goChatActivity(FriendListActivity.this, mUids.get(position), null, mNames.get(position), false);
            }
        });
        list.setAdapter(mAdapter);
        list.setEmptyView(findViewById(R.id.tv_friends_empty));
        findViewById(R.id.btn_friend_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SelectMemberActivity.getIntent(FriendListActivity.this, new ArrayList<String>(mUids),
                        new AddFriendAction(), Integer.MAX_VALUE, null, getString(R.string.im_chat_add_friend), true, false));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so friends added in the picker show up on return.
        load();
    }

    private void load() {
        // Cancels an earlier load that is still running, so an older result cannot arrive after a
        // newer one and overwrite it.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = Observable.create(new Observable.OnSubscribe<List<String[]>>() {
            @Override
            public void call(Subscriber<? super List<String[]>> subscriber) {
                List<Friend> friends = _IMManager.instance.getMyFriends().getFriendListByPage(-1L, 0, -1).getList();
                List<String[]> rows = new ArrayList<String[]>();
                // A null list from the friend service is treated as empty, which leaves the list
                // empty and shows the empty view.
                for (Friend friend : friends == null ? new ArrayList<Friend>() : friends) {
                    // Blocks this io thread until the name stream completes, then takes its last
                    // item, the most complete name available; friends are handled one after
                    // another, so a long list loads in sequence.
                    CharSequence name = ContactCacheManagerProxy.getInstance()
                            .getDisplayName(ContactCacheType.FRIEND, friend.getUserId()).toBlocking().last();
                    // Each row pairs a uid with its name, so the main thread can refill both lists
                    // together.
                    rows.add(new String[]{friend.getUserId(), String.valueOf(name)});
                }
                subscriber.onNext(rows);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String[]>>() {
                    @Override
                    public void call(List<String[]> rows) {
                        // Clears and refills both lists before a single notify, keeping them the
                        // same length and in step for the click handler.
                        mUids.clear();
                        mNames.clear();
                        for (String[] row : rows) {
                            mUids.add(row[0]);
                            mNames.add(row[1]);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the previous rows stay on screen, and the error is only
                        // printed.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending load from touching the adapter after the activity is gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
