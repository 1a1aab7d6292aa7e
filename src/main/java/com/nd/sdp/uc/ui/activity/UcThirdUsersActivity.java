package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.sdp.uc.R;
import com.nd.smartcan.accountclient.UCManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方账号：绑定的平台列表，点选解除绑定。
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
                    UCManager.getInstance().getCurrentUser().unbindThirdUser(unbind);
                }
                JSONArray items = new JSONObject(UCManager.getInstance().getCurrentUser().getThirdUsers()).optJSONArray("items");
                List<String> platforms = new ArrayList<String>();
                for (int i = 0; items != null && i < items.length(); i++) {
                    platforms.add(items.getJSONObject(i).optString("source_plat"));
                }
                return platforms;
            }

            @Override
            void done(final List<String> platforms) {
                mMessage.setText(platforms.isEmpty() ? getString(R.string.uc_third_users_none) : "");
                mList.setAdapter(new ArrayAdapter<String>(UcThirdUsersActivity.this, android.R.layout.simple_list_item_1, platforms));
                mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        load(platforms.get(position));
                    }
                });
            }

            @Override
            void failed(String message) {
                mMessage.setText(message);
            }
        }.start();
    }
}
