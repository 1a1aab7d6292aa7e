/*
 * Group introduction row. A click records an analytics event and opens the introduction screen for
 * groupId.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.view.View;

import com.nd.module_im.R;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.group.activity.GroupShowIntroductionActivity;
import com.nd.module_im.group.setting.item2.SimpleItem;

public class GroupIntroductionItem extends SimpleItem {

	public GroupIntroductionItem(Activity activity) {
		super(activity);
	}

	@Override
	protected void setupContent() {
		label.setText(R.string.im_chat_group_introduction);
	}

	@Override
	public void onClick(View v) {
		EventAspect.triggerEvent("IM_group_set_1", "群简介");
		GroupShowIntroductionActivity.start(context, groupId);
	}
}
