/*
 * Shows a group's introduction through GroupTextActivity, supplying its title resource and a
 * launcher that passes the group id; the base class renders the body or its placeholder.
 */
package com.nd.module_im.group.activity;

import android.content.Context;

import com.nd.module_im.R;

import nd.sdp.android.im.sdk.group.Group;

/**
 * 群简介（群服务未给出简介时显示“暂无”）
 */
public class GroupShowIntroductionActivity extends GroupTextActivity {

    public static void start(Context context, long gid) {
        start(context, GroupShowIntroductionActivity.class, gid);
    }

    @Override
    protected int getTitleRes() {
        return R.string.im_chat_group_introduction;
    }

    @Override
    protected CharSequence getContent(Group group) {
        return null;
    }
}
