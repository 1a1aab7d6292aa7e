/*
 * Shows the albums one member keeps in a group and opens an album's photo list when one is tapped.
 * `launch` passes the group id and the member uid as intent extras. `onCreate` reads them into the
 * inherited owner fields and `mMemberUid`, sets up the list, and starts the first load.
 * `onRefresh` fetches the albums through `CloudalbumApi`, composed with RxUtil's scheduling
 * transformer, and refills `mAlbums` in place so the adapter sees the new rows.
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
import com.nd.module_cloudalbum.sdk.bean.Album;
import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.http.CloudalbumApi;
import com.nd.module_cloudalbum.sdk.model.ResultGetAlbums;
import com.nd.module_cloudalbum.ui.activity.abs.CloudalbumAnalyzeActivity;
import com.nd.module_cloudalbum.ui.activity.org.CloudalbumOrgPhotoListActivity;
import com.nd.module_cloudalbum.ui.adapter.group.GroupMemberAlbumListAdapter;
import com.nd.module_cloudalbum.ui.util.RxUtil;
import com.nd.module_cloudalbum.ui.util.ToastUtils;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 群成员在群里的相册，点相册看照片。
 */
public class CloudalbumGroupMemberAlbumsActivity extends CloudalbumAnalyzeActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Extra key for the member uid; the group id travels under the inherited `KEY_OWNER_URI`.
     */
    public static final String KEY_MEMBER_UID = "cloudalbum_key_member_uid";
    /**
     * Count argument of the single request: only albums from offset 0 up to 100 are asked for,
     * with no paging after that.
     */
    private static final int MAX_ALBUMS = 100;

    /**
     * Same list instance the adapter was built on, so refreshes clear and refill it rather than
     * replace it.
     */
    private final List<Album> mAlbums = new ArrayList<>();
    private GroupMemberAlbumListAdapter mAdapter;
    private SwipeRefreshLayout mSwipeLayout;
    private TextView mEmptyTips;
    private String mMemberUid;
    /**
     * Handle to the most recent load, cancelled in `onDestroy`.
     */
    private Subscription mSubscription;

    /**
     * The owner type is not passed; `onCreate` fixes it to the group type.
     */
    public static void launch(Context context, String gid, String memberUid) {
        Intent intent = new Intent(context, CloudalbumGroupMemberAlbumsActivity.class);
        intent.putExtra(KEY_OWNER_URI, gid);
        intent.putExtra(KEY_MEMBER_UID, memberUid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloudalbum_activity_org);
        // Owner uri, type and member uid must be set before `onRefresh`, because the request
        // builds an `AlbumOwner` from them.
        mOwnerUri = getIntent().getStringExtra(KEY_OWNER_URI);
        mOwnerType = CloudalbumGroupMembersActivity.OWNER_TYPE_GROUP;
        mMemberUid = getIntent().getStringExtra(KEY_MEMBER_UID);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.cloudalbum_group_album);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mEmptyTips = (TextView) findViewById(R.id.tv_empty_tips);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_albums);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupMemberAlbumListAdapter(this, mAlbums);
        mAdapter.setOnItemClickLitener(new GroupMemberAlbumListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes `mAlbums` directly because the adapter renders that
                // same list.
                Album album = mAlbums.get(position);
                // `CloudalbumOrgPhotoListActivity.launch` writes only the album and the owner into
                // its intent, so the catalog id and the two position arguments have no effect
                // there.
                CloudalbumOrgPhotoListActivity.launch(CloudalbumGroupMemberAlbumsActivity.this, album,
                        album.getCatalog_id(), position, position, AlbumOwner.build(mOwnerUri, mOwnerType));
            }
        });
        recyclerView.setAdapter(mAdapter);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Wraps the blocking API call: a `ResourceException` goes to `onError`, and a result goes
        // to `onNext` followed by completion.
        mSubscription = Observable.create(new Observable.OnSubscribe<ResultGetAlbums>() {
            @Override
            public void call(Subscriber<? super ResultGetAlbums> subscriber) {
                try {
                    // Arguments are the group owner, null, the member uid, offset 0 and count
                    // `MAX_ALBUMS`.
                    subscriber.onNext(CloudalbumApi.getAlbums(AlbumOwner.build(mOwnerUri, mOwnerType), null, mMemberUid,
                            0, MAX_ALBUMS));
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxUtil.<ResultGetAlbums>subscribeOnNewThreadAndObserveOnAndroidMainThread()).subscribe(new Subscriber<ResultGetAlbums>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The spinner is stopped on the error path too. The list keeps its previous
                // contents and only a toast with the message appears.
                mSwipeLayout.setRefreshing(false);
                ToastUtils.display(CloudalbumGroupMemberAlbumsActivity.this, e.getMessage());
            }

            @Override
            public void onNext(ResultGetAlbums result) {
                mSwipeLayout.setRefreshing(false);
                // Cleared first, so a null result or null items leaves an empty list, and the
                // empty tip shows (for example, 0 albums makes it VISIBLE).
                mAlbums.clear();
                if (result != null && result.getItems() != null) {
                    mAlbums.addAll(result.getItems());
                }
                mAdapter.notifyDataSetChanged();
                mEmptyTips.setVisibility(mAlbums.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null only if no refresh has run.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
