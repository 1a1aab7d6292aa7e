/*
 * Settings row that deletes every stored message of the group's conversation after the user
 * confirms in a dialog. Confirming shows a progress dialog and runs the deletion on an I/O thread.
 * The outcome comes back on the main thread: success shows a toast, failure shows an error text,
 * and the progress dialog is dismissed on both paths. Analytics events are recorded on the click
 * and on each dialog button. The pending deletion lives in a CompositeSubscription that release
 * clears.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.module_im.R;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.group.util.ErrorMessages;
import com.nd.module_im.group.setting.item2.SimpleItem;
import com.nd.sdp.imapp.fix.Hack;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 清空聊天记录
 */
public class ClearMessagesItem extends SimpleItem {

    /**
     * Keeps the running deletion so that release can unsubscribe it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public ClearMessagesItem(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void setupContent() {
        label.setText(R.string.im_chat_delete_all_message);
    }

    @Override
    public void onClick(View v) {
        EventAspect.triggerEvent("IM_group_set_2", "清空聊天记录");
        new MaterialDialog.Builder(context)
                .title(R.string.im_chat_hint)
                .content(R.string.im_chat_confirm_clear)
                .negativeText(R.string.im_chat_cancel)
                .positiveText(R.string.im_chat_determine)
                .callback(new MaterialDialog.ButtonCallback() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    // Only the positive button starts deletion; the negative button just records
                    // the cancel event.
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        EventAspect.triggerEvent("IM_group_set_2", "清空聊天记录—确定");
                        clearAllMessages();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        EventAspect.triggerEvent("IM_group_set_2", "清空聊天记录—取消");
                    }
                })
                .show();
    }

    private void clearAllMessages() {
        // Shown before subscribing so it covers the whole background run; onCompleted or onError
        // dismisses it.
        showProgress(R.string.im_chat_dealing);
        subscriptions.add(
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        subscribeClear(subscriber);
                    }

                    public void subscribeClear(Subscriber<? super Boolean> subscriber) {
                        // The conversation is looked up with the group id as a string and the
                        // GROUP type. If none exists, deleted stays false and the failure path
                        // runs.
                        IConversation conversation = _IMManager.instance.getConversation(
                                String.valueOf(groupId),
                                EntityGroupType.GROUP
                        );
                        boolean deleted = false;
                        if (conversation != null) {
                            deleted = conversation.deleteAllMessages();
                        }
                        // A false result from deleteAllMessages is handled like a missing
                        // conversation: a Throwable with no message is emitted, and the error text
                        // is built from it in onError.
                        if (deleted) {
                            subscriber.onNext(deleted);
                        } else {
                            subscriber.onError(new Throwable());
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
                            public void onNext(Boolean deleted) {
                                showDeleted(deleted);
                            }

                            // Only a successful delete reaches onNext, so the flag is always true
                            // here and is not inspected.
                            public void showDeleted(Boolean deleted) {
                                showToast(R.string.im_chat_deleted);
                            }

                            @Override
                            public void onCompleted() {
                                dismissProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissProgress();
                                // ErrorMessages builds the shown text from the throwable, given
                                // the delete-failed string resource.
                                String error = ErrorMessages.getErrorMessage(e, R.string.im_chat_delete_all_message_failed);
                                showToastText(error);
                            }

                        })
        );
    }

    @Override
    public void release() {
        super.release();
        // Clearing after super.release leaves the progress dialog dismissed and stops delivery of
        // a result that is still pending.
        subscriptions.clear();
    }
}
