/*
 * Opens the note component's add_note page by hand. On a tap of the add button it reads the two
 * text fields, trims them, and passes them to AppFactory's goPage as the target_id and biz_url
 * query values of the component page address.
 */
package com.nd.ele.android.note.pages.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.nd.ele.android.note.R;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * Test screen of the add_note page: a target id and a business URL typed in, then the page.
 */
public class AddNoteTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ele_note_activity_add_test);
        final EditText etTargetId = (EditText) findViewById(R.id.et_target_id);
        final EditText etBizUrl = (EditText) findViewById(R.id.et_biz_url);
        findViewById(R.id.btn_add_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read when the button is tapped, not in onCreate, so the latest
                // typed text is sent. An empty field gives an empty parameter value.
                AppFactory.instance().goPage(AddNoteTestActivity.this, "cmp://com.nd.sdp.component.ele-note/add_note?target_id="
                        + etTargetId.getText().toString().trim() + "&biz_url=" + etBizUrl.getText().toString().trim());
            }
        });
    }
}
