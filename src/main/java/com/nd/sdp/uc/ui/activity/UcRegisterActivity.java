/*
 * Registers a new account from the name, password and nickname fields and closes the page once the
 * account service returns the created user. The password is encrypted through the manager's proxy
 * before it goes into the request map, and the organisation name comes from the component's org
 * property. The call is handed to a Background task: done reports success and finishes, and failed
 * shows the message.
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

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页：账号、密码、昵称；注册成功后回到登录页。
 */
public class UcRegisterActivity extends Activity {

    private TextView mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_register);
        mMessage = (TextView) findViewById(R.id.uc_register_message);
        findViewById(R.id.uc_register_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        // the password is sent hashed, so an empty one is refused here
        if (text(R.id.uc_register_password).isEmpty()) {
            mMessage.setText(R.string.uc_password_required);
            return;
        }
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_name", text(R.id.uc_register_name));
        params.put("password", UCManager.getInstance().getUCManagerProxy().encrypt(
                ((EditText) findViewById(R.id.uc_register_password)).getText().toString()));
        params.put("nick_name", text(R.id.uc_register_nick));
        // Empty when the component or its org property is missing, because property falls back to
        // an empty string.
        params.put("org_name", UcComponentUtils.getPropertyOrgName());
        mMessage.setText("");
        new Background<User>(this) {
            @Override
            User work() throws Exception {
                return UCManager.getInstance().registerUser(params);
            }

            @Override
            void done(User result) {
                mMessage.setText(R.string.uc_register_success);
                // Closes this page, returning to whichever page started it.
                finish();
            }

            @Override
            void failed(String message) {
                mMessage.setText(message);
            }
        }.start();
    }

    /**
     * Returns the trimmed text of the view with this id, which must be an EditText.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
