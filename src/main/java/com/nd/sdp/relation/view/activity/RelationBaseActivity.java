/*
 * Base for the relationship screens. onCreate fixes the setup order: content view from
 * setViewResId, then initIntent, the toolbar, initView, initListener and initData, so each step
 * can use what the earlier ones prepared. It installs the layout's toolbar as the action bar, with
 * a navigation button that calls handleBackEvent. On resume and pause it sends lifecycle events,
 * plus page start and end events when the subclass returns a non-empty page id.
 */
package com.nd.sdp.relation.view.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.nd.commonResource.activity.SocialBaseCompatActivity;
import com.nd.sdp.android.relation.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relation.event.EventManager;

/**
 * Activity 基类
 */

public abstract class RelationBaseActivity extends SocialBaseCompatActivity {

    /**
     * The state bundle passed to onCreate, kept for subclasses; it is null on first creation.
     */
    protected Bundle mSavedBundle;
    protected Toolbar toolbar;
    /**
     * True only when the launch Intent's "is_first_grade_page" string extra equals that same text;
     * the up arrow is then hidden.
     */
    protected boolean mIsFirstGradePage;

    public RelationBaseActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    protected abstract int setViewResId();

    protected abstract void initIntent();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract String getStatisticPageId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedBundle = savedInstanceState;
        setContentView(setViewResId());
        initIntent();
        // The toolbar is installed after initIntent and before initView, so titles set in initView
        // or later take effect, while setToolBarTitle called in initIntent does nothing because
        // toolbar is still null.
        initToolBar();
        initView();
        initListener();
        initData();
    }

    protected void initToolBar() {
        mIsFirstGradePage = "is_first_grade_page".equals(getIntent().getStringExtra("is_first_grade_page"));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Layouts without an R.id.toolbar view skip all of this, and both setToolBarTitle variants
        // then do nothing.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(!mIsFirstGradePage);
            }

            // The navigation listener is set even when the up arrow is hidden on a first-grade
            // page.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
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
        // A titleId of 0 or below is skipped instead of being looked up.
        if (toolbar != null && getSupportActionBar() != null && titleId > 0) {
            getSupportActionBar().setTitle(getString(titleId));
        }
    }

    /**
     * Default back action; subclasses may override it to change what the toolbar's navigation
     * button does.
     */
    protected void handleBackEvent() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventManager.INSTANCE.sendLifeEvent(this, "onResume");
        // Every subclass here returns null from getStatisticPageId, so only the lifecycle event is
        // sent for them.
        if (!TextUtils.isEmpty(getStatisticPageId())) {
            EventManager.INSTANCE.sendPageEvent(this, "onPageStart", getStatisticPageId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventManager.INSTANCE.sendLifeEvent(this, "onPause");
        if (!TextUtils.isEmpty(getStatisticPageId())) {
            EventManager.INSTANCE.sendPageEvent(this, "onPageEnd", getStatisticPageId());
        }
    }
}
