/*
 * Shows the current and associated users by nickname and lets one be picked. Instead of switching
 * directly, it fires the UC component's uc_set_current_user event with the chosen uid and closes.
 * Nicknames are looked up on a Background task, one user at a time, in the order given by userIds.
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
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换用户：当前用户与其关联用户（按昵称），选中的用户经 UC 组件的 uc_set_current_user 事件成为当前用户。
 */
public class UcChooseUserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_user_list);
        ((TextView) findViewById(R.id.uc_user_list_title)).setText(R.string.uc_choose_user);
        // ids is built once and shared by the lookup and the click handler, so row positions line
        // up with ids.
        final List<Long> ids = UcChooseIdentityActivity.userIds();
        final ListView list = (ListView) findViewById(R.id.uc_user_list);
        new Background<List<String>>(this) {
            @Override
            List<String> work() throws Exception {
                List<String> names = new ArrayList<String>();
                for (Long uid : ids) {
                    // One lookup per id; if any lookup throws, the whole list fails and only the
                    // message is shown.
                    names.add(UCManager.getInstance().getUserById(uid, "").getNickName());
                }
                return names;
            }

            @Override
            void done(List<String> names) {
                // The adapter is set only after every name has arrived, so the list is empty until
                // then.
                list.setAdapter(new ArrayAdapter<String>(UcChooseUserActivity.this, android.R.layout.simple_list_item_1, names));
            }

            @Override
            void failed(String message) {
                ((TextView) findViewById(R.id.uc_user_list_message)).setText(message);
            }
        }.start();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MapScriptable param = new MapScriptable();
                // The uid goes into the event parameters as a Long under the key uid.
                param.put("uid", ids.get(position));
                AppFactory.instance().triggerEvent(UcChooseUserActivity.this, "uc_set_current_user", param);
                // The screen closes right after the event is triggered.
                finish();
            }
        });
    }
}
