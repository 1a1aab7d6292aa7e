/*
 * Group invitation row. A click opens the invitation detail screen and passes groupId as both of
 * its id arguments, and no analytics event is recorded.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.view.View;

import com.nd.module_im.R;
import com.nd.module_im.group.invitation.GroupInvitationDetailActivity;
import com.nd.module_im.group.setting.item2.SimpleItem;

public class GroupInvitationItem extends SimpleItem {

	public GroupInvitationItem(Activity activity) {
		super(activity);
	}

	@Override
	protected void setupContent() {
		label.setText(R.string.im_chat_group_invitation);
	}

	@Override
	public void onClick(View v) {
		GroupInvitationDetailActivity.start(context, groupId, groupId);
	}
}
