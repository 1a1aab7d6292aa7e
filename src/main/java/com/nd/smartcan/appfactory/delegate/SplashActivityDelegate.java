/*
 * Drives a splash Activity. onCreate registers a listener that waits for AppFactory's initial
 * tasks, then validates any custom-scheme URI on the intent. Back on the UI thread, goNextPage
 * builds the launcher URL with the optional next page and opens it, or shows a dialog that closes
 * the splash. State is static and shared by every splash instance: one AntiHijacking receives
 * onResume, onPause and onKeyDown, and a flag set on a successful jump tells onPause to finish the
 * activity.
 */
package com.nd.smartcan.appfactory.delegate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.nd.android.smartcan.datacollection.DataCollection;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.vm.InitialTaskManager;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.core.restful.LogHandler;

/** 
 * 功能说明：
 * Splash 页面基类
 * 1、如果传入的URI合法且携带nextPage页，则在launcher页面后追加该页面
 * 2、如果传入的URI不合法，默认跳转launcher页面
 * 3、如果传入的Uri为空，默认跳转launcher页面
 */
public class SplashActivityDelegate {

    private static final String TAG = "SplashActivityDelegate";
	/**
	 * One instance is shared by every splash activity, since all the delegate methods are static.
	 */
	private static AntiHijacking mAntiHijacking = new AntiHijacking();

	/**
	 * Set by goNextPage and consumed by onPause, which finishes the activity and resets the flag.
	 */
	private static boolean isSuccessGoNext = false;


	/**
	 * Both message ints are string resource ids, used as the dialog's message and button text when
	 * the launcher URL is unusable.
	 */
	public static void onCreate(final Activity activity, final int gotoNextPageMesage, final int confirmMessage) {

        Log.i("appPerformance", "动态换肤等待开始----------------------");
        AppFactory.instance().setInitialTaskListener(new InitialTaskManager.IInitailTaskListener() {
            @Override
            public void done(boolean isAllDone) {
                Log.i("appPerformance", "IInitailTaskListener begin ----------------------");
                // Navigation continues even when some initial tasks are unfinished; that case is
                // only logged.
                if (!isAllDone) {
                    Log.w(TAG, "Some initial task have not done");
                }
                // 读取Scheme Uri中携带的nextPage
                final String customNextPath = CustomSchemeURIUtil.isValidSchemeUri(activity);
                // A null result is still passed on; addNextPage then returns the launcher URL
                // unchanged, exactly as it does for DEFAULT_VALID_PATH.
                if (customNextPath == null) {
                    Log.w(TAG, "Custom Scheme URI不合法,走正常流程!");
                }
                // done may be called off the UI thread, so navigation and any dialog are moved
                // onto it.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.i("appPerformance", "IInitailTaskListener runOnUiThread ----------------------");
                        goNextPage(activity, gotoNextPageMesage, confirmMessage, customNextPath);
                    }
                });
            }
        });
    }

    public static void onResume(Activity activity) {
        mAntiHijacking.onResume(activity);
    }

    /**
     * The flag is checked after AntiHijacking.onPause has run, so the activity finishes only once
     * the jump has taken it to the background.
     */
    public static void onPause(Activity activity) {
        mAntiHijacking.onPause(activity);
        // 跳转成功后在onPause中结束当前Activity
        if (isSuccessGoNext) {
            Log.w("SplashActivity", "onPause finish self ");
            activity.finish();
            isSuccessGoNext = false;
        }
    }

    public static void onKeyDown(int keyCode, KeyEvent event) {
        mAntiHijacking.onKeyDown(keyCode, event);
    }

    private static void goNextPage(final Activity activity, final int gotoNextPageMesage, final int confirmMessage, String customNextPath) {
        Log.i("appPerformance", "动态换肤等待结束----------------------");
        // callTask runs before the "launcher" environment value is read.
        AppFactory.instance().callTask(activity);

        String launcherUrl = AppFactory.instance().getEnvironment("launcher");
        launcherUrl = CustomSchemeURIUtil.addNextPage(launcherUrl, customNextPath);

        LogHandler.i(TAG, " launcherUrl value is " + launcherUrl);
        if (!TextUtils.isEmpty(launcherUrl) && AppFactory.instance().isValidPageUrl(new PageUri(launcherUrl))) {
            // Set before goPage, so the onPause triggered by the new page finishes the splash.
            isSuccessGoNext = true;
            // The absolute current time is recorded here, not an elapsed duration.
            DataCollection.stopMethodTracing(activity, "appFactoryPerformance", "app_life_time" + "splash_end_gopage_next",
                    "" + (System.currentTimeMillis()));
            // URLs starting with "http" or "local" are opened with the application context; all
            // others use the activity itself.
            if (launcherUrl.startsWith("http") || launcherUrl.startsWith("local")) {
                AppFactory.instance().goPage(activity.getApplicationContext(), launcherUrl);
            } else {
                AppFactory.instance().goPage(activity, launcherUrl);
            }
        } else {
            // With an empty or invalid launcher URL, the flag stays false, and the dialog's button
            // is the only path that finishes the splash.
            isSuccessGoNext = false;
            new AlertDialog.Builder(activity).setMessage(gotoNextPageMesage).setPositiveButton(confirmMessage, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The splash is finished after the dialog is dismissed, leaving the app
                    // without a next page.
                    activity.finish();
                }

            }).create().show();
        }
        // Logs the final launcher URL on both the success and the dialog path.
        Log.w("appPerformance", " end SplashActivity  onPostExecute " + launcherUrl);
    }
}
