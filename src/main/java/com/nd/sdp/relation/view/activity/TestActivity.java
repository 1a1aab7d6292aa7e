/*
 * Test screen that shows the uid from its intent and offers two buttons, each opening a
 * relationship component page for that uid through AppFactory.
 */
package com.nd.sdp.relation.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.nd.sdp.android.relation.R;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 关系组件的测试页（事件 goTestUserPage）：对用户 uid 建立关系或查看其关系。
 */
public class TestActivity extends AppCompatActivity {

    /**
     * Ends with a slash, so appending a page name such as "establishRelation" gives a full page
     * URI.
     */
    private static final String CMP = "cmp://com.nd.social.component.relationship/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.relationship_test_activity);
        // A missing "uid" extra gives 0, which is shown and sent on like any other uid.
        final long uid = getIntent().getLongExtra("uid", 0);
        ((TextView) findViewById(R.id.tv_test_uid)).setText(String.valueOf(uid));
        findViewById(R.id.btn_test_establish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppFactory.instance().goPage(TestActivity.this, CMP + "establishRelation?uid=" + uid);
            }
        });
        findViewById(R.id.btn_test_his_relation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppFactory.instance().goPage(TestActivity.this, CMP + "relationshipHisRelation?uid=" + uid);
            }
        });
    }
}
