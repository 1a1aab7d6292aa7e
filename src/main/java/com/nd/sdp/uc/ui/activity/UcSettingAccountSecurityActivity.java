/*
 * Shows the current user's bound mobile number and wires three rows to component pages for
 * changing the mobile, changing the password and managing third-party accounts. The number is
 * fetched again in every onResume, so returning from the update-mobile page shows the new value
 * without recreating the activity.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nd.sdp.uc.R;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 账号安全：绑定的手机，修改手机、修改密码与第三方账号的入口。
 */
public class UcSettingAccountSecurityActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_account_security);
        link(R.id.uc_security_update_mobile, "cmp://com.nd.sdp.uc_component/update_mobile");
        link(R.id.uc_security_modify_password, "cmp://com.nd.sdp.uc_component/modify_password");
        link(R.id.uc_security_third_users, "cmp://com.nd.sdp.uc_component/bind_third_user");
    }

    @Override
    protected void onResume() {
        super.onResume();
        final TextView mobile = (TextView) findViewById(R.id.uc_security_mobile);
        new Background<String>(this) {
            @Override
            String work() throws Exception {
                return UCManager.getInstance().getCurrentUser().getMobile();
            }

            @Override
            void done(String result) {
                // A null or empty number shows the uc_mobile_none text instead of a blank line.
                mobile.setText(TextUtils.isEmpty(result) ? getString(R.string.uc_mobile_none) : result);
            }

            @Override
            void failed(String message) {
                mobile.setText(message);
            }
        }.start();
    }

    /**
     * Opens the page through AppFactory on each tap, and this activity stays open underneath.
     */
    private void link(int id, final String page) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppFactory.instance().goPage(UcSettingAccountSecurityActivity.this, page);
            }
        });
    }
}
