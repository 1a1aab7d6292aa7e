/*
 * Shows the owner's top-level album catalogs in a three-column grid with pull-to-refresh. onCreate
 * takes the owner URI and type from the launching Intent, builds the toolbar and views, and then
 * initData wires the adapter and presenter and starts the first load. Results arrive through
 * getBusinessAlbumSuccess or errorToast, and both stop the refresh spinner. Tapping a catalog
 * copies the adapter's whole list into the shared AlbumCache and opens CloudalbumOrgListActivity
 * at that position with fromCache set, so that screen reads the same list.
 */
package com.nd.module_cloudalbum.ui.activity.org;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.cache.AlbumCache;
import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.bean.Catalog;
import com.nd.module_cloudalbum.ui.activity.abs.CloudalbumAnalyzeActivity;
import com.nd.module_cloudalbum.ui.adapter.org.OrgAlbumDisplayAdapter;
import com.nd.module_cloudalbum.ui.presenter.impl.org.CloudalbumOrgPresenterImpl;
import com.nd.module_cloudalbum.ui.presenter.org.CloudalbumOrgPresenter;
import com.nd.module_cloudalbum.ui.util.ThemeUtils;
import com.nd.module_cloudalbum.ui.util.ToastUtils;
import com.nd.module_cloudalbum.ui.widget.GridSpacingItemDecoration;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

public class CloudalbumOrgActivity extends CloudalbumAnalyzeActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        CloudalbumOrgPresenter.View{

    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeLayout;
    private TextView mEmptyTips;
    private GridLayoutManager mGridLayoutManager;
    private OrgAlbumDisplayAdapter mAlbumDisplayAdapter;
    private GridSpacingItemDecoration mGridSpacingItemCollection;
    private CloudalbumOrgPresenter mBusinessPresenter;
    /**
     * Backing list handed to the adapter; each result clears and refills it in place rather than
     * replacing it.
     */
    private final List<Catalog> mAlbumList = new ArrayList<>();

    public CloudalbumOrgActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private void initData() {
        // Requires initView to have run first, since mRecyclerView and mSwipeLayout are set there;
        // the owner given to the adapter is built from the fields read in onCreate.
        mAlbumDisplayAdapter = new OrgAlbumDisplayAdapter(this, mAlbumList, getAlbumOwner());
        mRecyclerView.setAdapter(mAlbumDisplayAdapter);
        mBusinessPresenter = new CloudalbumOrgPresenterImpl(this);
        // The spinner is shown before the first request and is turned off only by
        // getBusinessAlbumSuccess or errorToast.
        mSwipeLayout.setRefreshing(true);
        mAlbumDisplayAdapter.setOnItemClickLitener(new OrgAlbumDisplayAdapter.OnItemClickLitener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onItemClick(View v, int pos) {
                // The cache must be filled before launching, because the list screen reads its
                // catalogs from AlbumCache when fromCache is true and uses pos to pick the
                // selected one.
                AlbumCache.getInstance().setCatalogs(mAlbumDisplayAdapter.getData());
                CloudalbumOrgListActivity.launch(CloudalbumOrgActivity.this.getContext(), pos, true, mOwnerUri, mOwnerType);
            }
        });
        refreshData();
    }

    private void initToolBar() {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setTitle(R.string.cloudalbum_business_album);
    }

    private void initView() {

        mEmptyTips = (TextView) findViewById(R.id.tv_empty_tips);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_albums);

        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.color14));
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setProgressViewOffset(true, 0, getResources().getDimensionPixelSize(R.dimen.cloudalbum_srlayout_offset));

        // The item decoration is built with the same column count of 3 as the layout manager.
        mGridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mGridSpacingItemCollection = new GridSpacingItemDecoration(this,3, false);
        mRecyclerView.addItemDecoration(mGridSpacingItemCollection);
    }


    public static void launch(Context context, String owner_uri, String owner_type) {
        Intent intent = new Intent(context, CloudalbumOrgActivity.class);
        intent.putExtra(CloudalbumOrgActivity.KEY_OWNER_URI, owner_uri);
        intent.putExtra(CloudalbumOrgActivity.KEY_OWNER_TYPE, owner_type);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloudalbum_activity_org);

        // Values from the Intent overwrite any that the base onCreate restored from saved state.
        if (getIntent() != null) {
            Intent intent = getIntent();
            mOwnerUri = intent.getStringExtra(CloudalbumOrgActivity.KEY_OWNER_URI);
            mOwnerType = intent.getStringExtra(CloudalbumOrgActivity.KEY_OWNER_TYPE);
            //需要依靠owner info才能获取到业务相册
        }

        // Order matters: the toolbar and views must exist before initData touches the RecyclerView
        // and swipe layout and triggers the first load.
        registerEvents();
        initToolBar();
        initView();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cloudalbum_menu_org, menu);

        ThemeUtils.setMenuIconFromSkin(menu.findItem(R.id.menu_business_set), R.drawable.general_top_icon_more);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEvents();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

        } else if (item.getItemId() == R.id.menu_business_set) {
            // 设置
            CloudalbumOrgSettingActivity.launch(getContext(), mOwnerUri, mOwnerType);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void refreshData() {
        // Until initData creates the presenter this does nothing, so a refresh request that
        // arrives earlier is ignored.
        if (mBusinessPresenter != null) {
            //catalog为空
            mBusinessPresenter.getBusinessAlbum(null);
        }
    }

    public void registerEvents(){

    }
    public void unregisterEvents(){

    }

    @Override
    public void getBusinessAlbumSuccess(List<Catalog> lists) {

        // A non-empty result hides the empty tip, shows the grid and replaces its contents. A null
        // or empty result also clears the grid, so stale catalogs from an earlier load do not
        // remain behind the empty tip.
        if (lists != null && !lists.isEmpty()) {
            mEmptyTips.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mSwipeLayout.setRefreshing(false);
            mAlbumList.clear();
            mAlbumList.addAll(lists);
            mAlbumDisplayAdapter.setData(mAlbumList);

        } else {
            mAlbumList.clear();
            mAlbumDisplayAdapter.setData(mAlbumList);
            mSwipeLayout.setRefreshing(false);
            mEmptyTips.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorToast(String message) {
        ToastUtils.display(this, message);
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public AlbumOwner getAlbumOwner() {
        // Built on each call from the current URI and type fields.
        return AlbumOwner.build(mOwnerUri, mOwnerType);
    }
}
