/*
 * Lists the current user's notes through NoteListActivity, limited to one target when the intent
 * carries a non-empty target id. With a target, the header also offers adding a note on it,
 * passing along the biz URL from the intent.
 */
package com.nd.ele.android.note.pages.mine;

import android.app.Activity;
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
 * The user's notes, all of them or those on one target; with a target a new note can be added.
 */
public class MyNoteActivity extends NoteListActivity {

    private static final String TARGET_ID = "target_id";
    private static final String BIZ_URL = "biz_url";

    private String mTargetId;

    public static void launch(Context context, String targetId, String bizUrl) {
        Intent intent = new Intent(context, MyNoteActivity.class);
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(BIZ_URL, bizUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra(TARGET_ID);
        // An empty target id is treated as none, so the request leaves target_id out and the
        // service returns all the user's notes.
        mTargetId = targetId == null || targetId.isEmpty() ? null : targetId;
        mHeader.setTitle(R.string.ele_note_my_notes);
        // Without a target a new note would have nothing to be written on, so no add action is
        // bound.
        if (mTargetId != null) {
            mHeader.bindRightAction(R.string.ele_note_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NoteDetailActivity.launch(MyNoteActivity.this, NoteDetailActivity.MODE_ADD, null, mTargetId,
                            getIntent().getStringExtra(BIZ_URL));
                }
            });
        }
    }

    @Override
    protected Observable<PagerContainer<Note>> loadNotes() {
        // mTargetId is set in onCreate before onResume makes the first call here.
        return NoteServiceManager.INSTANCE.getNoteApi().getMyNotes(mTargetId, 0, PAGE_SIZE);
    }
}
