/*
 * Shows the picker dialog inside a DialogFragment. The configuration and the result listener are
 * held only in instance fields. A recreated fragment therefore lacks both and closes itself. The
 * listener is handed to the dialog when it is created, or right away if the dialog already exists.
 */
package com.nd.sdp.android.common.ui.timepicker.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.nd.sdp.android.common.ui.timepicker.OnResultListener;
import com.nd.sdp.android.common.ui.timepicker.config.PickerConfig;

/**
 * 以 DialogFragment 显示的 {@link TimePickerDialog}
 */
public class TimePickerDialogFragment extends DialogFragment {

    private PickerConfig mPickerConfig;
    private OnResultListener mListener;

    public static TimePickerDialogFragment newInstance(PickerConfig pickerConfig) {
        TimePickerDialogFragment fragment = new TimePickerDialogFragment();
        // The configuration goes into a field rather than into the arguments, which is why
        // onCreate finds it null after recreation.
        fragment.mPickerConfig = pickerConfig;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 旋转或进程恢复重建后配置和回调都已丢失，不再显示对话框，直接关闭
        if (mPickerConfig == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TimePickerDialog dialog = TimePickerDialog.newInstance(getActivity(), mPickerConfig);
        // Uses the listener stored by setOnResultListener, which may have been called before the
        // fragment was shown.
        dialog.setOnResultListener(mListener);
        return dialog;
    }

    public void setOnResultListener(OnResultListener listener) {
        mListener = listener;
        // Once the dialog exists, onCreateDialog has already run, so the new listener is passed on
        // here.
        if (getDialog() instanceof TimePickerDialog) {
            ((TimePickerDialog) getDialog()).setOnResultListener(listener);
        }
    }
}
