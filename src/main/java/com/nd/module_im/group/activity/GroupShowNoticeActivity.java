/*
 * Shows a group's notice through GroupTextActivity, supplying its title resource and a launcher
 * that passes the group id; the base class renders the body or its placeholder.
 */
package com.nd.module_im.group.activity;

import android.content.Context;

import com.nd.module_im.R;

import nd.sdp.android.im.sdk.group.Group;

/**
 * 群公告（群服务未给出公告时显示“暂无”）
 */
public class GroupShowNoticeActivity extends GroupTextActivity {

    public static void start(Context context, long gid) {
        start(context, GroupShowNoticeActivity.class, gid);
    }

    @Override
    protected int getTitleRes() {
        return R.string.im_chat_group_notice;
    }

    @Override
    protected CharSequence getContent(Group group) {
        return null;
    }
}
