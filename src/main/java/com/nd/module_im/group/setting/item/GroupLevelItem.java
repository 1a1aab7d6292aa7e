/*
 * Group level row. setupContent asks GroupLevelManager for the level text on the io scheduler and
 * sets it on the value TextView on the main thread. A click opens a web page built from the level
 * base URL and the group id. The load subscription is cleared in release().
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.view.View;

import com.nd.module_im.R;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.group.level.GroupLevelManager;
import com.nd.module_im.group.setting.item2.TextItem;
import com.nd.smartcan.appfactory.AppFactory;

import nd.sdp.android.im.contact.group.GroupFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GroupLevelItem extends TextItem {
	private CompositeSubscription subscriptions = new CompositeSubscription();
	public GroupLevelItem(Activity activity) {
		super(activity);
	}

	@Override
	protected void setupContent() {
		label.setText(R.string.im_chat_group_level);
		loadLevel();
	}

	private void loadLevel() {
		// The TextView's text size is rounded to whole pixels and passed with the request.
		subscriptions.add(
			GroupLevelManager.getInstance().getGroupLevelText(context, String.valueOf(groupId),
					0, Math.round(textView.getTextSize()), true)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<CharSequence>() {
						@Override
						public void onNext(CharSequence charSequence) {
							setLevelText(charSequence);
						}

						private void setLevelText(CharSequence charSequence) {
							textView.setText(charSequence);
						}

						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {
							// Errors are only printed, so the value keeps whatever text it already
							// had.
							e.printStackTrace();
						}
					}));
	}

	@Override
	public void onClick(View v) {
		EventAspect.triggerEvent("IM_group_set_1", "群等级");
		String appkey = GroupFactory.getLevelH5BaseUrl();
		// For example, a base of "B" and groupId 42 give "B/?gid=42#/grade".
		String url = appkey + "/?gid=" + groupId + "#/grade";
		AppFactory.instance().goPage(context,url);
	}

	@Override
	public void release() {
		super.release();
		// Clearing stops a pending level load from writing to the TextView after release.
		subscriptions.clear();
	}
}
