/*
 * Group avatar row in the group settings screen. setupContent shows the current avatar, and a
 * click opens an image chooser and cropper under request code 4098. The activity result is routed
 * to onActivityResult, which checks that the cropped file exists and decodes as an image before it
 * hands the path to updateAvatar. updateAvatar fetches the Group, uploads through its
 * callback-based setGroupAvatar on the io scheduler, and on the main thread drops the cached
 * avatar and reloads it. The upload subscription lives in a composite that release() clears.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.nd.android.sdp.common.ChooseACropImageActivity;
import com.nd.module_im.R;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.group.setting.listener.ActivityResultListener;
import com.nd.module_im.group.setting.item2.ImageItem;
import com.nd.module_im.group.util.ErrorMessages;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;

import java.io.File;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GroupAvatarItem extends ImageItem implements ActivityResultListener {
	/**
	 * Holds the pending upload so release() can unsubscribe it. clear() leaves the composite
	 * usable, so a later upload can still be added.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();
	
	public GroupAvatarItem(Activity activity) {
		super(activity);
	}
	
	@Override
	protected void setupContent() {
		label.setText(R.string.im_chat_group_avatar);
		loadAvatar(String.valueOf(groupId));
	}

	@Override
	public void onClick(View v) {
		EventAspect.triggerEvent("IM_group_set_1", "群头像");
		// 4098 is the request code that onActivityResult matches, so both places must use the same
		// value.
		ChooseACropImageActivity.start(activity, 4098);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 4098:
			// A cancelled or failed pick leaves the current avatar untouched.
			if (resultCode != Activity.RESULT_OK) {
				break;
			}

			// The cropper reports the file under "crop_image_path". A path whose file no longer
			// exists ends handling without any message.
			String path = data.getStringExtra("crop_image_path");
			File cropFile = new File(path);
			if (!cropFile.exists()) {
				break;
			}

			// Decoding only proves the file is a readable image. An undecodable file is deleted
			// and never uploaded, and the bitmap is recycled because the upload uses the path, not
			// the pixels.
			Bitmap bitmap = BitmapFactory.decodeFile(cropFile.getAbsolutePath());
			if (bitmap == null) {
				if (!cropFile.delete()) {

				}
				break;
			}

			// updateAvatar only subscribes, because the upload itself runs on the io scheduler.
			// That is why the bitmap can be recycled straight after this call.
			updateAvatar(cropFile.getAbsolutePath());
			bitmap.recycle();
			break;
		default:
			break;
		}
	}

	private void loadAvatar(String groupId) {
		AvatarManger.instance.displayAvatar(EntityGroupType.GROUP, groupId, imageView, true);
	}
	
	/**
	 * getGroupObservable supplies the Group, and flatMap wraps setGroupAvatar so its listener
	 * drives the stream. Success emits the group and then completes, while a reported failure or a
	 * thrown exception emits an error.
	 */
	private void updateAvatar(final String path) {
		showProgress(R.string.im_chat_group_modifying_group_avatar);
		
		subscriptions.add(MyGroups.getInstance().getGroupObservable(groupId)
			.flatMap(new Func1<Group, Observable<Group>>() {
				@Override
				public Observable<Group> call(final Group group) {
					return Observable.create(new Observable.OnSubscribe<Group>() {
						@Override
						public void call(Subscriber<? super Group> s) {
							startUpload(s);
						}
						
						private void startUpload(final Subscriber<? super Group> subscriber) {
							try {
								// The begin and progress callbacks are ignored, so only the final
								// success or failure reaches the subscriber.
								group.setGroupAvatar(path, context, new IDataProcessListener() {
									@Override
									public void onNotifyBeginExecute(String s, String s1, boolean b) {

									}

									@Override
									public void onNotifyProgress(String s, String s1, boolean b, long l, long l1) {

									}

									@Override
									public void onNotifyPostExecute(String s, String s1, boolean b, Object o) {
										subscriber.onNext(group);
										subscriber.onCompleted();
									}

									@Override
									public void onNotifyPostFail(String s, String s1, boolean b, Exception e) {
										subscriber.onError(e);
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
								// A synchronous failure goes down the same error path as a
								// reported one, so the progress dialog is still dismissed and a
								// toast is shown.
								subscriber.onError(e);
							}
						}
					});
				}
			})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<Group>() {
				@Override
				public void onNext(Group group) {
					refreshAvatar(group);
				}

				@Override
				public void onCompleted() {
					dismissProgress();
					// The success toast comes in onCompleted, which runs after onNext has already
					// reloaded the avatar.
					showToast(R.string.im_chat_modify_success);
				}

				@Override
				public void onError(Throwable e) {
					dismissProgress();
					// ErrorMessages receives the throwable and the avatar-error string to build
					// the toast text.
					String message = ErrorMessages.getErrorMessage(e, R.string.im_chat_modify_group_avatar_error);
					showToastText(message);
					e.printStackTrace();
				}

				private void refreshAvatar(final Group group) {
					// The cached entry is removed before reloading, so the next display call is
					// not served from that entry.
					AvatarManger.instance.removeCache(EntityGroupType.GROUP, "" + groupId);
					loadAvatar(String.valueOf(group.getGid()));
				}
			}));
	}

	@Override
	public void release() {
		super.release();
		// Unsubscribing stops a pending upload's callbacks from touching this row's views after
		// release.
		subscriptions.clear();
	}
}
