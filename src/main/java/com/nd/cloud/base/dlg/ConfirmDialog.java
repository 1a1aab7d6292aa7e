/*
 * Shows a title-less dialog with a message and two buttons. Both buttons go to the one onClick,
 * which always closes the dialog and calls the listener only for the confirm button.
 */
package com.nd.cloud.base.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nd.cloud.base.R;

/**
 * 确认对话框：确定时通知监听，取消只关闭。
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final String mMessage;
    private final OnConfirmListener mOnConfirmListener;

    public ConfirmDialog(Context context, String message, OnConfirmListener l) {
        super(context);
        mMessage = message;
        mOnConfirmListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.co_base_dlg_confirm);
        ((TextView) findViewById(R.id.tv_content)).setText(mMessage);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog is already closing when the listener runs. With a null
        // listener, confirm acts just like cancel.
        dismiss();
        if (v.getId() == R.id.btn_confirm && mOnConfirmListener != null) {
            mOnConfirmListener.onConfirm();
        }
    }
}
