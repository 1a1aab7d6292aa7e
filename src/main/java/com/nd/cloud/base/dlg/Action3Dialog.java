/*
 * Bottom sheet dialog with two labelled action buttons and a cancel button. Any button dismisses
 * it, and the listener then hears 1 or 2 for the two actions. Cancel produces no callback.
 */
package com.nd.cloud.base.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.nd.cloud.base.R;

/**
 * 两个操作加取消的对话框：第一个操作为 1，第二个为 2。
 */
public class Action3Dialog extends Dialog implements View.OnClickListener {

    public interface OnActionListener {
        void onAction(int action);
    }

    private final String mAction1;
    private final String mAction2;
    private final OnActionListener mOnActionListener;

    public Action3Dialog(Context context, String action1, String action2, OnActionListener l) {
        super(context);
        mAction1 = action1;
        mAction2 = action2;
        mOnActionListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.co_base_dlg_action3);
        // Pinned to the bottom of the screen and stretched to full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((Button) findViewById(R.id.btn_action1)).setText(mAction1);
        ((Button) findViewById(R.id.btn_action2)).setText(mAction2);
        findViewById(R.id.btn_action1).setOnClickListener(this);
        findViewById(R.id.btn_action2).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every button dismisses the dialog before the listener is told; cancel, or a null
        // listener, gives no callback.
        dismiss();
        if (mOnActionListener == null) {
            return;
        }
        if (v.getId() == R.id.btn_action1) {
            mOnActionListener.onAction(1);
        } else if (v.getId() == R.id.btn_action2) {
            mOnActionListener.onAction(2);
        }
    }
}
