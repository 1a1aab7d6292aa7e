/*
 * Lets the signed-in user change the password, or set an initial one when the starting intent
 * carries is_initialization_password as true, which only swaps the title text. Tapping the button
 * reads both fields and refuses an empty new password. It then hands the current user's
 * updatePassword call to a Background task whose done and failed callbacks write the outcome into
 * the shared message view.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.sdp.uc.R;
import com.nd.smartcan.accountclient.UCManager;

/**
 * 修改密码：当前密码、新密码（is_initialization_password 时为设置初始密码）。
 */
public class UcModifyPasswordActivity extends Activity {

    private TextView mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_modify_password);
        // The extra defaults to false, so a plain start keeps the layout's own title.
        if (getIntent().getBooleanExtra("is_initialization_password", false)) {
            ((TextView) findViewById(R.id.uc_modify_password_title)).setText(R.string.uc_init_password);
        }
        mMessage = (TextView) findViewById(R.id.uc_modify_password_message);
        findViewById(R.id.uc_modify_password_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modify();
            }
        });
    }

    private void modify() {
        final String oldPassword = ((EditText) findViewById(R.id.uc_old_password)).getText().toString();
        final String newPassword = ((EditText) findViewById(R.id.uc_new_password)).getText().toString();
        // Only the new password is checked, so the old one may be empty, as when setting an
        // initial password; neither field is trimmed.
        if (newPassword.isEmpty()) {
            mMessage.setText(R.string.uc_password_required);
            return;
        }
        // Clears the previous outcome before the call so a stale message does not stay on screen.
        mMessage.setText("");
        new Background<Boolean>(this) {
            @Override
            Boolean work() throws Exception {
                // Without a signed-in user the call is refused, and the exception message is the
                // login title string.
                if (UCManager.getInstance().getCurrentUser() == null) {
                    throw new IllegalStateException(getString(R.string.uc_login_title));
                }
                return UCManager.getInstance().getCurrentUser().updatePassword(oldPassword, newPassword);
            }

            @Override
            void done(Boolean result) {
                mMessage.setText(R.string.uc_password_changed);
            }

            @Override
            void failed(String message) {
                mMessage.setText(message);
            }
        }.start();
    }
}
