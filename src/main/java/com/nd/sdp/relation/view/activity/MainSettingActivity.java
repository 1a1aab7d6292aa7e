/*
 * Entry screen of the relationship settings, with three rows that each open a further screen:
 * display settings, permission settings and management of the user's own relationships. Each tap
 * builds a fresh Intent with no extras, and only the display row sends an analytics event before
 * starting its screen.
 */
package com.nd.sdp.relation.view.activity;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.nd.sdp.android.relation.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relation.event.EventManager;

/**
 * 设置首页
 */

public class MainSettingActivity extends RelationBaseActivity implements View.OnClickListener {

    public MainSettingActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int setViewResId() {
        return R.layout.relationship_main_setting;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        setToolBarTitle(R.string.relation_manage_title);
        findViewById(R.id.rl_display_setting).setOnClickListener(this);
        findViewById(R.id.rl_permission).setOnClickListener(this);
        findViewById(R.id.rl_my_relationship).setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected String getStatisticPageId() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A new Intent is built here, whereas the display and permission screens reuse their own,
        // so nothing this screen received is passed on to the next one.
        Intent intent = new Intent();
        if (R.id.rl_display_setting == id) {
            EventManager.INSTANCE.sendCustomEvent(this, "social_rlsp_set_visibility");
            intent.setClass(this, DisplaySettingActivity.class);
            ActivityCompat.startActivity(this, intent, null);
        } else if (R.id.rl_permission == id) {
            intent.setClass(this, PermissionSettingActivity.class);
            ActivityCompat.startActivity(this, intent, null);
        } else if (R.id.rl_my_relationship == id) {
            intent.setClass(this, ManageMyRelationshipActivity.class);
            ActivityCompat.startActivity(this, intent, null);

        }
    }
}
