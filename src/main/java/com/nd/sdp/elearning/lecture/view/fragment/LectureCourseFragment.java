/*
 * Shows the paged course list of one lecture in a RecyclerView that supports swipe-to-refresh.
 * onCreateView creates a presenter, attaches this fragment as its view and requests page 0. The
 * presenter answers through setModel or error. pageNo is shared state: refresh sets it to 0,
 * load-more increments it, error steps it back, and setModel reads it to choose between replacing
 * and appending the list. A positive total is also posted on the event bus as
 * "eventbus_lecture_course_count".
 */
package com.nd.sdp.elearning.lecture.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nd.android.commons.bus.EventBus;
import com.nd.sdp.elearning.lecture.R;
import com.nd.sdp.elearning.lecture.presenter.LectureCourseListPresenter;
import com.nd.sdp.elearning.lecture.view.IView;
import com.nd.sdp.elearning.lecture.view.adapter.LectureCourseAdapter;
import com.nd.sdp.elearning.lecture.view.fragment.base.LectureBaseFragment;
import com.nd.sdp.elearning.lecturesdk.bean.CourseBean;
import com.nd.sdp.elearning.lecturesdk.bean.PageCommonBean;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;

import utils.SocialErrorMsgHelper;

/**
 * 课程列表
 */
public class LectureCourseFragment extends LectureBaseFragment implements IView<PageCommonBean<CourseBean>>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key for the lecture id; newInstance writes it and onCreate reads it.
     */
    private static final String ARG_LECTURE_ID = "param1";
    private RecyclerView mRecyclerView;
    private LectureCourseAdapter lectureCourseAdapter;
    /**
     * Zero-based index of the most recently requested page.
     */
    int pageNo = 0;
    /**
     * Items per request; setModel also uses it to decide whether load-more is enabled.
     */
    int pageSize = 10;
    private String lectureId;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private LectureCourseListPresenter mPresenter;

    public LectureCourseFragment() {
        // Required empty public constructor
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The id goes into the arguments Bundle rather than a field, because the framework restores
     * arguments when it re-creates the fragment.
     */
    public static LectureCourseFragment newInstance(@NonNull String lectureId) {
        LectureCourseFragment fragment = new LectureCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LECTURE_ID, lectureId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, lectureId stays null and is passed to the presenter unchanged.
        if (getArguments() != null) {
            lectureId = getArguments().getString(ARG_LECTURE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the view is re-created, the previous presenter is detached before it is replaced,
        // so it stops calling back into this fragment.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        mPresenter = new LectureCourseListPresenter();
        mPresenter.attach(this);
        pageNo = 0;
        // The first page is requested before the views below exist. setModel and error both use
        // mSwipeRefreshLayout and the adapter, so they depend on the result arriving after
        // onCreateView returns.
        mPresenter.start(pageNo, pageSize, lectureId);

        View contentView = inflater.inflate(R.layout.lecture_fragment_course, container, false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.sr_course);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_course);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; setModel fills it.
        lectureCourseAdapter = new LectureCourseAdapter(new ArrayList<CourseBean>());
        lectureCourseAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(lectureCourseAdapter);
        return contentView;
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPresenter != null) {
            // The page advances before the request. If it fails, error steps it back so the same
            // page is retried (for example, 2 becomes 3, then returns to 2).
            pageNo++;
            mPresenter.start(pageNo, pageSize, lectureId);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void setModel(PageCommonBean<CourseBean> object) {
        mSwipeRefreshLayout.setRefreshing(false);
        int count = object.getTotal();
        // The count is posted only when positive, so a total of 0 sends no event.
        if (count > 0) {
            EventBus.postEvent("eventbus_lecture_course_count", count);
        }
        // Page 0 means a first load or a refresh, so the list is replaced and the empty-state view
        // is rebuilt.
        if (pageNo == 0) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.lecture_fragment_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
            TextView textView = (TextView) view.findViewById(R.id.tv_empty);

            textView.setText(R.string.lecture_fragment_no_course);
            lectureCourseAdapter.setEmptyView(view);
            lectureCourseAdapter.setNewData(object.getItems());
            // Load-more is enabled only when the total exceeds one page. A total of 25 enables it;
            // a total of 10 does not.
            if (count > pageSize) {
                lectureCourseAdapter.openLoadMore(pageSize, true);
            }
        } else {
            lectureCourseAdapter.notifyDataChangedAfterLoadMore(object.getItems(), true);
            // Load-more stops once the loaded items reach the total. With a total of 25, pages of
            // 10, 10 and 5 give 25 items after page 2, which ends paging.
            if (count <= lectureCourseAdapter.getData().size()) {
                lectureCourseAdapter.notifyDataChangedAfterLoadMore(false);
            }
        }
    }

    @Override
    public void error(Throwable e) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The failed page is rolled back so the next load-more retries it; page 0 never goes
        // negative.
        if (pageNo > 0) {
            pageNo--;
        }
        // Only a DaoException produces a toast; other errors only stop the spinner.
        if (e instanceof DaoException) {
            DaoException exception = (DaoException) e;
            SocialErrorMsgHelper.toastDaoErrorMsg(getContext(), exception);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 0, so setModel replaces the list instead of appending.
        pageNo = 0;
        if (mPresenter != null) {
            mPresenter.start(pageNo, pageSize, lectureId);
        }
    }
}
