/*
 * Lets the user edit one group-join verification policy and returns it to the caller as an
 * activity result. start() passes the policy in through the intent, and a GroupJoinFragment inside
 * the container edits it. The save button asks that fragment for a valid policy. It then either
 * shows a toast or returns the policy with RESULT_OK under the same key it came in on.
 */
package com.nd.module_im.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.nd.module_im.R;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.group.fragment.GroupJoinFragment;

import nd.sdp.android.im.sdk.group.verifyStrategy.GroupJoinPolicy;

/**
 * 编辑一个入群验证模板：保存时把有效的模板作为结果（group_join_policy）返回
 */
public class GroupJoinTemplateActivity extends BaseIMCompatActivity {

    /**
     * Used both for the incoming intent extra and for the result data, so callers read the edited
     * policy back under this key.
     */
    private static final String KEY_POLICY = "group_join_policy";

    public static void start(Fragment fragment, GroupJoinPolicy policy, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), GroupJoinTemplateActivity.class);
        intent.putExtra(KEY_POLICY, policy);
        // Started from the fragment so that onActivityResult is delivered to that fragment with
        // requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_group_join_template);
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // here would stack a second editor.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_group_join_container,
                    GroupJoinFragment.newInstance((GroupJoinPolicy) getIntent().getSerializableExtra(KEY_POLICY))).commit();
        }
        findViewById(R.id.btn_group_join_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up by container id rather than kept in a field, which keeps working after
                // recreation restores the fragment.
                GroupJoinFragment fragment = (GroupJoinFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fl_group_join_container);
                GroupJoinPolicy policy = fragment.getValidJoinPolicy();
                // A null policy means the fragment rejected the input; the screen stays open so
                // the user can correct it.
                if (policy == null) {
                    Toast.makeText(GroupJoinTemplateActivity.this, R.string.im_chat_join_policy_invalid, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra(KEY_POLICY, policy);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
