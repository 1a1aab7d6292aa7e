/*
 * Department picker built on the org tree screen. It hides users, shows a select button that
 * returns the current node's org id, node id and name as an OK result, and can open directly at a
 * previously chosen department.
 */
package com.nd.android.mycontact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nd.module_im.R;

/**
 * 选部门：在组织架构中进入部门，“选择”返回当前部门（orgId、nodeId、nodeName）；
 * 附加数据 curSelOrgNodeId、curSelOrgNodeName 为已选的部门
 */
public class SelOrgNodeActivity extends OrgTreeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View select = findViewById(R.id.btn_org_select);
        select.setVisibility(View.VISIBLE);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top level (node 0) is not a department, so pressing select there does
                // nothing.
                if (mNodeId == 0) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("orgId", mOrgId);
                data.putExtra("nodeId", mNodeId);
                data.putExtra("nodeName", mNodeName);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        long current = getIntent().getLongExtra("curSelOrgNodeId", 0);
        if (current > 0) {
            // super.onCreate already began loading the intent's start node. This load cancels that
            // one and opens at the earlier selection, with its known name.
            load(current, getIntent().getStringExtra("curSelOrgNodeName"));
        }
    }

    @Override
    protected boolean isShowUsers() {
        // Only departments are listed, because only a department can be picked.
        return false;
    }
}
