/*
 * Read-only group number row that shows the "gno" extra, which must be a String or absent. A click
 * does nothing.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.view.View;

import com.nd.module_im.R;
import com.nd.module_im.group.setting.item2.TextItem;

public class GroupNumberItem extends TextItem {

	public GroupNumberItem(Activity activity) {
		super(activity);
	}

	@Override
	protected void setupContent() {
		label.setText(R.string.im_chat_group_number);

		String number = (String) extras.get("gno");
		textView.setText(number);
	}

	@Override
	public void onClick(View v) {
	}
}
