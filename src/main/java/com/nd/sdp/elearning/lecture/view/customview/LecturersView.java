/*
 * Shows a course's lecturers in a RecyclerView, capped at a row limit, with a "more" row that
 * opens a full-list activity. The constructor inflates the layout and attaches a presenter, and
 * setCourseIdAndCount starts that presenter with the course id. Results come back through the
 * IView callbacks setModel or error. setModel keeps the full item list in data, and a click on the
 * more row serializes it to JSON for LecturerOfCourseActivity. An empty model or a failure hides
 * the list, the title and the more row.
 */
package com.nd.sdp.elearning.lecture.view.customview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.nd.sdp.elearning.lecture.R;
import com.nd.sdp.elearning.lecture.presenter.LectureViewPresenter;
import com.nd.sdp.elearning.lecture.view.IView;
import com.nd.sdp.elearning.lecture.view.activity.LecturerOfCourseActivity;
import com.nd.sdp.elearning.lecture.view.adapter.LectureViewAdapter;
import com.nd.sdp.elearning.lecturesdk.bean.LecturerBean;
import com.nd.sdp.elearning.lecturesdk.bean.PageCommonBean;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

import utils.SocialErrorMsgHelper;

/**
 * 课程下讲师列表页
 */
public class LecturersView extends RelativeLayout implements IView<PageCommonBean<LecturerBean>>{

    private RecyclerView            mRvRecyclerView;

    TextView                        textView;

    private LinearLayout            mMoreLinearLayout;

    private Context                 mContext;

    /**
     * Largest number of rows shown before the more row appears. It starts at 3, and
     * setCourseIdAndCount replaces it with a value of at least 1.
     */
    private int                     limit = 3;

    private String courseId;
    private String courseName;
    private LectureViewPresenter lectureViewPresenter;
    /**
     * Holds the complete list from the last non-empty model, not the visible slice, so the more
     * screen gets every lecturer. It starts empty, so a click before any model sends the JSON
     * array "[]".
     */
    private List<LecturerBean> data = new ArrayList<>();

    public LecturersView(Context context) {
        super(context);
        mContext = context;
        initView();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The presenter is attached before inflation. The findViewById lookups must follow
     * inflate(..., this), because they search the children that inflate adds to this layout.
     */
    private void initView() {
        lectureViewPresenter = new LectureViewPresenter();
        lectureViewPresenter.attach(this);
        inflate(mContext, R.layout.lecture_view_lecturers, this);
        mRvRecyclerView = ((RecyclerView) findViewById(R.id.rv));
        textView = ((TextView) findViewById(R.id.title_tv));
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMoreLinearLayout = (LinearLayout) findViewById(R.id.llyt_more);
        mMoreLinearLayout.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                try {
                    String values = Json2Std.getObectMapper().writeValueAsString(data);
                    Intent intent = new Intent(mContext, LecturerOfCourseActivity.class);
                    // Starting an activity from a Context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, and the view's context is not guaranteed to be one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("lecturers",values);
                    intent.putExtra("course_name",courseName);
                    mContext.startActivity(intent);
                } catch (JsonProcessingException e) {
                    // A serialization failure is only printed, and no activity is started.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * A count below 1 is raised to 1; for example, 0 becomes 1, so the more row appears once there
     * are two or more lecturers. The limit is assigned after the presenter has been started.
     */
    public void setCourseIdAndCount(String courseId, int count,String courseName){
        if (count < 1) {
            count = 1;
        }
        lectureViewPresenter.start(courseId);
        limit = count;
        this.courseName = courseName;
    }


    /**
     * Loading state is ignored; the view changes only in setModel or error.
     */
    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void setModel(PageCommonBean<LecturerBean> pageCommonBean) {
        // A null bean, a null item list and an empty list all take the else branch and hide the
        // whole section.
        if (pageCommonBean != null && pageCommonBean.getItems()!=null && pageCommonBean.getItems().size()!=0) {
            data = pageCommonBean.getItems();
            mRvRecyclerView.setVisibility(VISIBLE);
            textView.setVisibility(VISIBLE);
            // With a limit of 3 and 5 items, the first three rows show through subList(0, 3) and
            // the more row is visible. With exactly 3 items, the else branch shows all three and
            // hides the more row.
            if (pageCommonBean.getItems().size() > limit) {
                mMoreLinearLayout.setVisibility(VISIBLE);
                LectureViewAdapter lectureViewAdapter = new LectureViewAdapter(pageCommonBean.getItems().subList(0, limit));
                mRvRecyclerView.setAdapter(lectureViewAdapter);
            } else {
                mMoreLinearLayout.setVisibility(GONE);
                LectureViewAdapter lectureViewAdapter = new LectureViewAdapter(pageCommonBean.getItems());
                // The empty view is inflated against the RecyclerView's parent only for layout
                // params, and it is not attached there (false). It is set only in the branch that
                // is not truncated.
                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.lecture_view_adapter_empty_view, (ViewGroup) mRvRecyclerView.getParent(), false);
                lectureViewAdapter.setEmptyView(emptyView);
                mRvRecyclerView.setAdapter(lectureViewAdapter);
            }
        } else {
            mMoreLinearLayout.setVisibility(GONE);
            mRvRecyclerView.setVisibility(GONE);
            textView.setVisibility(GONE);
        }

    }

    @Override
    public void error(Throwable e) {
        // Only a DaoException produces a toast; any other Throwable hides the section silently.
        if (e instanceof DaoException) {
            DaoException dao = (DaoException) e;
            SocialErrorMsgHelper.toastDaoErrorMsg(this.getContext(), dao);
        }
        mMoreLinearLayout.setVisibility(GONE);
        mRvRecyclerView.setVisibility(GONE);
        textView.setVisibility(GONE);
    }
}
