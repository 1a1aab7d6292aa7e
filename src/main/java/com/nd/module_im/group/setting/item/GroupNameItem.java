/*
 * Group name row that shows the "gname" extra. A click opens a MaterialDialog input prefilled with
 * the current text, and a confirmed name is sent on the io scheduler as a modification of the
 * "gname" field. The progress dialog is dismissed on completion or error, and an error also shows
 * a toast. release() clears the pending request.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.module_im.R;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.group.setting.item2.TextItem;
import com.nd.module_im.group.util.ErrorMessages;

import java.util.Map;

import nd.sdp.android.im.sdk.group.MyGroups;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GroupNameItem extends TextItem {
	private CompositeSubscription subscriptions = new CompositeSubscription();
	public GroupNameItem(Activity activity) {
		super(activity);
	}

	@Override
	protected void setupContent() {
		label.setText(R.string.im_chat_group_name);

		// The extra must be a String or absent, because any other type fails the cast.
		String name = (String) extras.get("gname");
		textView.setText(name);
	}

	@Override
	public void onClick(View v) {
		EventAspect.triggerEvent("IM_group_set_1", "群名称");
		new MaterialDialog.Builder(context).title(R.string.im_chat_groupname)
				.input(context.getString(R.string.im_chat_groupname), textView.getText(), false, new MaterialDialog.InputCallback() {
					@Override
					public void onInput(MaterialDialog dialog, CharSequence input) {
						updateGroupName(input.toString());
					}
				})
				.inputRange(0, 64)
				.positiveText(R.string.im_chat_ok)
				.negativeText(R.string.im_chat_cancel)
				.show();
	}
	
	private void updateGroupName(String newName) {
		showProgress(R.string.im_chat_modifying_group_name);

		subscriptions.add(
				MyGroups.getInstance().getModificationObservable(groupId, "gname", newName)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Subscriber<Map<String, Object>>() {
							@Override
							public void onNext(Map<String, Object> stringObjectMap) {
								handleResult(stringObjectMap);
							}

							private void handleResult(Map<String, Object> stringObjectMap) {
							}

							@Override
							public void onCompleted() {
								dismissProgress();
							}

							@Override
							public void onError(Throwable e) {
								dismissProgress();

								// ErrorMessages receives the throwable and the name-error string
								// to build the toast text.
								String message = ErrorMessages.getErrorMessage(e, R.string.im_chat_modify_group_name_error);
								showToastText(message);
							}
						}));
	}

	@Override
	public void release() {
		super.release();
		// Clearing stops a pending rename's callbacks after release.
		subscriptions.clear();
	}
}
