/*
 * Shows two rows, one for the weibo relationship display and one for the IM display. Tapping
 * either one retargets the Intent that opened this screen to DisplayRelationshipActivity, with a
 * "setting.display.key" extra naming the chosen kind. It then records an analytics event typed
 * WEIBO or IM and starts that screen.
 */
package com.nd.sdp.relation.view.activity;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.nd.sdp.android.relation.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relation.event.EventManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示方式设置页面
 */

public class DisplaySettingActivity extends RelationBaseActivity implements View.OnClickListener {

    public DisplaySettingActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int setViewResId() {
        return R.layout.relationship_display_setting;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        setToolBarTitle(R.string.relation_manage_show_title);
        findViewById(R.id.rl_weibo_display_setting).setOnClickListener(this);
        findViewById(R.id.rl_im_display_setting).setOnClickListener(this);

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
        // Because the received Intent is reused instead of a new one, every extra this screen got
        // is forwarded, including any "is_first_grade_page" value that the base class reads.
        Intent intent = getIntent();
        intent.setClass(this, DisplayRelationshipActivity.class);
        Map<String, Object> eventparams = new HashMap<>();
        if (id == R.id.rl_weibo_display_setting) {
            eventparams.put("type", "WEIBO");
            intent.putExtra("setting.display.key", "setting.webo.key");
        } else if (id == R.id.rl_im_display_setting) {
            eventparams.put("type", "IM");
            intent.putExtra("setting.display.key", "setting.im.key");
        }
        // Both rows reach this point; they differ only in the "type" event parameter and the value
        // put under "setting.display.key".
        EventManager.INSTANCE.collectCustomEvent(this, "social_rlsp_set_show_relation", eventparams);
        ActivityCompat.startActivity(this, intent, null);
    }
}
