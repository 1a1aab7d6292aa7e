/*
 * A DialogFragment that shows a message and one confirm button. A Builder fills in the string
 * resources as arguments. The click action and the FragmentManager are held only as plain fields,
 * because they cannot go into a Bundle. A press runs the action and then dismisses the dialog.
 * show() adds the fragment under a fixed tag, so a manager holds at most one of these at a time.
 */
package com.nd.hy.ele.common.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * 确认对话框：一段提示和一个确认按钮。
 * new Builder(fm).setMessage(..).setPositiveButton(.., listener).build().show()。
 */
public class CommonConfirmDialogFragment extends DialogFragment {

    public static final String TAG = "CommonConfirmDialogFragment";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_POSITIVE = "positive";

    /**
     * Set only by Builder.build(). After the fragment is recreated both fields are null again.
     */
    private FragmentManager mFragmentManager;
    private View.OnClickListener mPositiveListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 旋转等重建后确认动作已丢失（不能存入 Bundle），不再显示对话框，直接关闭
        if (savedInstanceState != null && mPositiveListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getInt(KEY_MESSAGE))
                .setPositiveButton(getArguments().getInt(KEY_POSITIVE), null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Replacing the button's own click listener takes over AlertDialog's built-in
                // handling. That is why dismissal is done explicitly here, through the fragment,
                // which also removes the fragment from its manager.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPositiveListener != null) {
                            mPositiveListener.onClick(v);
                        }
                        dismissAllowingStateLoss();
                    }
                });
            }
        });
        return dialog;
    }

    public void show() {
        // Does nothing without a manager or while a fragment with TAG is already there. This stops
        // a double tap from stacking two dialogs.
        if (mFragmentManager != null && mFragmentManager.findFragmentByTag(TAG) == null) {
            mFragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
        }
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        private int mMessage;
        /**
         * Defaults to the platform "OK" text when setPositiveButton is never called.
         */
        private int mPositiveText = android.R.string.ok;
        private View.OnClickListener mPositiveListener;

        public Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setMessage(int messageRes) {
            mMessage = messageRes;
            return this;
        }

        public Builder setPositiveButton(int textRes, View.OnClickListener listener) {
            mPositiveText = textRes;
            mPositiveListener = listener;
            return this;
        }

        public CommonConfirmDialogFragment build() {
            CommonConfirmDialogFragment fragment = new CommonConfirmDialogFragment();
            Bundle args = new Bundle();
            args.putInt(KEY_MESSAGE, mMessage);
            args.putInt(KEY_POSITIVE, mPositiveText);
            fragment.setArguments(args);
            fragment.mFragmentManager = mFragmentManager;
            fragment.mPositiveListener = mPositiveListener;
            return fragment;
        }
    }
}
