/*
 * Shows the lecturers of one course from a JSON array passed in the "lecturers" intent extra, with
 * the course name and a lecturer count in the toolbar. initIntent reads the extras, initView binds
 * the list and toolbar text views and sets the count to 0, and initData parses the JSON, updates
 * the count and installs the adapter. initData writes to tvCourseCount, so it depends on initView
 * having run first.
 */
package com.nd.sdp.elearning.lecture.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.sdp.elearning.lecture.R;
import com.nd.sdp.elearning.lecture.view.adapter.LectureAdapter;
import com.nd.sdp.elearning.lecturesdk.bean.LecturerBean;
import com.nd.smartcan.commons.util.language.Json2Std;

import java.io.IOException;
import java.util.List;

public class LecturerOfCourseActivity extends LectureBaseActivity {
    String data;
    String courseName;
    private RecyclerView rv;
    private TextView tvCourseName;
    private TextView tvCourseCount;
    private LectureAdapter lectureAdapter;

    @Override
    protected int setViewResId() {
        return R.layout.lecture_activity_list;
    }

    @Override
    protected void initIntent() {
        Intent intent = getIntent();
        data = intent.getStringExtra("lecturers");
        courseName = intent.getStringExtra("course_name");
    }

    @Override
    protected void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));

        // Hides the default title because the toolbar shows its own course name and count views.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Both views are looked up inside the inherited toolbar rather than in the whole layout.
        tvCourseName = (TextView) toolbar.findViewById(R.id.course_name_tv);
        tvCourseCount = (TextView) toolbar.findViewById(R.id.course_count_tv);

        // If the extra is missing or empty, the layout's own text is kept.
        if (!TextUtils.isEmpty(courseName)) {
            tvCourseName.setText(courseName);
        }
        // The count starts at 0 and is replaced only after a successful parse.
        tvCourseCount.setText(getString(R.string.lecture_of_course_title, (0)));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A missing or empty extra leaves no adapter, so the list stays blank and the count stays
        // 0.
        if (!TextUtils.isEmpty(data)) {
            try {
                // The anonymous TypeReference keeps the generic element type, so Jackson builds
                // LecturerBean objects instead of maps.
                List<LecturerBean> datas = Json2Std.getObectMapper().readValue(data, new
                        TypeReference<List<LecturerBean>>() {
                        });
                if (datas != null) {
                    tvCourseCount.setText(getString(R.string.lecture_of_course_title, (datas.size())));
                    lectureAdapter = new LectureAdapter(datas);
                    rv.setAdapter(lectureAdapter);
                }
            } catch (IOException e) {
                // Malformed JSON is only logged, so the screen keeps a count of 0 and has no
                // adapter.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String getStatisticPageId() {
        return null;
    }
}
