/*
 * Lets the current user edit their nickname. onCreate pre-fills the field, and save updates the
 * nickname on a Background task and then fetches the user info. When the launching intent sets
 * is_send_event, a successful save continues into the UC component's post-login handling and
 * closes the screen. Otherwise the screen stays open with a saved message.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.sdp.uc.R;
import com.nd.sdp.uc.utils.UcComponentUtils;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;

/**
 * 完善资料：昵称。is_send_event 时保存后继续登录后续处理。
 */
public class UcCompleteInfoActivity extends Activity {

    private EditText mNick;
    private TextView mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_complete_info);
        mNick = (EditText) findViewById(R.id.uc_complete_nick);
        mMessage = (TextView) findViewById(R.id.uc_complete_message);
        // Without a current user the field starts empty.
        if (UCManager.getInstance().getCurrentUser() != null) {
            mNick.setText(UCManager.getInstance().getCurrentUser().getUser().getNickName());
        }
        findViewById(R.id.uc_complete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The nickname is trimmed; an empty result is still sent.
        final String nick = mNick.getText().toString().trim();
        mMessage.setText("");
        new Background<User>(this) {
            @Override
            User work() throws Exception {
                // Runs off the main thread; any exception, including one from a missing current
                // user, is reported through failed.
                UCManager.getInstance().getCurrentUser().updateUserNickName(nick);
                return UCManager.getInstance().getCurrentUser().getUserInfo();
            }

            @Override
            void done(User result) {
                mMessage.setText(R.string.uc_saved);
                // The flag is read from the launching intent when the save finishes; without it
                // the screen stays open after saving.
                if (getIntent().getBooleanExtra("is_send_event", false)) {
                    UcComponentUtils.afterLogin(UcCompleteInfoActivity.this, null);
                    finish();
                }
            }

            @Override
            void failed(String message) {
                mMessage.setText(message);
            }
        }.start();
    }
}
