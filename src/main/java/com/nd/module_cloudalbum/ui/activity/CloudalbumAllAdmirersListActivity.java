/*
 * Shows the people who praised one photo, reading the photo id and the album owner from the
 * launching intent. The presenter fetches praise pages. Each page comes back through
 * refreshMoreAdmirers, and addUser turns its praise uris into account users on a background
 * thread. The users are then appended on the main thread to mList, which the adapter also
 * displays. Scrolling to the end calls onRefresh, which shows a loading row and asks the presenter
 * for the next page, offset by how many users are already listed. onDestroy clears and nulls the
 * shared collections so that late results are dropped.
 */
package com.nd.module_cloudalbum.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.bean.Praise;
import com.nd.module_cloudalbum.sdk.model.ResultGetPraise;
import com.nd.module_cloudalbum.ui.activity.abs.CloudalbumAnalyzeActivity;
import com.nd.module_cloudalbum.ui.adapter.AllAdimirersListAdapter;
import com.nd.module_cloudalbum.ui.presenter.CloudalbumAllAdmirersListPresenter;
import com.nd.module_cloudalbum.ui.presenter.impl.CloudalbumAllAdmirersListPresenterImpl;
import com.nd.module_cloudalbum.ui.util.RxUtil;
import com.nd.module_cloudalbum.ui.util.ToastUtils;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class CloudalbumAllAdmirersListActivity extends CloudalbumAnalyzeActivity implements View.OnClickListener, AllAdimirersListAdapter.OnRefreshListener, CloudalbumAllAdmirersListPresenter.View {

    /**
     * Passed to the adapter constructor together with the shared list.
     */
    public static final int ClOUDALBUM_DEFAULT_LOAD_ADMIRERS_COUNT = 20;

    private String                                  mPhotoId;

    private RecyclerView                            mRvLikedPersons;

    public CloudalbumAllAdmirersListPresenter mPresenter;

    /**
     * The same list instance is handed to the adapter, so rows appear only after updateUsers adds
     * to it and sends a notify call.
     */
    private List<User>                              mList = new ArrayList<>();

    private Subscription addUserSubscription;

    private AllAdimirersListAdapter                 mAdapeer;
    /**
     * Uids already in mList, used to skip a user that appears in more than one praise page.
     */
    private Set<Long> mUserIds = new HashSet<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cloudalbum_activity_all_admirers_list);

        if (getIntent() != null) {
            Intent intent = getIntent();
            mOwnerUri = intent.getStringExtra("cloudalbum_key_owner_uri");
            mOwnerType = intent.getStringExtra("cloudalbum_key_owner_type");
        }

        // initView must run before initData, because initData attaches the adapter to the
        // RecyclerView that initView looks up.
        initToolbar();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();

        if (addUserSubscription != null) {
            addUserSubscription.unsubscribe();
        }

        // Nulling the collections is the signal updateUsers checks to ignore a user list that
        // arrives after destruction.
        if (mList != null) {
            mList.clear();
            mList = null;
        }

        if (mUserIds != null) {
            mUserIds.clear();
            mUserIds = null;
        }
    }

    private void initData() {
        mPhotoId = getIntent().getStringExtra("photo_id");
        mAdapeer = new AllAdimirersListAdapter(this, mRvLikedPersons, ClOUDALBUM_DEFAULT_LOAD_ADMIRERS_COUNT, mList);
        mAdapeer.setOnRefreshListener(this);
        mRvLikedPersons.setAdapter(mAdapeer);

        mPresenter = new CloudalbumAllAdmirersListPresenterImpl(this);

        loadAdmirersData();
    }

    private void loadAdmirersData() {
        mPresenter.getAllAdmirersData(mPhotoId);
    }

    private void initView() {
        mRvLikedPersons = (RecyclerView) findViewById(R.id.lv_liked_persons);
        mRvLikedPersons.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setTitle(R.string.cloudalbum_portrait_all_admirers);
    }

    @Override
    public void toast(@StringRes int id) {

    }

    @Override
    public void toast(String msg) {
        ToastUtils.display(this, msg);
    }

    @Override
    public AlbumOwner getAlbumOwner() {
        // Built from the owner uri and type taken from the intent in onCreate.
        return AlbumOwner.build(mOwnerUri, mOwnerType);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home) {
            onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Finishes on the toolbar home item but still lets the superclass see the event.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // The back key is always consumed here and routed through onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    @Override
    public void refreshMoreAdmirers(final ResultGetPraise praise) {
        // The loading row is removed while the adapter still reports refreshing, and only then is
        // the state cleared, mirroring the order used in onRefresh.
        if (mAdapeer.isRefreshing()) {
            hideOrShowLoadingMoreView(false);
            mAdapeer.setRefreshState(false);
        }

        if (praise != null) {
            mAdapeer.updateTotalPersonsCount(praise.getTotal());
            addUser(praise);
        }
    }

    private void addUser(final ResultGetPraise praise) {
        // An empty or zero-total page leaves the list unchanged, though the loading row above has
        // already been removed.
        if (praise == null || praise.getTotal() <= 0) {
            return;
        }

        // User lookups run on a new thread and the result is delivered on the Android main thread,
        // where mList and the adapter are changed.
        addUserSubscription = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                loadUsersFromPraises((Subscriber<? super List<User>>) o);
            }

            public void loadUsersFromPraises(Subscriber<? super List<User>> subscriber) {
                List<User> users = new ArrayList<User>();
                try {
                    List<Praise> items = praise.getItems();
                    for (Praise item : items) {
                        String uri = item.getUri();
                        // The praise uri is parsed as the numeric uid. A non-numeric uri throws
                        // NumberFormatException, which ends the loop and keeps the users found so far.
                        long uid = Long.parseLong(uri);
                        // Users the account manager returns as null are skipped, so the emitted
                        // list can be shorter than the praise items.
                        User user = UCManager.getInstance().getUserById(uid, null);
                        if (user != null) {
                            users.add(user);
                        }
                    }
                } catch (DaoException e) {
                    Log.e("CloudalbumAllAdmirersL", "Exception: ", e);
                } catch (RuntimeException e) {
                    Log.e("CloudalbumAllAdmirersL", "Exception: ", e);
                }

                // Users collected before any exception are still emitted, and only a single onNext
                // is sent.
                subscriber.onNext(users);
            }
        }).compose(RxUtil.<List<User>>subscribeOnNewThreadAndObserveOnAndroidMainThread())
                .subscribe(new Subscriber<List<User>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<User> users) {
                        updateUsers(users);
                    }

                    public void updateUsers(List<User> users) {
                        if (mList == null || mUserIds == null) {
                            return;
                        }
                        int oldSize = mList.size();
                        for (User user : users) {
                            // Set.add returns false for a uid already present, so duplicates never
                            // reach mList; for example, with 20 rows listed and 5 users arriving,
                            // 2 of them already seen, 3 rows are added.
                            if (user != null && mUserIds.add(user.getUid())) {
                                mList.add(user);
                            }
                        }

                        // The adapter's item count is set before the insert notification so the
                        // two agree.
                        mAdapeer.updateDetailItemCount(mList.size());
                        // The inserted range starts at the old size and spans only the rows
                        // actually added.
                        mAdapeer.notifyItemRangeInserted(oldSize, mList.size() - oldSize);
                    }
                });
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        mAdapeer.setRefreshState(true);
        hideOrShowLoadingMoreView(true);

        int size = mList.size();

        // An empty list sends -1 instead of 0 as the count; for example, 40 listed users send 40
        // and none sends -1.
        if (size <= 0) {
            size = -1;
        }

        mPresenter.refreshAdmirersData(mPhotoId, size);
    }

    /**
     * Showing inserts a row at the current item count and scrolls to the last position, while
     * hiding removes the last position, so the two calls must stay paired.
     */
    public void hideOrShowLoadingMoreView(boolean bShow) {
        if (bShow) {
            mAdapeer.notifyItemInserted(mAdapeer.getItemCount());
            mRvLikedPersons.scrollToPosition(mAdapeer.getItemCount() - 1);
        } else {
            mAdapeer.notifyItemRemoved(mAdapeer.getItemCount() - 1);
        }
    }
}
