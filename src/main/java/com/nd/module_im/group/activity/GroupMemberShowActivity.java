/*
 * Lists the members of one group and opens a member's profile on tap. On an io thread it refreshes
 * the member list from the server and reads the locally stored members. It then resolves each
 * display name through the contact cache into uri/name pairs. The main thread splits these pairs
 * into two position-aligned lists, sets the title to the member count and refreshes the adapter.
 */
package com.nd.module_im.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.R;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.common.widget.RowAdapter;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupMember;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 群成员列表：从群服务更新后显示各成员的名称，点击打开其主页
 */
public class GroupMemberShowActivity extends BaseIMCompatActivity {

    private static final String KEY_GID = "gid";

    /**
     * Member uris aligned with mNames by position, so a row click finds the right member.
     */
    private final List<String> mUris = new ArrayList<String>();
    private final List<String> mNames = new ArrayList<String>();
    private Subscription mSubscription;

    public static void startActivity(Activity activity, long gid) {
        Intent intent = new Intent(activity, GroupMemberShowActivity.class);
        intent.putExtra(KEY_GID, gid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_group_members);
        // A missing extra yields gid 0, which with no matching local group leads to an empty list.
        final long gid = getIntent().getLongExtra(KEY_GID, 0);
        ListView list = (ListView) findViewById(R.id.lv_group_members);
        final RowAdapter adapter = new RowAdapter(this, mNames, false, new RowAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                AvatarManger.instance.clickAvatar(MessageEntity.PERSON, mUris.get(position), GroupMemberShowActivity.this);
            }
        });
        list.setAdapter(adapter);
        mSubscription = Observable.create(new Observable.OnSubscribe<List<String[]>>() {
            @Override
            public void call(Subscriber<? super List<String[]>> subscriber) {
                // A failed refresh is only printed, so the screen still shows whatever members are
                // stored locally.
                try {
                    MyGroups.getInstance().updateGroupMember(gid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Group group = MyGroups.getInstance().getLocalGroupByGid(gid);
                List<String[]> members = new ArrayList<String[]>();
                List<GroupMember> all;
                try {
                    // A group that is not in the local store is shown as zero members instead of
                    // as an error.
                    all = group == null ? new ArrayList<GroupMember>() : group.getMembersAllFromDb();
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
                for (GroupMember member : all) {
                    // toBlocking().last() waits on the io thread for the final name the cache
                    // emits, one member after another.
                    CharSequence name = ContactCacheManagerProxy.getInstance()
                            .getDisplayName(ContactCacheType.USER, member.getUri()).toBlocking().last();
                    // String.valueOf turns a null name into the text "null" instead of failing.
                    members.add(new String[]{member.getUri(), String.valueOf(name)});
                }
                subscriber.onNext(members);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String[]>>() {
                    @Override
                    public void call(List<String[]> members) {
                        mUris.clear();
                        mNames.clear();
                        for (String[] member : members) {
                            mUris.add(member[0]);
                            mNames.add(member[1]);
                        }
                        // The count is the number of pairs received; for example, 12 pairs fill
                        // the title string with 12.
                        setTitle(getString(R.string.im_chat_member_count, members.size()));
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
        // Unsubscribing stops the io work's result from reaching the destroyed screen.
        mSubscription.unsubscribe();
    }
}
