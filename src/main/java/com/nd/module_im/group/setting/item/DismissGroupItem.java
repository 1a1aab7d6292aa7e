/*
 * Button row that disbands the group after a confirmation dialog whose confirm button uses a
 * warning color. On confirm it shows a progress dialog and calls dismissGroup on an I/O thread,
 * then reports back on the main thread. Success finishes the hosting activity, failure shows an
 * error text, and the progress dialog is dismissed in either case. The pending request lives in a
 * CompositeSubscription that release clears.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.module_im.R;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.group.util.ErrorMessages;
import com.nd.module_im.group.setting.item2.ButtonItem;
import com.nd.sdp.imapp.fix.Hack;

import nd.sdp.android.im.sdk._IMManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 解散群项目
 */
public class DismissGroupItem extends ButtonItem {
    /**
     * Keeps the running dismiss request so that release can unsubscribe it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public DismissGroupItem(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void setupContent() {
        button.setText(R.string.im_chat_dismiss_group);
    }

    @Override
    public void onClick(View v) {
        EventAspect.triggerEvent("IM_group_set_2", "解散群");
        new MaterialDialog.Builder(context)
                .title(R.string.im_chat_hint)
                .content(R.string.im_chat_sure_to_dismiss_group)
                .positiveText(R.string.im_chat_ok)
                .negativeText(R.string.im_chat_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        EventAspect.triggerEvent("IM_group_set_2", "解散群—确定");
                        // Only the confirm button sends the request; cancel just records an
                        // analytics event.
                        dismissGroup2();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        EventAspect.triggerEvent("IM_group_set_2", "解散群—取消");
                    }
                })
                .positiveColorRes(R.color.im_chat_dialog_confirm_warning_color)
                .show();
    }

    /**
     * 解散群
     */
    private void dismissGroup2() {
        // Shown before subscribing and dismissed in onCompleted or onError.
        showProgress(R.string.im_chat_dismissing_group);
        subscriptions.add(
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        subscribeDismiss(subscriber);
                    }

                    public void subscribeDismiss(Subscriber<? super Boolean> subscriber) {
                        try {
                            // A false result and a thrown exception both end in onError; only true
                            // reaches onNext.
                            boolean dismiss = _IMManager.instance.getMyGroups().dismissGroup(groupId);
                            if (dismiss) {
                                subscriber.onNext(true);
                            } else {
                                subscriber.onError(new Throwable());
                            }
                        } catch (Exception e) {
                            // Any exception is caught here, not only ResourceException, and is
                            // forwarded so the subscriber shows the failure text.
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                        subscriber.onCompleted();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(Hack.class);
                                }
                            }

                            @Override
                            public void onNext(Boolean dismiss) {
                                onDismissed(dismiss);
                            }

                            public void onDismissed(Boolean dismiss) {
                                // Once the group is gone, the settings screen is closed. The
                                // onCompleted call that follows onNext dismisses the progress
                                // dialog.
                                activity.finish();
                            }

                            @Override
                            public void onCompleted() {
                                dismissProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissProgress();
                                // ErrorMessages builds the shown text from the throwable, given
                                // the dismiss-failed string resource.
                                String error = ErrorMessages.getErrorMessage(e, R.string.im_chat_dismiss_group_failed);
                                showToastText(error);
                            }
                        })
        );
    }

    @Override
    public void release() {
        super.release();
        // Clearing after super.release leaves the progress dialog dismissed and stops delivery of
        // a request that is still running.
        subscriptions.clear();
    }
}
