package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.sdp.uc.R;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.List;

/**
 * 切换用户：选中的用户经 UC 组件的 uc_set_current_user 事件成为当前用户。
 */
public class UcChooseUserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_user_list);
        ((TextView) findViewById(R.id.uc_user_list_title)).setText(R.string.uc_choose_user);
        final List<Long> ids = UcChooseIdentityActivity.userIds();
        ListView list = (ListView) findViewById(R.id.uc_user_list);
        list.setAdapter(new ArrayAdapter<Long>(this, android.R.layout.simple_list_item_1, ids));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MapScriptable param = new MapScriptable();
                param.put("uid", ids.get(position));
                AppFactory.instance().triggerEvent(UcChooseUserActivity.this, "uc_set_current_user", param);
                finish();
            }
        });
    }
}
