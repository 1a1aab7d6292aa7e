/*
 * Menu of two permission settings: who may create a relationship with the user, and who may see
 * the user's relationships. Each tap retargets the Intent that opened this screen, with its
 * extras, to CreateRelationshipWithMeActivity or SeeMyRelationshipActivity and starts it.
 */
package com.nd.sdp.relation.view.activity;

import android.content.Intent;
import android.view.View;

import com.nd.sdp.android.relation.R;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 关系权限设置
 */
public class PermissionSettingActivity extends RelationBaseActivity implements View.OnClickListener {

    public PermissionSettingActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int setViewResId() {
        return R.layout.relationship_permission_setting;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        setToolBarTitle(R.string.relation_manage_permits_title);
        findViewById(R.id.rl_create_my_relationship).setOnClickListener(this);
        findViewById(R.id.rl_see_my_relationship).setOnClickListener(this);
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
        // setClass changes the Intent object that getIntent returns, so after a tap that Intent
        // names the last screen opened.
        Intent intent = getIntent();
        if (R.id.rl_create_my_relationship == id) {
            intent.setClass(this, CreateRelationshipWithMeActivity.class);
            startActivity(intent);
        } else if (R.id.rl_see_my_relationship == id) {
            intent.setClass(this, SeeMyRelationshipActivity.class);
            startActivity(intent);
        }
    }

}
