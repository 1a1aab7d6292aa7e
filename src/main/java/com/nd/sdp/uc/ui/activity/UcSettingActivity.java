/*
 * Account settings page that loads the current user's info once in onCreate and shows it as
 * nickname and uid. It also wires four rows to component pages for account security, password
 * change, user switching and logout. Only the logout row also finishes this activity after
 * navigating, so the settings page closes once logout is opened.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nd.sdp.uc.R;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 账号设置：当前用户（昵称与 id），账号安全、修改密码、切换用户与退出登录的入口。
 */
public class UcSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_setting);
        final TextView name = (TextView) findViewById(R.id.uc_setting_user);
        new Background<User>(this) {
            @Override
            User work() throws Exception {
                return UCManager.getInstance().getCurrentUser().getUserInfo();
            }

            @Override
            void done(User user) {
                // For example, nickname abc and uid 1001 give "abc (1001)".
                name.setText(user.getNickName() + " (" + user.getUid() + ")");
            }

            @Override
            void failed(String message) {
                name.setText(message);
            }
        }.start();
        link(R.id.uc_setting_account_security, "cmp://com.nd.sdp.uc_component/account_security");
        link(R.id.uc_setting_modify_password, "cmp://com.nd.sdp.uc_component/modify_password");
        link(R.id.uc_setting_switch_user, "cmp://com.nd.sdp.uc_component/switch_user");
        link(R.id.uc_setting_logout, "cmp://com.nd.sdp.uc_component/logout");
    }

    private void link(int id, final String page) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppFactory.instance().goPage(UcSettingActivity.this, page);
                // Matched by suffix, so any page string ending in /logout closes this screen after
                // goPage returns.
                if (page.endsWith("/logout")) {
                    finish();
                }
            }
        });
    }
}
