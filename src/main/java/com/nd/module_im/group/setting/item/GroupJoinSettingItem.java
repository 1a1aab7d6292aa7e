/*
 * A settings row labelled for join verification; a click opens GroupJoinSettingActivity for the
 * group, using the activity and groupId fields inherited from SimpleItem.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.view.View;

import com.nd.module_im.R;
import com.nd.module_im.group.activity.GroupJoinSettingActivity;
import com.nd.module_im.group.setting.item2.SimpleItem;

/**
 * 入群验证：打开验证模板的选择
 */
public class GroupJoinSettingItem extends SimpleItem {

    public GroupJoinSettingItem(Activity activity) {
        super(activity);
    }

    @Override
    protected void setupContent() {
        label.setText(R.string.im_chat_group_join_setting);
    }

    @Override
    public void onClick(View v) {
        GroupJoinSettingActivity.start(activity, groupId);
    }
}
