/*
 * Shows one toast at a time, so rapid calls do not stack several toasts. While a toast is still
 * up, a new call replaces its text instead of creating another one. Each call also removes the
 * pending cancel task and posts it again with a 1000 ms delay. The toast is therefore cancelled
 * and cleared one second after the most recent call. Every public overload resolves its text and
 * hands it to the synchronized private method.
 */
package com.nd.sdp.relation.util;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.Toast;

/**
 * Fix 连续弹多个Toast，这里只弹一个Toast
 */
public class ToastUtil {

	/**
	 * Created with no Looper, so it posts to the looper of the thread that first loads this class.
	 */
	private static Handler mHandler = new Handler();
	private static Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (mToast != null) {
				mToast.cancel();
				mToast = null;
			}
		}
	};
	private static Toast mToast;

	private synchronized static void showToast(Context context, String string, int length) {
		mHandler.removeCallbacks(runnable);
		if (mToast == null) {
			mToast = Toast.makeText(context.getApplicationContext(), string, length);
			mToast.show();
		} else {
			mToast.setText(string);
		}
		mHandler.postDelayed(runnable, 1000);
	}

	public static void showToast(Context context, @NonNull String string) {
		showToast(context.getApplicationContext(), string, Toast.LENGTH_LONG);
	}

	public static void showToast(Context context, int stringId) {
		String string = context.getApplicationContext().getResources().getString(stringId);
		showToast(context.getApplicationContext(), string, Toast.LENGTH_LONG);
	}

	public static void showToast(Context context, int stringId, int length) {
		String string = context.getApplicationContext().getResources().getString(stringId);
		showToast(context.getApplicationContext(), string, length);
	}

}
