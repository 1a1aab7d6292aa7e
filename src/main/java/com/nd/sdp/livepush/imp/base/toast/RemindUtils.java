/*
 * Single-instance enum for user prompts: plain toasts, a top-anchored SnackToast, a progress
 * dialog, a Material-style confirm dialog and a system notification. Toast methods may be called
 * from any thread. Each posts a Runnable to a main-looper Handler and reuses one cached Toast and
 * one SnackToast under a shared lock. Each dialog is kept in a field, so a new request first
 * dismisses the one still showing, and destory dismisses both. Notifications share one fixed id,
 * so each replaces the last.
 */
package com.nd.sdp.livepush.imp.base.toast;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.base.ApkLogger;

/**
 * 提示工具：toast、对话框和通知
 */
public enum RemindUtils {
    /**
     * The enum's only constant, giving one shared holder for the cached toasts and dialogs.
     */
    instance;

    private static final String TAG = "RemindUtils";

    /**
     * Fixed id for every notification posted here. notify with the same id replaces the earlier
     * notification, and cancelNotification cancels by this id.
     */
    private static final int NOTIFICATION_FLAG = 1;

    /**
     * Bound to the main looper, so toast work posted from background threads runs on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Toast toast = null;
    private SnackToast snackToast = null;
    private MaterialDialog materialDialog;
    private ProgressDialog mProgressDialog;
    /**
     * Lock held around every read and update of toast and snackToast inside the posted runnables.
     */
    private Object synObj = new Object();
    /**
     * Read once when the instance is created. It is compared with 14 to decide whether a cached
     * toast is cancelled before it is reused.
     */
    private int sysVersion = Build.VERSION.SDK_INT;

    RemindUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void showMessage(Context act, String msg) {
        showMessage(act, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Unlike the String overload, which uses LENGTH_SHORT, this form resolves the text from act's
     * resources and shows it for LENGTH_LONG.
     */
    public void showMessage(Context act, int msg) {
        showMessage(act, act.getResources().getString(msg), Toast.LENGTH_LONG);
    }

    //显示文本消息;
    public void showMessage(final Context ctx, final String msg, final int len) {

        //不提示空消息;
        if (msg == null) {
            return;
        }

        // The message is shown asynchronously: this method returns before the toast appears, and
        // msg and len are captured as finals for the runnable.
        handler.post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {
                synchronized (synObj) {

                    // Reuses the one cached Toast by updating its text and duration, so rapid
                    // messages change a single toast instead of creating a new one each time.
                    if (toast != null) {
                        //api<=14 先取消上一个toast
                        if (sysVersion <= 14) {
                            toast.cancel();
                        }

                        toast.setText(msg);
                        toast.setDuration(len);
                    } else {
                        // When given an Activity, the toast is built from its application context,
                        // so the cached toast, which outlives this call, does not keep that
                        // Activity referenced.
                        toast = Toast.makeText(ctx instanceof Activity ? ctx
                                .getApplicationContext() : ctx, msg, len);
                    }

                    toast.show();
                }

            }
        });
    }

    public void showSnackToast(Context ctx, int stringResouce) {
        // The string is looked up with the caller's context before an Activity is swapped for its
        // application context.
        showSnackToast(ctx instanceof Activity ? ctx.getApplicationContext() : ctx,
                ctx.getResources().getString(stringResouce));
    }

