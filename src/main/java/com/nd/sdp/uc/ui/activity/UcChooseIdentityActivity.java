/*
 * Lists the current user's id followed by its associated user ids. Tapping one makes that id the
 * current user on a Background task, then runs the UC component's post-login handling and closes
 * the screen. userIds is shared with UcChooseUserActivity, which builds its list in the same
 * order.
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
import com.nd.sdp.uc.utils.UcComponentUtils;
import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择身份：当前账号及其关联的用户，选中者成为当前用户，然后继续登录后续处理。
 */
public class UcChooseIdentityActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_user_list);
        ((TextView) findViewById(R.id.uc_user_list_title)).setText(R.string.uc_choose_identity);
        // The same list backs the adapter, so a row position maps directly to an id.
        final List<Long> ids = userIds();
        ListView list = (ListView) findViewById(R.id.uc_user_list);
        // Rows show the raw numeric ids as text.
        list.setAdapter(new ArrayAdapter<Long>(this, android.R.layout.simple_list_item_1, ids));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(ids.get(position));
            }
        });
    }

    /**
     * @return 当前用户与其关联用户的 id
     */
    static List<Long> userIds() {
        // With no current user the list stays empty and the screen shows no rows.
        List<Long> ids = new ArrayList<Long>();
        CurrentUser user = UCManager.getInstance().getCurrentUser();
        if (user != null) {
            ids.add(user.getUserId());
            // Ids that repeat the current user or each other are kept once, in first-seen order;
            // for example current 5 with associates 7, 5, 7 gives [5, 7].
            for (Long id : user.getAssociateUsers()) {
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    private void choose(final long uid) {
        new Background<Boolean>(this) {
            @Override
            Boolean work() throws Exception {
                // An exception here goes to failed, which shows the message and leaves the screen
                // open.
                UCManager.getInstance().setCurrentUser(uid);
                return true;
            }

            @Override
            void done(Boolean result) {
                // Post-login handling runs only after the switch succeeded, and finish follows so
                // back does not return here.
                UcComponentUtils.afterLogin(UcChooseIdentityActivity.this, null);
                finish();
            }

            @Override
            void failed(String message) {
                ((TextView) findViewById(R.id.uc_user_list_message)).setText(message);
            }
        }.start();
    }
}
