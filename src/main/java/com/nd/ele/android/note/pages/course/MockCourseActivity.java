/*
 * Shows the open notes on the target from its extras through NoteListActivity. It titles the
 * header as a course and adds a header action that starts the detail screen in add mode for the
 * same target and biz URL.
 */
package com.nd.ele.android.note.pages.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nd.ele.android.exp.data.model.PagerContainer;
import com.nd.ele.android.note.R;
import com.nd.ele.android.note.data.NoteServiceManager;
import com.nd.ele.android.note.model.Note;
import com.nd.ele.android.note.pages.detail.NoteDetailActivity;
import com.nd.ele.android.note.pages.list.NoteListActivity;

import rx.Observable;

/**
 * A stand-in course page for trying the notes: the notes tab of a target (everyone's open notes and
 * the user's own), with adding a note.
 */
public class MockCourseActivity extends NoteListActivity {

    private static final String TARGET_ID = "target_id";
    private static final String BIZ_URL = "biz_url";

    /**
     * Unlike the other launchers it sets no new-task flag, so the context has to be an activity.
     */
    public static void launch(Context context, String targetId, String bizUrl) {
        Intent intent = new Intent(context, MockCourseActivity.class);
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(BIZ_URL, bizUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeader.setTitle(R.string.ele_note_course);
        mHeader.bindRightAction(R.string.ele_note_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteDetailActivity.launch(MockCourseActivity.this, NoteDetailActivity.MODE_ADD, null,
                        getIntent().getStringExtra(TARGET_ID), getIntent().getStringExtra(BIZ_URL));
            }
        });
    }

    @Override
    protected Observable<PagerContainer<Note>> loadNotes() {
        // No keyword or version is given, and Retrofit leaves null query parameters out, so only
        // target_id, offset 0 and the page size reach the search.
        return NoteServiceManager.INSTANCE.getNoteApi().searchNotes(getIntent().getStringExtra(TARGET_ID), null, null, 0, PAGE_SIZE);
    }
}
