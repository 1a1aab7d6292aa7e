/*
 * Group notice row. A click records an analytics event and opens the notice screen for groupId.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.view.View;

import com.nd.module_im.R;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.group.activity.GroupShowNoticeActivity;
import com.nd.module_im.group.setting.item2.SimpleItem;

public class GroupNoticeItem extends SimpleItem {

	public GroupNoticeItem(Activity activity) {
		super(activity);
	}

	@Override
	protected void setupContent() {
		label.setText(R.string.im_chat_group_notice);
	}

	@Override
	public void onClick(View v) {
		EventAspect.triggerEvent("IM_group_set_1", "群公告");
		GroupShowNoticeActivity.start(context, groupId);
	}
}
