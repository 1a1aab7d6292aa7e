/*
 * Lists the albums of one catalog, with pull-to-refresh and a toolbar dropdown for switching
 * catalogs. onCreate reads the owner, catalog position and fromCache flag from the Intent; with
 * the flag set, catalogs come from the AlbumCache that CloudalbumOrgActivity fills, and the
 * position picks mCatalogId. Every load goes through refreshData, which asks the presenter for the
 * albums of mCatalogId, and results return through getBusinessAlbumSuccess or errorToast. Reloads
 * also follow a later onResume, a catalog pick, and a REFRESH_BUSINESS_LIST event on the EventBus,
 * whose receiver is registered in onCreate and removed in onDestroy.
 */
package com.nd.module_cloudalbum.ui.activity.org;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.cache.AlbumCache;
import com.nd.module_cloudalbum.sdk.bean.Album;
import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.bean.Catalog;
import com.nd.module_cloudalbum.ui.activity.abs.CloudalbumAnalyzeActivity;
import com.nd.module_cloudalbum.ui.adapter.org.OrgListAlbumDisplayAdapter;
import com.nd.module_cloudalbum.ui.presenter.impl.org.CloudalbumOrgListPresenterImpl;
import com.nd.module_cloudalbum.ui.presenter.org.CloudalbumOrgListPresenter;
import com.nd.module_cloudalbum.ui.util.ToastUtils;
import com.nd.module_cloudalbum.ui.widget.CatalogDropdownWindow;
import com.nd.module_cloudalbum.ui.widget.WrapContentLinearLayoutManager;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CloudalbumOrgListActivity extends CloudalbumAnalyzeActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        CloudalbumOrgListPresenter.View {

    /**
     * Intent extra keys used only by launch and onCreate of this class.
     */
    private static final String CATALOG_POSITION = "catalog_position";
    private static final String KEY_FROM_CACHE = "key_from_cache";
    /**
     * Event names registered with the EventBus; the receiver reloads only on
     * REFRESH_BUSINESS_LIST.
     */
    public static final String REFRESH_BUSINESS_LIST = "refresh_business_list";
    public static final String NEED_REFRESH_BUSINESS_LIST_WHEN_RESUME = "need_refresh_business_list_when_resume";

    /**
     * Threshold for the load status set after a result: a page shorter than this count sets status
     * 2.
     */
    private static int PAGE_SIZE = 20;

    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeLayout;
    private TextView mEmptyTips;
    private TextView mTvBusinessClass;
    private WrapContentLinearLayoutManager mLinearLayoutManager;
    private OrgListAlbumDisplayAdapter mAlbumDisplayAdapter;
    private CatalogDropdownWindow mCatalogDropdownWindow;
    private CloudalbumOrgListPresenter mBusinessListPresenter;
    private Drawable mDownDra;
    private Drawable mTopDra;
    private final List<Album> mAlbumList = new ArrayList<>();
    private final List<Catalog> mCatalogList = new ArrayList<>();
    /**
     * Catalog whose albums are requested. It stays 0 when no catalogs were passed in, and
     * refreshData then asks for catalog "0".
     */
    private long mCatalogId;
    private int mCatalogPosition;
    /**
     * True when the dropdown arrow must sit on the left of the catalog title; set in initView.
     */
    private boolean mIsArabic;
    /**
     * Skips the reload on the first onResume, because initData already starts the first load.
     */
    private boolean mFirstResume = true;

    public CloudalbumOrgListActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloudalbum_activity_org_catalog);

        if (getIntent() != null) {
            Intent intent = getIntent();
            mOwnerUri = intent.getStringExtra(CloudalbumOrgActivity.KEY_OWNER_URI);
            mOwnerType = intent.getStringExtra(CloudalbumOrgActivity.KEY_OWNER_TYPE);
            //获取上个页面传递进来的业务一级分类位置
            mCatalogPosition = intent.getIntExtra(CATALOG_POSITION, 0);
            boolean fromCache = intent.getBooleanExtra(KEY_FROM_CACHE, false);

            // The catalog list is filled only from AlbumCache and only when fromCache is true.
            // Otherwise it stays empty, the dropdown has nothing to show, and mCatalogId stays 0.
            if (fromCache) {
                List<Catalog> catalogs = AlbumCache.getInstance().getCatalogs();
                if (catalogs != null && !catalogs.isEmpty()) {
                    mCatalogList.addAll(catalogs);
                }
            }

            if (mCatalogList != null && !mCatalogList.isEmpty()) {
                // Precondition: the passed position must index into the cached list, or get
                // throws. For example, position 2 needs at least three catalogs.
                mCatalogId = mCatalogList.get(mCatalogPosition).getCatalog_id();
            }
        }

        // Views must exist before initData, which sets the adapter and starts the first request.
        registerEvents();
        initToolBar();
        initView();
        initData();
    }

    @Override
    public void onResume() {

        super.onResume();

        // 回到此页面时刷新本页面；
        // 如果是第一次启动，回调到此处后不进行处理
        if (mFirstResume) {
            mFirstResume = false;
        } else {
            // Resets the adapter's load status and reloads, so changes made on screens opened from
            // here show up on return.
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 反注册bus广播
        unregisterEvents();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Load status is reset to 0 before each reload, so a status 2 left by an earlier short
        // page does not carry over to the new catalog or refresh.
        mAlbumDisplayAdapter.setLoadStatus(0);
        refreshData();
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.tv_class) {
            changeBusiClass();
        }
    }

    private void changeBusiClass() {

        // The popup, its arrow drawables and its listeners are created once, on the first open,
        // and reused after that.
        if (mCatalogDropdownWindow == null) {
            mDownDra = CommonSkinUtils.getDrawable(this, R.drawable.general_top_icon_down_normal);
            mTopDra = CommonSkinUtils.getDrawable(this, R.drawable.general_top_icon_top_normal);
            //top bar作为parent view
            mCatalogDropdownWindow = new CatalogDropdownWindow(mToolbar);
            mCatalogDropdownWindow.setData(mCatalogList);
            mCatalogDropdownWindow.setClassItemClickListener(new CatalogDropdownWindow.OnClassItemClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClassItemClick(Catalog catalog) {
                    // Picking a catalog updates the title and mCatalogId before onRefresh, since
                    // refreshData reads mCatalogId when it builds the request.
                    mTvBusinessClass.setText(catalog.getTitle());
                    mCatalogId = catalog.getCatalog_id();
                    mSwipeLayout.setRefreshing(true);
                    onRefresh();
                }
            });
            mCatalogDropdownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onDismiss() {

                    // On dismiss the arrow returns to the down icon, on the left for Arabic and on
                    // the right otherwise.
                    if (mIsArabic) {
                        mTvBusinessClass.setCompoundDrawablesWithIntrinsicBounds(mDownDra, null, null, null);
                    } else {
                        mTvBusinessClass.setCompoundDrawablesWithIntrinsicBounds(null, null, mDownDra, null);
                    }
                }
            });
        }

        // While the popup is open the arrow shows the up icon, on the same side as the down icon.
        if (mIsArabic) {
            mTvBusinessClass.setCompoundDrawablesWithIntrinsicBounds(mTopDra, null, null, null);
        } else {
            mTvBusinessClass.setCompoundDrawablesWithIntrinsicBounds(null, null, mTopDra, null);
        }
        mCatalogDropdownWindow.show();
    }

    //region [UI initialize methods]
    private void initData() {

        // The initial load status is 0; getBusinessAlbumSuccess later sets it from the page size.
        mAlbumDisplayAdapter = new OrgListAlbumDisplayAdapter(this, mAlbumList, getAlbumOwner());
        mRecyclerView.setAdapter(mAlbumDisplayAdapter);
        mBusinessListPresenter = new CloudalbumOrgListPresenterImpl(this);
        mSwipeLayout.setRefreshing(true);
        mAlbumDisplayAdapter.setLoadStatus(0);
        mAlbumDisplayAdapter.setOnItemClickLitener(new OrgListAlbumDisplayAdapter.OnItemClickLitener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onItemClick(View v, int pos, long id) {
                // Opens the photo list for the tapped album, passing its position, the id given by
                // the adapter and the current catalog id.
                CloudalbumOrgPhotoListActivity.launch(CloudalbumOrgListActivity.this, mAlbumList.get(pos),
                        mCatalogId, id, pos, getAlbumOwner());
            }
        });

        refreshData();
    }

    private void initToolBar() {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void initView() {

        mTvBusinessClass = (TextView) findViewById(R.id.tv_class);
        mTvBusinessClass.setOnClickListener(this);
        // The title comes from the selected catalog when catalogs were passed in, and the same
        // index rule as in onCreate applies.
        if (mCatalogList != null && !mCatalogList.isEmpty()) {
            mTvBusinessClass.setText(mCatalogList.get(mCatalogPosition).getTitle());
        }

        mEmptyTips = (TextView) findViewById(R.id.tv_empty_tips);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_albums);

        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.color14));
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setProgressViewOffset(true, 0, getResources().getDimensionPixelSize(R.dimen.cloudalbum_srlayout_offset));

        mLinearLayoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Decides mIsArabic. When the app language is "default", it follows the device locale and
        // counts as Arabic only on API 17 or later, where Android supports right-to-left layouts.
        // Any other app language is checked for "ar" directly.
        String appLanguage = AppFactory.instance().getAppLanguageType();

        if (appLanguage.equals("default")) {
            String language = Locale.getDefault().getLanguage();
            mIsArabic = language.contains("ar") && Build.VERSION.SDK_INT >= 17;
        } else {
            mIsArabic = appLanguage.contains("ar");
        }
    }

    //endregion

    //region [Public methods]
    public void registerEvents() {
        // Registers one receiver for both event names; unregisterEvents, called from onDestroy,
        // removes it.
        EventBus.registerReceiver(mRefreshReceiver, REFRESH_BUSINESS_LIST, NEED_REFRESH_BUSINESS_LIST_WHEN_RESUME);
    }

    public void unregisterEvents() {
        EventBus.unregisterReceiver(mRefreshReceiver);
    }

    public static void launch(Context context, int position, boolean fromCache, String owner_uri, String owner_type) {
        // Both extras are read back in onCreate. With fromCache true, the caller must fill
        // AlbumCache first, as CloudalbumOrgActivity does.
        Intent intent = new Intent(context, CloudalbumOrgListActivity.class);
        intent.putExtra(CloudalbumOrgActivity.KEY_OWNER_URI, owner_uri);
        intent.putExtra(CloudalbumOrgActivity.KEY_OWNER_TYPE, owner_type);
        intent.putExtra(CATALOG_POSITION, position);
        intent.putExtra(KEY_FROM_CACHE, fromCache);
        context.startActivity(intent);

    }

    public void refreshData() {

        if (mBusinessListPresenter != null) {
            // The catalog id is sent as its decimal string, so id 12 becomes "12".
            mBusinessListPresenter.getBusinessAlbum(String.valueOf(mCatalogId));
        }
    }
    //endregion
    //region [event receive]

    private final EventReceiver mRefreshReceiver = new EventReceiver() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onEvent(String event, Object extra) {

            // Events that arrive while the activity is finishing are dropped, so no reload starts
            // on a closing screen.
            if (CloudalbumOrgListActivity.this == null || CloudalbumOrgListActivity.this.isFinishing()) {
                return;
            }

            if (TextUtils.isEmpty(event)) return;

            if (REFRESH_BUSINESS_LIST.equals(event)) {  // 刷新业务相册
                CloudalbumOrgListActivity.this.onRefresh();
            }
        }
    };

    //endregion
    //region [view implements methods]
    @Override
    public void pending(@StringRes int resId) {
    }

    @Override
    public void cleanPending() {

    }

    @Override
    public void toast(@StringRes int resId) {

    }

    @Override
    public void toast(String message) {
        ToastUtils.display(this, message);
    }


    @Override
    public void getBusinessAlbumSuccess(List<Album> lists) {

        if (lists != null && !lists.isEmpty()) {

            // Example: 15 albums is below PAGE_SIZE 20 and sets status 2, while exactly 20 or more
            // sets 0.
            if (lists.size() < PAGE_SIZE) {
                mAlbumDisplayAdapter.setLoadStatus(2);
            } else {
                mAlbumDisplayAdapter.setLoadStatus(0);
            }

            mEmptyTips.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mSwipeLayout.setRefreshing(false);
            // The shown list is replaced as a whole, not appended to.
            mAlbumList.clear();
            mAlbumList.addAll(lists);
            mAlbumDisplayAdapter.setData(mAlbumList);

        } else {
            // Unlike CloudalbumOrgActivity, an empty result keeps the old albums in the adapter
            // and only hides the list behind the empty tip.
            mEmptyTips.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void errorToast(String message) {
        // Stops the spinner without touching the list or the load status.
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
    //endregion
}
