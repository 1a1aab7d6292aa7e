/*
 * Shows an invitation card with a QR code for an invite URL and lets the user save the card to the
 * gallery, share it through a social-share event, or copy the URL. initData starts a chain that
 * fetches the invite info on an IO thread, then looks for a cached QR bitmap file. If none is
 * found, it asks the "qrcode_encode" event for a QR image, recolours and crops it, and writes it
 * to the cache. The result reaches onDataLoaded on the main thread. The three buttons do nothing
 * until onDataLoaded has stored the wrapper, and every chain is kept in one CompositeSubscription
 * that onDestroy unsubscribes.
 */
package com.nd.setting.module.invitefriend;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.nd.setting.base.SettingBaseActivity;
import com.nd.setting.helper.ToastHelper;
import com.nd.setting.models.bean.InvitingInfo;
import com.nd.setting.models.services.ServiceFactory;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.frame.exception.DaoException;
import com.sdp.nd.social.settingui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import permissioncheck.BasePermissionResultListener;
import permissioncheck.PermissionUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InvitingFriendsActivity extends SettingBaseActivity {


	private static final String TAG = InvitingFriendsActivity.class.getSimpleName();
	private InvitingCardView invitingCardView;
	/**
	 * Stays null until onDataLoaded receives a wrapper; each button handler checks it first and
	 * returns early while it is null.
	 */
	private InvitingInfoWrapper invitingWrapper;
	/**
	 * Holds both the loading chain and each save chain so onDestroy can cut them off before they
	 * call back into a finished activity.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();


	@Override
	protected int getContentViewLayout() {
		return R.layout.setting_inviting_friends_activity;
	}

	@Override
	protected void initIntent() {
		// nothing to do here.
	}

	@Override
	protected void initView() {
		// A non-empty title extra replaces the default toolbar title; a missing or empty extra
		// falls back to the string resource.
		String title = getIntent().getStringExtra("SETTING.INTENT_KEY_TITLE");
		if (!TextUtils.isEmpty(title)) {
			setToolBarTitle(title);
		} else {
			setToolBarTitle(R.string.setting_inviting_friends);
		}
		invitingCardView = (InvitingCardView) lookupViewById(R.id.inviting_card);
		lookupViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSaveBtnClick();
			}
		});
		lookupViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onShareBtnClick();
			}
		});
		lookupViewById(R.id.copy_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCopyBtnClick();
			}
		});
	}

	@Override
	protected void initData() {
		// 拉取邀请信息.
		subscriptions.add(
				fetchInvitingConfig()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(onDataLoaded())
		);
	}

	@Override
	protected void onDestroy() {
		// Unsubscribing before super stops pending onNext calls from touching views or showing
		// toasts after the activity is torn down.
		subscriptions.unsubscribe();
		super.onDestroy();
	}

	public void onSaveBtnClick() {
		if (invitingWrapper == null) {
			Log.i(TAG, "no inviting info, skip saving.");
			return;
		}

		// The save only proceeds from the permission success callback; this listener overrides no
		// other outcome.
		PermissionUtil.request(this, new BasePermissionResultListener() {
			@Override
			public void onSuccess(Activity activity) {
				onWriteExternalStorageGranted();
			}
		}, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 * The drawing cache must be built on the main thread before the IO-thread insert reads it;
	 * flatMap makes the insert start only after ensureInvitingCardBitmap has emitted.
	 */
	public void onWriteExternalStorageGranted() {
		// 先确保邀请卡片的绘图缓存已生成，再保存至系统图库.
		subscriptions.add(
				ensureInvitingCardBitmap()
				.flatMap(new Func1<Boolean, Observable<Boolean>>() {
					@Override
					public Observable<Boolean> call(Boolean aBoolean) {
						return saveInvitingCardToGallery();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onSaveInvitingCardDone())
		);
	}

	/**
	 * Reports the save outcome on the main thread: an error or a false or null value shows the
	 * failure toast, and only true shows the saved-to-gallery toast.
	 */
	public Subscriber<Boolean> onSaveInvitingCardDone() {
		return new Subscriber<Boolean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				Log.e(TAG, "onSaveInvitingCardDone, onError, " + e.getMessage(), e);
				ToastHelper.show(getString(R.string.setting_save_failed));
			}

			@Override
			public void onNext(Boolean aBoolean) {
				if (aBoolean == null || !aBoolean) {
					ToastHelper.show(getString(R.string.setting_save_failed));
					return;
				}
				ToastHelper.show(getString(R.string.setting_saved_to_gallery));
			}
		};
	}

	/**
	 * Runs on the main thread because building a view's drawing cache touches the view. It emits
	 * true even if the cache still ends up null, so saveInvitingCardToGallery checks for a null
	 * bitmap itself.
	 */
	public Observable<Boolean> ensureInvitingCardBitmap() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				if (invitingCardView.getDrawingCache() == null) {
					invitingCardView.setDrawingCacheEnabled(true);
					invitingCardView.buildDrawingCache();
				}
				subscriber.onNext(true);
				subscriber.onCompleted();
			}
		}).subscribeOn(AndroidSchedulers.mainThread());
	}

	public Observable<Boolean> saveInvitingCardToGallery() {
		return Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(final Subscriber<? super Boolean> subscriber) {
				// With no cached bitmap, mediaUrl stays null and the chain emits false.
				Bitmap image = invitingCardView.getDrawingCache();

				String mediaUrl = null;
				if (image != null) {
					// insertImage returns the new content URI as a string, or null when the insert
					// fails; the title and description are passed as empty strings.
					mediaUrl = MediaStore.Images.Media.insertImage(getContentResolver(), invitingCardView.getDrawingCache(),
							"", "");
				}

				Log.d(TAG, "saveInvitingCardToGallery, " + mediaUrl);
				// 保存图片到本地图库失败
				if (TextUtils.isEmpty(mediaUrl)) {
					subscriber.onNext(false);
				} else {
					// The scan targets the public Pictures directory, not the URI that was just
					// inserted.
					tryRefreshSystemGallery(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
					subscriber.onNext(true);
				}
				subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.io());
	}

	/**
	 * The scanner connection and the broadcast are tried separately; each failure is logged and
	 * swallowed so a refresh problem never turns a successful save into a failure.
	 */
	private void tryRefreshSystemGallery(File directory) {
		try {
			new SingleMediaScanner(getApplicationContext(), directory).scan();
		} catch (RuntimeException mse) {
			Log.w(TAG, "tryRefreshSystemGallery, media scanner failed: " + mse.getMessage(), mse);
		}

		// 同时通过广播通知媒体扫描器刷新该目录.
		try {
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
					, Uri.fromFile(directory)));
		} catch (RuntimeException re) {
			Log.w(TAG, "tryRefreshSystemGallery, sendBroadcast with Intent.ACTION_MEDIA_SCANNER_SCAN_FILE failed: "
					+ re.getMessage(), re);
		}
	}

	/**
	 * Connects asynchronously, scans one path once connected, and disconnects when that scan
	 * completes, so scan() returns before any scanning happens.
	 */
	private static class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

		private MediaScannerConnection mMs;
		private File mFile;

		SingleMediaScanner(Context context, File f) {
			mFile = f;
			mMs = new MediaScannerConnection(context, this);
		}

		public void scan() {
			mMs.connect();
		}

		@Override
		public void onMediaScannerConnected() {
			Log.i(TAG, "SingleMediaScanner.onMediaScannerConnected, <" + mFile.getAbsolutePath() + ">");
			mMs.scanFile(mFile.getAbsolutePath(), null);
		}

		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i(TAG, "SingleMediaScanner.onScanCompleted, <" + path + ", " + uri + ">");
			mMs.disconnect();
		}

	}

	/**
	 * Every activity result, whatever its request code, is forwarded as the
	 * "event_authorize_callback" event so the social-share component can finish its own flow.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 通过事件把结果转发给社会化分享组件.
		MapScriptable<String, Object> data_result = new MapScriptable<>();
		data_result.put("share_request_code", requestCode);
		data_result.put("share_result_code", resultCode);
		data_result.put("share_data", data);
		AppFactory.instance().triggerEvent(this, "event_authorize_callback", data_result);
	}

	public void onShareBtnClick() {
		if (invitingWrapper == null) {
			Log.i(TAG, "no inviting info, skip sharing.");
			return;
		}
		MapScriptable<String, Object> map = new MapScriptable<>();
		map.put("shareTitle", invitingWrapper.invitingInfo.getTitle());
		map.put("shareContent", invitingWrapper.invitingInfo.getContent());
		map.put("shareJumpWebURL", invitingWrapper.invitingInfo.getUrl());

		// The icon id is turned into a download URL at the 640 size; without an icon id no
		// "shareImgURL" key is sent.
		if (!TextUtils.isEmpty(invitingWrapper.invitingInfo.getIconId())) {
			String iconUrl = CsManager.getDownCsUrlByRangeDen(invitingWrapper.invitingInfo.getIconId(), CsManager
					.CS_FILE_SIZE.SIZE_640);
			map.put("shareImgURL", iconUrl);
		}

		// A failure to raise the share event is only logged; the user sees no message.
		try {
			AppFactory.instance().triggerEvent(this, "event_socialshare_present_menu", map);
		} catch (RuntimeException re) {
			Log.w(TAG, "onShareBtnClick, trigger event failed: " + re.getMessage(), re);
		}
	}

	public void onCopyBtnClick() {
		if (invitingWrapper == null) {
			Log.i(TAG, "no inviting info, skip coping.");
			return;
		}

		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// Only the invite URL is copied, under an empty label.
		ClipData clip = ClipData.newPlainText("", invitingWrapper.invitingInfo.getUrl());
		clipboard.setPrimaryClip(clip);
		ToastHelper.show(getString(R.string.setting_copy_succeed));
	}

	private Subscriber<InvitingInfoWrapper> onDataLoaded() {
		return new Subscriber<InvitingInfoWrapper>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				// Shows two toasts, the generic failure text followed by the exception message.
				ToastHelper.show(getString(R.string.setting_sharing_url_loading_failed));
				ToastHelper.show(e.getMessage());
			}

			@Override
			public void onNext(InvitingInfoWrapper invitingInfoWrapper) {
				// The wrapper is stored even when it has no QR image, so save, share and copy
				// still work with the fetched info.
				invitingWrapper = invitingInfoWrapper;
				if (invitingWrapper.qrCodeImage != null) {
					invitingCardView.setQrCodeImage(invitingWrapper.qrCodeImage);
				} else {
					ToastHelper.show(getString(R.string.setting_sharing_url_loading_failed));
				}
			}
		};
	}

	/**
	 * Step order matters here. The cache lookup may fill qrCodeImage, and createQRCodeImage skips
	 * encoding when it is set. It sets writeToCache only after encoding, so writeQRCodeToCache
	 * rewrites nothing on a cache hit.
	 */
	private Observable<InvitingInfoWrapper> fetchInvitingConfig() {
		return Observable.create(new Observable.OnSubscribe<InvitingInfoWrapper>() {
			@Override
			public void call(Subscriber<? super InvitingInfoWrapper> subscriber) {
				try {
					subscriber.onNext(new InvitingInfoWrapper(
							ServiceFactory.INSTANCE.getInvitingService()
									.fetchInvitingInfo("default", true)));
					subscriber.onCompleted();
				} catch (DaoException e) {
					// A DaoException ends the chain through onError, which shows the
					// loading-failed toasts in onDataLoaded.
					subscriber.onError(e);
				}
			}
		})
		.subscribeOn(Schedulers.io())
		.flatMap(new Func1<InvitingInfoWrapper, Observable<InvitingInfoWrapper>>() {
			@Override
			public Observable<InvitingInfoWrapper> call(InvitingInfoWrapper wrapper) {
				return fetchQRCodeImageFromCache(wrapper);
			}
		})
		.flatMap(new Func1<InvitingInfoWrapper, Observable<InvitingInfoWrapper>>() {
			@Override
			public Observable<InvitingInfoWrapper> call(InvitingInfoWrapper invitingInfo) {
				return createQRCodeImage(invitingInfo);
			}
		})
		.flatMap(new Func1<InvitingInfoWrapper, Observable<InvitingInfoWrapper>>() {
			@Override
			public Observable<InvitingInfoWrapper> call(InvitingInfoWrapper wrapper) {
				return writeQRCodeToCache(wrapper);
			}
		});
	}

	private Observable<InvitingInfoWrapper> fetchQRCodeImageFromCache(final InvitingInfoWrapper wrapper) {
		return Observable.create(new Observable.OnSubscribe<InvitingInfoWrapper>() {
			@Override
			public void call(Subscriber<? super InvitingInfoWrapper> subscriber) {
				// If the file exists but cannot be decoded, decodeFile yields null, and
				// createQRCodeImage then encodes a fresh image.
				File cached = ensureQRCodeImageCacheFile(wrapper);
				if (cached.exists()) {
					wrapper.qrCodeImage = BitmapFactory.decodeFile(cached.getPath());
					Log.d(TAG, "fetchQRCodeImageFromCache, cached image found: " + cached.getPath());
				} else {
					Log.d(TAG, "fetchQRCodeImageFromCache, cached image missed: " + cached.getPath());
				}

				subscriber.onNext(wrapper);
				subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.io());
	}

	private Observable<InvitingInfoWrapper> writeQRCodeToCache(final InvitingInfoWrapper wrapper) {
		return Observable.create(new Observable.OnSubscribe<InvitingInfoWrapper>() {
			@Override
			public void call(Subscriber<? super InvitingInfoWrapper> subscriber) {
				// Writes only a freshly encoded image; a cached image arrives with writeToCache
				// still false.
				if (wrapper.qrCodeImage != null && wrapper.writeToCache) {
					File cached = ensureQRCodeImageCacheFile(wrapper);
					FileOutputStream fileOutputStream = null;
					try {
						fileOutputStream = new FileOutputStream(cached);
						// PNG is lossless, so the quality value of 100 has no effect on the
						// output.
						wrapper.qrCodeImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
						Log.d(TAG, "writeQRCodeToCache, image wrote to cache succeed.");
					} catch (FileNotFoundException e) {
						Log.e(TAG, "writeQRCodeToCache, write failed, " + e.getMessage(), e);
					} finally {
						if (fileOutputStream != null) {
							try {
								fileOutputStream.close();
							} catch (IOException e) {
								Log.e(TAG, "writeQRCodeToCache, close stream failed, " + e.getMessage(), e);
							}
						}
					}
				} else {
					Log.d(TAG, "writeQRCodeToCache, image is null or writing to cache is not " +
							"required, " + wrapper.qrCodeImage + ", " + wrapper.writeToCache);
				}

				subscriber.onNext(wrapper);
				subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.io());
	}

	@NonNull
	protected File ensureQRCodeImageCacheFile(InvitingInfoWrapper wrapper) {
		File cacheDir = ensureCacheDir();
		String fileName = "inviting_friends_qr_" + Uri.encode(wrapper.invitingInfo.getUrl());
		return new File(cacheDir.getPath() + File.separator + fileName);
	}

	@NonNull
	private File ensureCacheDir() {
		// A subfolder of the app cache directory; mkdir creates only this one level, since
		// getCacheDir already exists.
		File cacheDir = new File(getCacheDir().getPath() + File.separator + "com.nd.social.appsetting");
		if (!cacheDir.exists()) {
			cacheDir.mkdir();
		}
		return cacheDir;
	}

	/**
	 * Encodes the invite URL into a 222-pixel QR bitmap through the synchronous "qrcode_encode"
	 * event, unless an image is already present. It then recolours the black pixels and trims the
	 * margins. The work runs on the computation scheduler and the result is delivered on the main
	 * thread.
	 */
	private Observable<InvitingInfoWrapper> createQRCodeImage(final InvitingInfoWrapper wrapper) {
		return Observable.create(new Observable.OnSubscribe<InvitingInfoWrapper>() {
			@Override
			public void call(Subscriber<? super InvitingInfoWrapper> subscriber) {
				if (wrapper.qrCodeImage != null) {
					subscriber.onNext(wrapper);
					subscriber.onCompleted();
				} else {
					MapScriptable<String, Object> param = new MapScriptable<>();
					param.put("content", wrapper.invitingInfo.getUrl());
					param.put("size", 222);

					MapScriptable resultArr[] = AppFactory.instance().triggerEventSync(getApplicationContext()
							, "qrcode_encode", param);

					// A null or empty result, or a result with no "image" entry, leaves
					// qrCodeImage null; the wrapper still passes on, and onDataLoaded then shows
					// the failure toast.
					if (resultArr != null && resultArr.length > 0 && resultArr[0].get("image") != null) {
						Bitmap qrCodeImage = (Bitmap) resultArr[0].get("image");

						// 绘制二维码图片，先按指定颜色重绘再裁剪
						int width = qrCodeImage.getWidth();
						int height = qrCodeImage.getHeight();
						int myColor = getResources().getColor(R.color.setting_qr_code_color);
						Point firstBlackPixelPoint = null;
						// x is the outer loop, so the first black pixel found is the topmost one
						// in the leftmost dark column; its x and y are taken as the left and top
						// margins.
						for (int x = 0; x < width; x++) {
							for (int y = 0; y < height; y++) {
								if (qrCodeImage.getPixel(x, y) == Color.BLACK) {
									qrCodeImage.setPixel(x, y, myColor);
									if (firstBlackPixelPoint == null) {
										firstBlackPixelPoint = new Point(x, y);
									}
								}
							}
						}

						Bitmap resultImage = qrCodeImage;
						if (firstBlackPixelPoint != null) {
							// The crop assumes equal margins on opposite sides: for a 222x222
							// image whose first black pixel is (15, 15), it cuts from (15, 15) a
							// 192x192 region.
							resultImage = Bitmap.createBitmap(qrCodeImage, firstBlackPixelPoint.x
									, firstBlackPixelPoint.y, width - firstBlackPixelPoint.x * 2
									, height - firstBlackPixelPoint.y * 2);
							qrCodeImage.recycle();
						}

						wrapper.qrCodeImage = resultImage;
						wrapper.writeToCache = true; // set write bitmap to cache.
					} else {
						Log.w(TAG, "qr code component didnt return the bitmap!");
					}
					subscriber.onNext(wrapper);
					subscriber.onCompleted();
				}
			}
		}).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());

	}

	/**
	 * Carries the fetched info, the QR bitmap and the cache flag through the loading chain; each
	 * step changes this one object in place and passes it on.
	 */
	private static class InvitingInfoWrapper {
		private Bitmap qrCodeImage;
		private boolean writeToCache; // default is false. 不持久化至缓存.
		private InvitingInfo invitingInfo;
		InvitingInfoWrapper(InvitingInfo invitingInfo) {
			this.invitingInfo = invitingInfo;
		}
	}
}
