/*
 * Changes the current user's mobile in two steps on one screen. The send-code button asks the
 * account service to send a verification code to the typed number. The confirm button then submits
 * the number with that code. Both buttons go through run, which reads and trims both fields on
 * every tap and performs the chosen call in a Background task.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.sdp.uc.R;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.SMSOpType;

/**
 * 修改手机：新手机号、发送验证码、验证码。
 */
public class UcUpdateMobileActivity extends Activity {

    private TextView mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_update_mobile);
        mMessage = (TextView) findViewById(R.id.uc_mobile_message);
        findViewById(R.id.uc_mobile_send_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run(false);
            }
        });
        findViewById(R.id.uc_mobile_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run(true);
            }
        });
    }

    /**
     * @param update true 修改手机，false 发送验证码
     */
    private void run(final boolean update) {
        // Both fields are read even when only one is used, and neither is checked for emptiness
        // here, so the service decides.
        final String mobile = ((EditText) findViewById(R.id.uc_mobile_number)).getText().toString().trim();
        final String code = ((EditText) findViewById(R.id.uc_mobile_code)).getText().toString().trim();
        mMessage.setText("");
        new Background<Boolean>(this) {
            @Override
            Boolean work() throws Exception {
                if (update) {
                    // The second argument is passed as null, and the update counts as done
                    // whenever this call returns without throwing.
                    UCManager.getInstance().getCurrentUser().updateMobile(mobile, null, code);
                    return true;
                }
                return UCManager.getInstance().sendSMSCodeToUser(mobile, SMSOpType.UPDATE_MOBILE);
            }

            @Override
            void done(Boolean result) {
                // Only the send path inspects the result: a false or null from sendSMSCodeToUser
                // is routed to failed with the uc_code_not_sent text rather than reported as sent.
                if (!update && !Boolean.TRUE.equals(result)) {
                    failed(getString(R.string.uc_code_not_sent));
                    return;
                }
                // An update shows uc_mobile_updated, and a successful send shows uc_code_sent.
                mMessage.setText(update ? R.string.uc_mobile_updated : R.string.uc_code_sent);
            }

            @Override
            void failed(String message) {
                mMessage.setText(message);
            }
        }.start();
    }
}
