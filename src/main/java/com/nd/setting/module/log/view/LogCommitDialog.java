/*
 * A dialog that inflates its layout in onCreate and forwards three button taps, plus a cancel of
 * the dialog itself, to one listener set through setClicklistener. Each handler checks the
 * listener for null, so taps are ignored when no listener is set. None of the handlers call
 * dismiss, so closing the dialog is up to the listener.
 */
package com.nd.setting.module.log.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.sdp.nd.social.settingui.R;

/**
 * 有未传完的日志时询问：上传最新日志、继续上传或取消。
 */
public class LogCommitDialog extends Dialog {

    /**
     * Read at each tap rather than captured in onCreate, so setClicklistener works whether it is
     * called before or after the dialog is shown.
     */
    private ClickListenerInterface mClickListener;

    public interface ClickListenerInterface {

        void doUploadLatestLog();

        void doContinueUploadLog();

        void doCancelUploadLog();

        void onCancelDialog();
    }

    public LogCommitDialog(Context context) {
        super(context);
    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        mClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_log_commit_dialog);
        // Fires when the dialog is cancelled (for example by back), not when a button is tapped.
        // The cancel button goes to doCancelUploadLog instead.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mClickListener != null) {
                    mClickListener.onCancelDialog();
                }
            }
        });
        // findViewById works only after setContentView above. Each of the three ids must exist in
        // that layout, or setOnClickListener throws NullPointerException.
        findViewById(R.id.log_upload_latest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.doUploadLatestLog();
                }
            }
        });
        findViewById(R.id.log_upload_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.doContinueUploadLog();
                }
            }
        });
        findViewById(R.id.log_upload_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.doCancelUploadLog();
                }
            }
        });
    }
}
