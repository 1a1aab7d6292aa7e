/*
 * A contact hub screen whose rows each open another page: friends, my groups, the organisation
 * tree, member selection for creating a group, and IM search. It keeps no state; each click
 * listener starts its target with this activity as context.
 */
package com.nd.module_im.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nd.android.mycontact.OrgTreeManager;
import com.nd.module_im.R;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_OrgTree;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.friend.activity.FriendListActivity;
import com.nd.module_im.group.activity.GroupListActivity;
import com.nd.module_im.group.activity.SelectMemberActivity;
import com.nd.sdp.android.common.search_widget.SearchManager;

/**
 * 通讯录（页面 contact）：好友、我的群、组织架构、发起群聊、搜索
 */
public class ContactActivity extends BaseIMCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_contact);
        findViewById(R.id.tv_contact_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ContactActivity.this, FriendListActivity.class));
            }
        });
        findViewById(R.id.tv_contact_groups).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ContactActivity.this, GroupListActivity.class));
            }
        });
        View org = findViewById(R.id.tv_contact_org);
        // The org-tree row is hidden when CompPage_OrgTree says it should not show. Its listener
        // is still set but can't be reached while the row is hidden.
        org.setVisibility(CompPage_OrgTree.getOrgTreeVisable() ? View.VISIBLE : View.GONE);
        org.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgTreeManager.getInstance().openOrgTree(ContactActivity.this);
            }
        });
        findViewById(R.id.tv_contact_create_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts member selection with a CreateGroupAction and Integer.MAX_VALUE as the
                // count limit, so there is no practical cap. The title is the create-group string.
                // The remaining null and boolean arguments are passed as they stand.
                startActivity(SelectMemberActivity.getIntent(ContactActivity.this, null,
                        new SelectMemberActivity.CreateGroupAction(), Integer.MAX_VALUE, null,
                        getString(R.string.im_chat_create_group), true, false));
            }
        });
        findViewById(R.id.tv_contact_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same "im" key as the search button in RecentConversationActivity.
                SearchManager.INSTANCE.startSearchActivity(ContactActivity.this, "im");
            }
        });
    }
}
