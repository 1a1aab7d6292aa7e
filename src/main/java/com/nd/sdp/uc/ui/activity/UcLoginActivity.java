/*
 * Login screen. The user name and password go to the account SDK's login together with an
 * organization name, taken from the static value set by setChooseOrgName or, when that is empty,
 * from the component configuration. On success the UC component's post-login handling runs and the
 * screen closes; on failure the button is re-enabled and the SDK's message is shown. A local
 * broadcast receiver refreshes the shown organization or shows a logging-in note, and leaving with
 * back fires uc_cancel_login.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.sdp.uc.R;
import com.nd.sdp.uc.utils.UcComponentUtils;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.LoginCallback;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 登录页：账号、密码、登录按钮；失败时显示账号 SDK 的错误信息。登录成功后交给 UC 组件的登录后续处理。
 */
public class UcLoginActivity extends Activity {

    /**
     * Static, so a value set from another screen is present when this screen is created or logs
     * in; the short name is used for login, and the full name is used only for the label.
     */
    private static String sChooseOrgName;
    private static String sChooseOrgFullName;

    private EditText mName;
    private EditText mPassword;
    private Button mLogin;
    private TextView mError;
    private TextView mOrg;

    /**
     * Only the two actions registered in onCreate arrive here; the organization-return action
     * refreshes the label, and the other one shows the logging-in text.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.nd.sdp.uc.ui.activity.action.IM_RETURN_SELECT_ORG".equals(intent.getAction())) {
                showOrg();
            } else {
                mError.setText(R.string.uc_logging_in);
            }
        }
    };

    /**
     * @param orgName 在机构选择中选定的机构名，登录时使用
     */
    public static void setChooseOrgName(String orgName) {
        sChooseOrgName = orgName;
    }

    /**
     * The full name is only shown in the organization label and is never sent with the login.
     */
    public static void setChooseOrgFullName(String orgFullName) {
        sChooseOrgFullName = orgFullName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_login);
        mName = (EditText) findViewById(R.id.uc_login_name);
        mPassword = (EditText) findViewById(R.id.uc_login_password);
        mLogin = (Button) findViewById(R.id.uc_login_button);
        mError = (TextView) findViewById(R.id.uc_login_error);
        mOrg = (TextView) findViewById(R.id.uc_login_org);
        showOrg();
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        View register = findViewById(R.id.uc_login_register);
        // The register link is shown unless the login page config sets open_register_account to
        // false; a missing property counts as true.
        register.setVisibility(UcComponentUtils.getLoginPageConfig().getPropertyBool("open_register_account", true)
                ? View.VISIBLE : View.GONE);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppFactory.instance().goPage(UcLoginActivity.this, "cmp://com.nd.sdp.uc_component/register");
            }
        });
        // Registered with LocalBroadcastManager, so only in-process broadcasts arrive; the
        // receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("com.nd.sdp.uc.ui.activity.action.SHOW_UC_LOGIN_DIALOG");
        filter.addAction("com.nd.sdp.uc.ui.activity.action.IM_RETURN_SELECT_ORG");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private void showOrg() {
        // A null or empty full name shows an empty label.
        mOrg.setText(TextUtils.isEmpty(sChooseOrgFullName) ? "" : sChooseOrgFullName);
    }

    private void login() {
        mError.setText("");
        // The button stays disabled until a callback arrives, which keeps a second tap from
        // starting another login.
        mLogin.setEnabled(false);
        // If setChooseOrgName was never called or was set empty, the organization configured in
        // UcComponentUtils is used.
        String org = TextUtils.isEmpty(sChooseOrgName) ? UcComponentUtils.getPropertyOrgName() : sChooseOrgName;
        // The name is trimmed, but the password is sent exactly as typed.
        UCManager.getInstance().login(mName.getText().toString().trim(), mPassword.getText().toString(), null, org,
                new LoginCallback() {
                    @Override
                    public void onSuccess(CurrentUser currentUser) {
                        // Post-login handling is given this screen before finish closes it.
                        UcComponentUtils.afterLogin(UcLoginActivity.this, null);
                        finish();
                    }

                    @Override
                    public void onFailed(AccountException e) {
                        mLogin.setEnabled(true);
                        mError.setText(e.getErrorMessage());
                    }

                    @Override
                    public void onCanceled() {
                        // A cancelled login only re-enables the button; the error text was already
                        // cleared when the login started.
                        mLogin.setEnabled(true);
                    }
                });
    }

    /**
     * 不登录而离开：取消登录（清除等待登录的命令）。
     */
    @Override
    public void onBackPressed() {
        // Fires the cancel event before the default back handling closes the screen.
        AppFactory.instance().triggerEvent(this, "uc_cancel_login", new MapScriptable());
        super.onBackPressed();
    }
}
