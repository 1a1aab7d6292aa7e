/*
 * A test screen that reads a target id, a business URL and a note id from three text fields and,
 * on each button tap, opens a note-related page with those values. The edit, my-notes and
 * view-detail buttons build component page URIs by string concatenation and hand them to
 * AppFactory. The course-tab and search buttons pass the trimmed values to launch helpers on other
 * activities, and add-note starts a plain Intent. The fields are looked up once in onCreate and
 * read fresh on every click.
 */
package com.nd.ele.android.note.pages.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.nd.ele.android.note.R;
import com.nd.ele.android.note.pages.course.MockCourseActivity;
import com.nd.ele.android.note.pages.search.NoteSearchActivity;
import com.nd.smartcan.appfactory.AppFactory;

public class NoteTestActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etBizUrl;
    private EditText etNoteId;
    private RelativeLayout parent;
    private EditText etTargetId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups return null
        // and later clicks would fail.
        setContentView(R.layout.ele_note_activity_test);
        parent = (RelativeLayout) findViewById(R.id.ll);
        etTargetId = (EditText) findViewById(R.id.et_target_id);
        etBizUrl = (EditText) findViewById(R.id.et_biz_url);
        etNoteId = (EditText) findViewById(R.id.et_note_id);
        // All six buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.btn_my_note).setOnClickListener(this);
        findViewById(R.id.btn_add_note).setOnClickListener(this);
        findViewById(R.id.btn_course_tab).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.btn_edit).setOnClickListener(this);
        findViewById(R.id.btn_view).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Any clicked view whose id is not matched below falls through every branch and does
        // nothing.
        if (R.id.btn_edit == v.getId()) {
            // Values are trimmed and inserted as typed, so a note id " 12 " and biz URL "u" give
            // ...edit_note?id=12&biz_url=u.
            AppFactory.instance().goPage(this, "cmp://com.nd.sdp.component.ele-note/edit_note?id=" + etNoteId.getText().toString().trim() + "&biz_url=" + etBizUrl.getText().toString().trim());
        } else if (R.id.btn_my_note == v.getId()) {
            AppFactory.instance().goPage(this, "cmp://com.nd.sdp.component.ele-note/my_note?target_id=" + etTargetId.getText().toString().trim() + "&biz_url=" + etBizUrl.getText().toString().trim());
        } else if (R.id.btn_add_note == v.getId()) {
            Intent add = new Intent(this, AddNoteTestActivity.class);
            startActivity(add);
        } else if (R.id.btn_course_tab == v.getId()) {
            MockCourseActivity.launch(this, etTargetId.getText().toString().trim(), etBizUrl.getText().toString().trim());
        } else if (R.id.btn_search == v.getId()) {
            // Receives the same trimmed target id and business URL as the course tab, plus a fixed
            // "v1" argument.
            NoteSearchActivity.launch(this, etTargetId.getText().toString().trim(), etBizUrl.getText().toString().trim(), "v1");
        } else if (R.id.btn_view == v.getId()) {
            // Only the note id comes from input; user_id is a fixed value in the URI.
            AppFactory.instance().goPage(this, "cmp://com.nd.sdp.component.ele-note/view_note_detail?note_id=" + etNoteId.getText().toString().trim() + "&user_id=99990002");
        }

    }
}