    //显示SnackToast;
    public void showSnackToast(final Context ctx, final String msg) {

        handler.post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {
                synchronized (synObj) {

                    // Unlike showMessage, the text and duration are set after the if/else, so the
                    // reuse path and the first-creation path both apply msg and LENGTH_SHORT.
                    if (snackToast != null) {
                        //api<=14 先取消上一个toast
                        if (sysVersion <= 14) {
                            snackToast.cancel();
                        }
                    } else {
                        snackToast = new SnackToast(ctx instanceof Activity ? ctx
                                .getApplicationContext() : ctx);
                    }

                    snackToast.setText(msg);
                    snackToast.setDuration(Toast.LENGTH_SHORT);

                    snackToast.show();
                }

            }
        });
    }

    //显示SnackToast;
    public void showSnackToast(final Context ctx, final String msg, final int yOffset) {

        // Same flow as the two-argument version, plus a vertical offset from the top. The offset
        // stays on the shared SnackToast, because the two-argument version does not reset it.
        handler.post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {
                synchronized (synObj) {

                    if (snackToast != null) {
                        //api<=14 先取消上一个toast
                        if (sysVersion <= 14) {
                            snackToast.cancel();
                        }
                    } else {
                        snackToast = new SnackToast(ctx instanceof Activity ? ctx
                                .getApplicationContext() : ctx);
                    }

                    snackToast.setText(msg);
                    snackToast.setDuration(Toast.LENGTH_SHORT);

                    //设置偏移量
                    snackToast.setPosition(0, yOffset);
                    snackToast.show();
                }

            }
        });
    }

    /**
     * 显示progressDialog
     * @param ctx context
     * @param titleID 标题
     * @param contentID 内容
     * @param onCancle 回调;如果参数为空，则dialog不可取消，否则，可取消
     */
    public ProgressDialog showProgressDialog(Context ctx, int titleID, int contentID, final IOnCancelListener onCancle) {
        // Any exception while building or showing the dialog, such as a missing string resource,
        // is logged and becomes a null return, so callers must check the result.
        try {
            // Only one progress dialog is tracked: a visible previous one is dismissed before the
            // field is overwritten.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            mProgressDialog = new ProgressDialog(ctx);
            mProgressDialog.setTitle(ctx.getString(titleID));
            mProgressDialog.setMessage(ctx.getString(contentID));

            //回调为空
            if (onCancle == null) {
                mProgressDialog.setCancelable(false);
            } else {
                // Cancelable lets the back key dismiss the dialog, and the cancel callback lets
                // the caller stop the work in progress.
                mProgressDialog.setCancelable(true);

                mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onCancle.onCancel();
                    }
                });
            }

            mProgressDialog.show();

            return mProgressDialog;
        } catch (Exception e) {
            ApkLogger.get().loges(TAG, "showProgressDialog", e);
            return null;
        }
    }

    public void showMaterialDialog(Context ctx, int titleID, int contentID, int positiveStringID, final IOnClickListener positiveListener, int negativeStringID, final IOnClickListener negativeListener) {

        // A null context turns this into a silent no-op instead of an error.
        if (ctx == null) {
            return;
        }

        //防止重复显示dialog
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }

        // An id of 0 or below leaves the title or content empty. Each button callback runs its
        // listener only when one was supplied.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ctx).title(titleID > 0 ? ctx.getResources().getString(titleID) : "")
                .content(contentID > 0 ? ctx.getResources().getString(contentID) : "")
                .callback(new MaterialDialog.ButtonCallback() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        if (positiveListener != null) {
                            positiveListener.onClick();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        if (negativeListener != null) {
                            negativeListener.onClick();
                        }
                    }
                });
        //为空则不显示
        if (positiveStringID > 0) {
            builder.positiveText(positiveStringID).positiveColorRes(R.color.color14);
        }
        if (negativeStringID > 0) {
            builder.negativeText(negativeStringID).negativeColorRes(R.color.color13);
        }

        materialDialog = builder.build();
        // Whether the dialog can be cancelled follows the negative button. With a negative button,
        // back dismisses the dialog. Without one, the dialog is not cancelable and back does not
        // close it.
        if (negativeStringID > 0) {
            //设置取消功能;
            materialDialog.setCancelable(true);
            materialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // HOME and BACK both dismiss directly, and returning false still lets the
                    // dialog's default key handling run.
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_HOME:
                            dialog.dismiss();
                            break;

                        case KeyEvent.KEYCODE_BACK:
                            dialog.dismiss();
                            break;

                        default:
                            break;
                    }

                    return false;
                }
            });
        } else {
            //不能取消
            materialDialog.setCancelable(false);
            materialDialog.setOnKeyListener(null);
        }

        // A failure to show is only logged; materialDialog still references the built dialog.
        try {
            materialDialog.show();
        } catch (Exception e) {
            ApkLogger.get().loges(TAG, "showMaterialDialog", e);
        }
    }

    /**
     * 推送一个NotificationManager的消息;
     */
    public void pushNotification(Context ctx, int smallIconRes, int titleRes, int contentRes, int tickerRes, Class<?> cls) {
        Intent intent = new Intent(ctx, cls);
        pushNotification(ctx, smallIconRes, titleRes, contentRes, tickerRes, intent);
    }

    /**
     * 推送一个NotificationManager的消息;
     */
    public void pushNotification(Context ctx, int smallIconRes, int titleRes, int contentRes, int tickerRes, String intentAction) {
        // Builds an implicit intent from an action string. The private overload then wraps it in a
        // PendingIntent that starts an activity.
        Intent intent = new Intent(intentAction);
        pushNotification(ctx, smallIconRes, titleRes, contentRes, tickerRes, intent);
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void pushNotification(Context ctx, int smallIconRes, int titleRes, int contentRes, int tickerRes, Intent intent) {

        // The context and intent must be non-null and every resource id positive; otherwise only a
        // log line is written and nothing is posted.
        if (ctx == null || smallIconRes <= 0 || tickerRes <= 0 || contentRes <= 0 || titleRes <= 0 || intent == null) {
            ApkLogger.get().loges(TAG, "pushNotification fail");
            return;
        }

        Notification notification;
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // API 16 and up finishes the builder with build(), and API 11 to 15 use the deprecated
        // getNotification(). Below 11 there is no Notification.Builder, so the content text is
        // shown as a long toast instead.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            PendingIntent pIntent = PendingIntent.getActivity(ctx, 0, intent, 0);
            notification = new Notification.Builder(ctx)
                    .setSmallIcon(smallIconRes)
                    .setTicker(ctx.getResources().getString(tickerRes))
                    .setContentTitle(ctx.getResources().getString(titleRes))
                    .setContentText(ctx.getResources().getString(contentRes))
                    .setContentIntent(pIntent)
                    .setNumber(1)
                    .build();
            // The vibration pattern alternates wait and vibrate in milliseconds: 0 ms delay, 100
            // ms on, 200 ms off, 300 ms on. FLAG_AUTO_CANCEL removes the notification when it is
            // tapped.
            notification.vibrate = new long[]{0, 100, 200, 300};
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(NOTIFICATION_FLAG, notification);

        } else if (android.os.Build.VERSION.SDK_INT >= 11) {
            PendingIntent pIntent = PendingIntent.getActivity(ctx, 0, intent, 0);
            notification = new Notification.Builder(ctx)
                    .setSmallIcon(smallIconRes)
                    .setTicker(ctx.getResources().getString(tickerRes))
                    .setContentTitle(ctx.getResources().getString(titleRes))
                    .setContentText(ctx.getResources().getString(contentRes))
                    .setContentIntent(pIntent)
                    .setNumber(1)
                    .getNotification();
            notification.vibrate = new long[]{0, 100, 200, 300};
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(NOTIFICATION_FLAG, notification);
        } else {
            showMessage(ctx, contentRes);
        }
    }

    //取消通知;
    public void cancelNotification(Context ctx) {
        // Removes whatever notification pushNotification posted last, because all of them share
        // one id.
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_FLAG);
    }

    /** 取消ProgressDialog的回调,用以终止进行中的程序 */
    public interface IOnCancelListener {
        void onCancel();
    }

    /**
     * dialog按钮点击回调
     */
    public interface IOnClickListener {
        void onClick();
    }

    /**
     * Dismisses the dialogs and clears their references. Toasts are left alone.
     */
    public void destory() {
        // Call this when the host screen goes away, so the enum, which lives as long as its class,
        // stops holding dialogs built on that screen's context.
        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
        }
        materialDialog = null;

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
        	mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }
}
