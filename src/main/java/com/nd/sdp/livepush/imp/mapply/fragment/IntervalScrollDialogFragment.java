/*
 * Wraps ApplyIntervalDialog in a DialogFragment. newInstance stores begin, end and step in the
 * arguments, and onCreateDialog reads them back to build the dialog and passes it the listener.
 * The listener lives only in a field, so setListener must come before the dialog is created.
 */
package com.nd.sdp.livepush.imp.mapply.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.nd.sdp.livepush.imp.mapply.widget.ApplyIntervalDialog;

/**
 * 自定义时间长度对话框
 */

public class IntervalScrollDialogFragment extends DialogFragment{

    /**
     * Not kept in the arguments, so a recreated fragment has none, which onCreate checks.
     */
    private ApplyIntervalDialog.IClickListener listener;

    public static IntervalScrollDialogFragment newInstance(float begin, float end, float interval) {
        IntervalScrollDialogFragment fragment = new IntervalScrollDialogFragment();
        Bundle args = new Bundle();
        args.putFloat("begin", begin);
        args.putFloat("end", end);
        args.putFloat("interval", interval);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 旋转等重建后回调已丢失，不再显示对话框，直接关闭
        if (savedInstanceState != null && listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Bundle.getFloat returns 0 for any missing key, so this fragment should be built through
        // newInstance.
        float begin = getArguments().getFloat("begin");
        float end = getArguments().getFloat("end");
        float interval = getArguments().getFloat("interval");

        ApplyIntervalDialog dialog = ApplyIntervalDialog.newInstance(getContext(), begin, end, interval);
        dialog.setListener(listener);

        return dialog;
    }

    /**
     * Must be called before onCreateDialog runs, since the dialog copies the listener only at
     * creation.
     */
    public void setListener(ApplyIntervalDialog.IClickListener listener) {
        this.listener = listener;
    }
}
