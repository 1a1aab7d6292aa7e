/*
 * Collects an audit remark for one decision. The decision is fixed at creation and is returned
 * together with the text on confirm.
 */
package com.nd.sdp.livepush.imp.mapply.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nd.sdp.livepush.R;

/**
 * 审核意见输入框：state 为 0 时是拒绝，1 时是通过；确定时把 state 和输入的意见交给监听
 */
public class AuditTextInputDialog extends Dialog implements View.OnClickListener {

    private final int state;
    private EditText etAuditText;
    private IClickListener listener;

    private AuditTextInputDialog(Context context, int state) {
        super(context);
        this.state = state;
    }

    public static AuditTextInputDialog newInstance(Context context, int state) {
        return new AuditTextInputDialog(context, state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any state other than 0 uses the pass title and hint.
        setTitle(state == 0 ? R.string.sl_mapply_audit_refuse : R.string.sl_mapply_audit_pass);
        setContentView(R.layout.sl_mapply_dialog_audit_input);
        etAuditText = (EditText) findViewById(R.id.et_audit_text);
        etAuditText.setHint(state == 0 ? R.string.sl_mapply_audit_refuse_hint : R.string.sl_mapply_audit_pass_hint);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    public void setListener(IClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first and the listener runs afterwards, so the callback sees a
        // closed dialog.
        dismiss();
        if (v.getId() == R.id.btn_confirm && listener != null) {
            // The text is trimmed, so whitespace-only input comes back as an empty string.
            listener.onResult(state, etAuditText.getText().toString().trim());
        }
    }

    public interface IClickListener {
        void onResult(int state, String text);
    }
}
