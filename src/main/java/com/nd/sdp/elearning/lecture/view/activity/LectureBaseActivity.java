/*
 * Base for lecture screens: onCreate fixes the setup order, so subclasses only supply the layout,
 * intent parsing, views, listeners and data loading. It wires an optional toolbar whose navigation
 * click calls handleBackEvent. On resume and pause it reports lifecycle events to EventManager,
 * plus page start and end events when a page id is given.
 */
package com.nd.sdp.elearning.lecture.view.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.nd.commonResource.activity.SocialBaseCompatActivity;
import com.nd.sdp.elearning.lecture.R;
import com.nd.sdp.elearning.lecture.event.EventManager;
import com.nd.sdp.imapp.fix.Hack;

abstract public class LectureBaseActivity extends SocialBaseCompatActivity {
    protected Toolbar toolbar;
    protected boolean mIsFirstGradePage;
    protected Bundle mSavedBundle;

    public LectureBaseActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so subclasses can read saved state during their init hooks, which take no
        // arguments.
        mSavedBundle = savedInstanceState;
        setContentView(setViewResId());
        // initIntent runs before initToolBar and initView, so views built there can already use
        // intent values.
        initIntent();
        initToolBar();
        initView();
        initListener();
        initData();
    }

    abstract protected int setViewResId();

    abstract protected void initIntent();

    abstract protected void initView();

    abstract protected void initListener();

    abstract protected void initData();

    protected void initToolBar() {
        // The up arrow is hidden only when the extra equals its own key "is_first_grade_page"; a
        // missing or other value shows it.
        mIsFirstGradePage = "is_first_grade_page".equals(getIntent().getStringExtra("is_first_grade_page"));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
                actionBar.setDisplayHomeAsUpEnabled(!mIsFirstGradePage);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override public void onClick(View v) {
                    // Back clicks go through handleBackEvent so subclasses can override them; the
                    // default finishes the activity.
                    handleBackEvent();
                }
            });
        }
    }

    protected void setToolBarTitle(String title) {
        if (toolbar != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    protected void setToolBarTitle(int titleId) {
        // titleId > 0 skips the call when no resource id is passed, for example 0.
        if (toolbar != null && getSupportActionBar() != null && titleId > 0) {
            getSupportActionBar().setTitle(getString(titleId));
        }
    }

    protected void handleBackEvent() {
        finish();
    }

    @Override protected void onResume() {
        super.onResume();
        EventManager.INSTANCE.sendLifeEvent(this, "onResume");
        // A null or empty page id turns off page tracking only; lifecycle events are still sent.
        if (!TextUtils.isEmpty(getStatisticPageId())) {
            EventManager.INSTANCE.sendPageEvent(this, "onPageStart", getStatisticPageId());
        }
    }

    protected abstract String getStatisticPageId();

    @Override protected void onPause() {
        super.onPause();
        EventManager.INSTANCE.sendLifeEvent(this, "onPause");
        if (!TextUtils.isEmpty(getStatisticPageId())) {
            EventManager.INSTANCE.sendPageEvent(this, "onPageEnd", getStatisticPageId());
        }
    }
}
