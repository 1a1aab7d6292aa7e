/*
 * Shows a pull-to-refresh, endlessly scrolling list of Broadcast items fetched by
 * MyPresentListPresenter, acting as that presenter's view. Loads start from onResume, a swipe, or
 * the scroll listener, and each calls getList with an offset. The presenter answers through
 * onDataRefresh, onDataLoadMore, onDataLoadEnd or onDataChangeError. A refresh builds a fresh
 * adapter and attaches the scroll listener, load-more appends to that adapter, and load-end
 * detaches the listener so paging stops until the next refresh.
 */
package com.nd.sdp.livepush.imp.mmyzone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.sdp.livepush.core.mlivepush.entity.Broadcast;
import com.nd.sdp.livepush.core.mmyzone.presenter.MyPresentListContact;
import com.nd.sdp.livepush.core.mmyzone.presenter.MyPresentListPresenter;
import com.nd.sdp.livepush.imp.base.BaseFragment;
import com.nd.sdp.livepush.imp.mlivepush.utils.DividerItemDecoration;
import com.nd.sdp.livepush.imp.mlivepush.utils.EndlessRecyclerOnScrollListener;
import com.nd.sdp.livepush.imp.mmyzone.adapter.MyPresentLiveAdapter;
import com.nd.sdp.livepush.imp.mmyzone.widget.SpacesItemDecoration;

import java.util.ArrayList;

public class MyPresentLiveFragment extends BaseFragment implements MyPresentListContact.View {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout layoutEmpty;
    private LinearLayoutManager mLinearLayoutManager;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;

    private MyPresentLiveAdapter adapter;
    private MyPresentListPresenter presenter;


    public MyPresentLiveFragment() {
        // The presenter is built with this fragment as its view before any view exists, while its
        // callbacks use views bound in onCreateView.
        presenter = new MyPresentListPresenter(this);
    }

    public static BaseFragment newInstance(int columnCount) {
        BaseFragment fragment = new MyPresentLiveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public int getFragmentNameRes() {
        return R.string.sl_my_zone_live_present;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound here before onResume triggers the first load, because every
        // callback dereferences them.
        View view = inflater.inflate(R.layout.sl_mmyzone_fragment_my_present_live, container, false);
        initRecycleView(view);
        return view;
    }

    @Override
    public boolean canOperateView() {
        return false;
    }


    private void initRecycleView(View contentView) {
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.srl_main);
        layoutEmpty = (LinearLayout)contentView.findViewById(R.id.layout_empty);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(act));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(act));
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.swipe_refresh_pull),
                getResources().getColor(R.color.swipe_refresh_pull),
                getResources().getColor(R.color.swipe_refresh_pull),
                getResources().getColor(R.color.swipe_refresh_pull));
        // The spinner started by a swipe is stopped in onDataRefresh or onDataChangeError.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getList(0, true);
            }
        });

        // The listener is built here but not attached; onDataRefresh attaches it once a non-empty
        // list arrives, so an empty list never triggers paging.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                ApkLogger.get().logd(MyPresentLiveFragment.class.getSimpleName(),
                        "page = " + page  + ",totalItemsCount = " + totalItemsCount);
                // pages hold 10 items each
                int requestFrom = page * 10;
                // For page 2 the request starts at item 20.
                presenter.getList(requestFrom, true);
            }
        };

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests the list again from offset 0.
        presenter.getList(0, true);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onDataRefresh(ArrayList<Broadcast> list, long serverTime) {

        // A null or empty result swaps in the empty layout and stops the spinner, and leaves the
        // old adapter and the scroll listener as they were.
        if(list == null || list.size() == 0){
            layoutEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);
        ApkLogger.get().logd(getClass().getSimpleName(), "onDataRefresh list size = " + list.size());
        // Each refresh replaces the adapter instead of updating it, so items appended by earlier
        // load-more calls are dropped.
        adapter = new MyPresentLiveAdapter(act, list);
        adapter.setServerTime(serverTime);
        mRecyclerView.setAdapter(adapter);
        // resetState starts paging over for the new list. Removing before adding keeps the
        // listener registered only once, since removing a listener that is not registered does
        // nothing.
        mEndlessRecyclerOnScrollListener.resetState();
        mRecyclerView.removeOnScrollListener(mEndlessRecyclerOnScrollListener);
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDataLoadMore(ArrayList<Broadcast> list, long serverTime) {
        // This assumes an earlier onDataRefresh created the adapter and that list is not null;
        // serverTime is set before the new items are added.
        ApkLogger.get().logd(getClass().getSimpleName(), "onDataLoadMore list size = " + list.size());
        adapter.setServerTime(serverTime);
        adapter.addData(list);
    }

    @Override
    public void onDataLoadEnd() {
        if(adapter != null){
            // The adapter is marked as having no more data and redrawn. Removing the listener
            // stops further onLoadMore calls until the next refresh adds it back.
            adapter.setHasMoreData(false);
            adapter.notifyDataSetChanged();
        }
        mRecyclerView.removeOnScrollListener(mEndlessRecyclerOnScrollListener);
    }

    @Override
    public void onDataChangeError(Throwable e) {
        // An error only stops the spinner, and the list and empty view keep their last state.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
