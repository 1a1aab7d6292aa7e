/*
 * Base screen for a piece of group text: it reads the group id from the intent, looks up the group
 * locally, and shows a title and content supplied by the subclass. Subclasses launch through
 * start() with their own class and implement getTitleRes and getContent. The base substitutes the
 * none text whenever the group is missing or the content is null.
 */
package com.nd.module_im.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.nd.module_im.R;
import com.nd.module_im.common.activity.BaseIMCompatActivity;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.MyGroups;

/**
 * 群的一段文字（简介、公告、邀请）：标题与内容，没有内容时显示“暂无”
 */
public abstract class GroupTextActivity extends BaseIMCompatActivity {

    /**
     * Shared by start() and onCreate, and used directly by subclasses that build their own intent.
     */
    protected static final String KEY_GID = "gid";

    protected static void start(Context context, Class<? extends GroupTextActivity> type, long gid) {
        Intent intent = new Intent(context, type);
        intent.putExtra(KEY_GID, gid);
        context.startActivity(intent);
    }

    protected abstract int getTitleRes();

    /**
     * @return 群的这段文字，没有时为 null
     */
    protected abstract CharSequence getContent(Group group);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_group_text);
        // The same resource sets both the window title and the title view inside the layout.
        setTitle(getTitleRes());
        ((TextView) findViewById(R.id.tv_group_text_title)).setText(getTitleRes());
        // A missing extra gives gid 0; an unknown gid gives a null group, so the placeholder is
        // shown and getContent is never called.
        Group group = MyGroups.getInstance().getLocalGroupByGid(getIntent().getLongExtra(KEY_GID, 0));
        CharSequence content = group == null ? null : getContent(group);
        ((TextView) findViewById(R.id.tv_group_text_content)).setText(content == null ? getString(R.string.im_chat_none) : content);
    }
}
