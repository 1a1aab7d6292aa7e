/*
 * Shows a paged list of lecturers with pull-to-refresh and load-more. initData creates the
 * presenter, attaches this activity as its view and requests the first page; results come back
 * through setModel and failures through error. The pageNo field is shared state across these
 * callbacks: refresh resets it to 0, load-more increments it before requesting, and error rolls an
 * increment back. Page 0 replaces the list, while later pages are appended. onDestroy detaches the
 * presenter.
 */
package com.nd.sdp.elearning.lecture.view.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nd.sdp.elearning.lecture.R;
import com.nd.sdp.elearning.lecture.presenter.LectureListPresenter;
import com.nd.sdp.elearning.lecture.view.IView;
import com.nd.sdp.elearning.lecture.view.adapter.LectureAdapter;
import com.nd.sdp.elearning.lecturesdk.bean.LecturerBean;
import com.nd.sdp.elearning.lecturesdk.bean.PageCommonBean;
import com.nd.smartcan.frame.exception.DaoException;

import utils.SocialErrorMsgHelper;

public class LectureListActivity extends LectureBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, IView<PageCommonBean<LecturerBean>>,
        BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rv;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LectureAdapter lectureAdapter;
    private LectureListPresenter lectureListPresenter;

    /**
     * pageNo is the zero-based index of the most recently requested page and is changed before
     * each request is sent; pageSize is the item count asked for per page.
     */
    int pageNo = 0, pageSize = 20;

    @Override
    protected int setViewResId() {
        return R.layout.lecture_activity_list;
    }


    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        // toolbar is not declared in this class, so it is an inherited field that is assigned
        // here.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        lectureListPresenter = new LectureListPresenter();
        lectureListPresenter.attach(this);
        pageNo = 0;
        // The first load is not started by a swipe, so the spinner is turned on by hand; setModel
        // or error turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        lectureListPresenter.start(pageNo, pageSize, "");
    }

    @Override
    protected String getStatisticPageId() {
        return null;
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void setModel(PageCommonBean<LecturerBean> object) {
        // Turns off the spinner for the first load, a refresh or a load-more alike.
        mSwipeRefreshLayout.setRefreshing(false);

        // This is the total across all pages and is compared with pageSize and with the loaded
        // size to decide whether more pages exist.
        int count = object.getTotal();
        // A pageNo of 0 means a first load or a refresh, which replaces the list; any other value
        // is a load-more, which appends.
        if (pageNo == 0) {
            //防止重置pageNo的时候，重复append数据，因此这里判断adapter是否为空
            if (lectureAdapter == null) {
                // The adapter and its listeners are set up only once, and later refreshes reuse it
                // through setNewData.
                lectureAdapter = new LectureAdapter(object.getItems());
                lectureAdapter.setOnLoadMoreListener(this);
                rv.setAdapter(lectureAdapter);
                lectureAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        Intent intent = new Intent(LectureListActivity.this, LectureDetailActivity.class);
                        // The clicked position is used to read the bean back from the adapter, and
                        // its id is passed as the "lectureId" extra.
                        intent.putExtra("lectureId",lectureAdapter.getItem(i).getId());
                        startActivity(intent);
                    }
                });
                // The empty view is inflated against the RecyclerView's parent for layout params
                // without being attached, and is shown when the list has no items.
                lectureAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.lecture_adapter_empty_view, (ViewGroup) rv.getParent(), false));
            } else {
                lectureAdapter.setNewData(object.getItems());
            }
            // Load-more is enabled only when the total exceeds one page: with a total of 15 and a
            // pageSize of 20 it stays off, and with 45 it turns on.
            if (count > pageSize) {
                lectureAdapter.openLoadMore(pageSize, true);
            }
        } else {
            // Appends the page and keeps load-more on; the next check switches it off once
            // everything is loaded, e.g. total 45, with 20+20+5 items loaded after pageNo 2.
            lectureAdapter.notifyDataChangedAfterLoadMore(object.getItems(), true);
            if (count <= lectureAdapter.getData().size()) {
                lectureAdapter.notifyDataChangedAfterLoadMore(false);
            }
        }
    }

    @Override
    public void error(Throwable e) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Undoes the increment made in onLoadMoreRequested so the next load-more asks for the same
        // page again; the guard keeps a failed first load or refresh at 0.
        if (pageNo > 0) {
            pageNo--;
        }
        // Only a DaoException produces a toast; any other error just stops the spinner.
        if (e instanceof DaoException) {
            DaoException e1 = (DaoException) e;
            SocialErrorMsgHelper.toastDaoErrorMsg(this, e1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter exists only after initData, so callbacks that arrive earlier are ignored.
        if (lectureListPresenter != null) {
            pageNo++;
            lectureListPresenter.start(pageNo, pageSize, "");
        }
    }

    @Override
    public void onRefresh() {
        if (lectureListPresenter != null) {
            // A refresh restarts at the first page, so setModel replaces the data through
            // setNewData instead of appending.
            pageNo = 0;
            lectureListPresenter.start(pageNo, pageSize, "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that was attached in initData.
        if (lectureListPresenter != null) {
            lectureListPresenter.detach();
        }
    }
}
