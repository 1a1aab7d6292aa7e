/*
 * Lists the third-party platforms bound to the current account, followed by the platforms the
 * login factory supports but that are not yet bound. load fetches the bound list in a Background
 * task, optionally unbinding one first, and rebuilds the adapter and click listener in done.
 * Tapping a bound row calls load with that platform. Tapping an unbound row runs the platform
 * login through bind, whose success calls load again. mList and mMessage are shared by every
 * refresh.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.sdp.uc.R;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.LoginCallback;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.thirdLogin.ThirdPlatformAuthFactoryManager;
import com.nd.smartcan.accountclient.thirdLogin.common.ErrorParamException;
import com.nd.smartcan.accountclient.thirdLogin.common.ThirdLoginParam;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方账号：绑定的平台列表，点选解除绑定；其后是可登录而未绑定的平台，点选经平台登录后绑定。
 */
public class UcThirdUsersActivity extends Activity {

    private ListView mList;
    private TextView mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_user_list);
        ((TextView) findViewById(R.id.uc_user_list_title)).setText(R.string.uc_third_users);
        mList = (ListView) findViewById(R.id.uc_user_list);
        mMessage = (TextView) findViewById(R.id.uc_user_list_message);
        // null means read only, with no unbind before the listing.
        load(null);
    }

    /**
     * @param unbind 先解除绑定的平台，null 为只读取
     */
    private void load(final String unbind) {
        new Background<List<String>>(this) {
            @Override
            List<String> work() throws Exception {
                if (unbind != null) {
                    // Unbinding happens before the read, so the list fetched next already reflects
                    // it.
                    UCManager.getInstance().getCurrentUser().unbindThirdUser(unbind);
                }
                // A missing items array leaves the list empty instead of failing, and each entry
                // contributes its source_plat, or an empty string when that key is absent.
                JSONArray items = new JSONObject(UCManager.getInstance().getCurrentUser().getThirdUsers()).optJSONArray("items");
                List<String> platforms = new ArrayList<String>();
                for (int i = 0; items != null && i < items.length(); i++) {
                    platforms.add(items.getJSONObject(i).optString("source_plat"));
                }
                return platforms;
            }

            @Override
            void done(final List<String> platforms) {
                // The empty-state text depends only on bound platforms, and unbound ones are still
                // listed below it.
                mMessage.setText(platforms.isEmpty() ? getString(R.string.uc_third_users_none) : "");
                final List<String> unbound = ThirdPlatformAuthFactoryManager.getInstance().getPlatformTypes();
                // Removes the bound names so each platform appears in one section only, and
                // unbound keeps the factory's order.
                unbound.removeAll(platforms);
                List<String> rows = new ArrayList<String>(platforms);
                for (String platform : unbound) {
                    // Unbound rows show uc_third_users_bind formatted with the platform name,
                    // while bound rows show the raw name.
                    rows.add(getString(R.string.uc_third_users_bind, platform));
                }
                mList.setAdapter(new ArrayAdapter<String>(UcThirdUsersActivity.this, android.R.layout.simple_list_item_1, rows));
                mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Rows are bound platforms first, then unbound. With bound [a, b] and
                        // unbound [c], position 1 unbinds b, and position 2 binds unbound.get(2 -
                        // 2), which is c.
                        if (position < platforms.size()) {
                            load(platforms.get(position));
                        } else {
                            bind(unbound.get(position - platforms.size()));
                        }
                    }
                });
            }

            @Override
            void failed(String message) {
                mMessage.setText(message);
            }
        }.start();
    }

    /**
     * 经平台的登录 SDK 取得平台用户，再由账号 SDK 绑定到当前账号（login_type 1）
     */
    private void bind(String platform) {
        // 应用在平台上的 id：这里用包名
        ThirdLoginParam param = new ThirdLoginParam.LoginParamBuilder().setPlatFormType(platform)
                .setAppKey(getPackageName()).setExtraInfo("{\"login_type\":1}").build();
        try {
            // Success reloads the list so the new platform moves into the bound section. A failure
            // shows the account error message, and cancelling leaves the screen unchanged.
            UCManager.getInstance().loginThirdPlatform(this, param, new LoginCallback() {
                @Override
                public void onSuccess(CurrentUser currentUser) {
                    load(null);
                }

                @Override
                public void onFailed(AccountException e) {
                    mMessage.setText(e.getErrorMessage());
                }

                @Override
                public void onCanceled() {
                }
            });
        } catch (ErrorParamException e) {
            // Reached when the built parameters are refused by loginThirdPlatform, and the message
            // is shown in place of a platform login.
            mMessage.setText(e.getMessage());
        }
    }
}
