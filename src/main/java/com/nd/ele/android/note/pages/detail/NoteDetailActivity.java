package com.nd.ele.android.note.pages.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nd.ele.android.note.R;

/**
 * Host of the note detail (NoteDetailFragment), which reads the note, target and mode from this
 * activity's extras.
 */
public class NoteDetailActivity extends AppCompatActivity {

    public static final String MODE = "mode";
    public static final String NOTE_ID = "note_id";
    public static final String TARGET_ID = "target_id";
    public static final String BIZ_URL = "biz_url";

    public static final int MODE_ADD = 0;
    public static final int MODE_EDIT = 1;
    public static final int MODE_VIEW = 2;

    /**
     * @param noteId   the note, null with MODE_ADD
     * @param targetId what a new note is written on
     */
    public static void launch(Context context, int mode, String noteId, String targetId, String bizUrl) {
        Intent intent = new Intent(context, NoteDetailActivity.class);
        intent.putExtra(MODE, mode);
        intent.putExtra(NOTE_ID, noteId);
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
        setContentView(R.layout.ele_note_activity_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new NoteDetailFragment()).commit();
        }
    }
}
