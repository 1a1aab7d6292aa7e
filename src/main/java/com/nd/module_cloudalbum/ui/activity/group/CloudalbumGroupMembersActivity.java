/*
 * Lists a group's members, read through `ImGroupUtil` from the IM component, and opens a member's
 * albums when one is tapped. The group id arrives as the owner uri. `onRefresh` parses it as a
 * number and loads the members through RxUtil's scheduling transformer. It then refills `mMembers`
 * in place, and the adapter holds that same list. A tap forwards the group id and the tapped
 * member's uid to `CloudalbumGroupMemberAlbumsActivity`.
 */
package com.nd.module_cloudalbum.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.group.GroupMember;
import com.nd.module_cloudalbum.ui.activity.abs.CloudalbumAnalyzeActivity;
import com.nd.module_cloudalbum.ui.adapter.group.GroupMemberListAdapter;
import com.nd.module_cloudalbum.ui.util.ImGroupUtil;
import com.nd.module_cloudalbum.ui.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 群相册：群成员（从 IM 组件取），点成员看他在群里的相册。
 */
public class CloudalbumGroupMembersActivity extends CloudalbumAnalyzeActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Owner type for group albums, also used by `CloudalbumGroupMemberAlbumsActivity` when it
     * builds its `AlbumOwner`.
     */
    public static final String OWNER_TYPE_GROUP = "GROUP";

    private final List<GroupMember> mMembers = new ArrayList<>();
    private GroupMemberListAdapter mAdapter;
    private SwipeRefreshLayout mSwipeLayout;
    private TextView mEmptyTips;
    private Subscription mSubscription;

    /**
     * The gid must be a decimal number string: `onRefresh` runs `Long.parseLong` on it. For
     * example, "1024" becomes 1024L, and a non-numeric value throws `NumberFormatException` while
     * `onCreate` is still running.
     */
    public static void launch(Context context, String gid) {
        Intent intent = new Intent(context, CloudalbumGroupMembersActivity.class);
        intent.putExtra(KEY_OWNER_URI, gid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloudalbum_activity_org);
        mOwnerUri = getIntent().getStringExtra(KEY_OWNER_URI);
        mOwnerType = OWNER_TYPE_GROUP;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.cloudalbum_group_album);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mEmptyTips = (TextView) findViewById(R.id.tv_empty_tips);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_albums);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupMemberListAdapter(this, mMembers);
        mAdapter.setOnItemClickListener(new GroupMemberListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GroupMemberListAdapter.ViewHolder viewHolder, int position, Object fetchTag) {
                // The member comes from the tag, not from the position. Any other tag, including
                // null, makes the tap do nothing.
                if (fetchTag instanceof GroupMember) {
                    CloudalbumGroupMemberAlbumsActivity.launch(CloudalbumGroupMembersActivity.this, mOwnerUri,
                            ((GroupMember) fetchTag).getUid());
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Parsed on the calling thread before the Observable is built, so a bad id fails here and
        // not in `onError`.
        final long gid = Long.parseLong(mOwnerUri);
        mSubscription = Observable.create(new Observable.OnSubscribe<List<GroupMember>>() {
            @Override
            public void call(Subscriber<? super List<GroupMember>> subscriber) {
                // A null from the IM lookup is turned into an empty list, so `onNext` never
                // receives null and the empty tip is shown.
                List<GroupMember> members = ImGroupUtil.getGroupMembersFromIM(getApplicationContext(), gid);
                subscriber.onNext(members == null ? new ArrayList<GroupMember>() : members);
                subscriber.onCompleted();
            }
        }).compose(RxUtil.<List<GroupMember>>subscribeOnNewThreadAndObserveOnAndroidMainThread()).subscribe(new Subscriber<List<GroupMember>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors only stop the spinner; the previous member list stays and no message
                // appears.
                mSwipeLayout.setRefreshing(false);
            }

            @Override
            public void onNext(List<GroupMember> members) {
                mSwipeLayout.setRefreshing(false);
                mMembers.clear();
                mMembers.addAll(members);
                mAdapter.notifyDataSetChanged();
                mEmptyTips.setVisibility(mMembers.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Unsubscribe comes first so a pending result is not delivered to the adapter after
        // `free()`.
        mAdapter.free();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
