/*
 * Searches the open notes on a target through NoteListActivity. The shared list layout gets its
 * search bar shown, and each tap on the search button calls refresh, which drops any search still
 * running and asks again with the current keyword. The target and the service version come from
 * the intent.
 */
package com.nd.ele.android.note.pages.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.nd.ele.android.exp.data.model.PagerContainer;
import com.nd.ele.android.note.R;
import com.nd.ele.android.note.data.NoteServiceManager;
import com.nd.ele.android.note.model.Note;
import com.nd.ele.android.note.pages.list.NoteListActivity;

import rx.Observable;

/**
 * The open notes on a target whose content holds the typed words.
 */
public class NoteSearchActivity extends NoteListActivity {

    private static final String TARGET_ID = "target_id";
    private static final String BIZ_URL = "biz_url";
    private static final String VERSION = "version";

    private EditText mEtKeyword;

    /**
     * @param version the search service's version, e.g. v1
     */
    public static void launch(Context context, String targetId, String bizUrl, String version) {
        Intent intent = new Intent(context, NoteSearchActivity.class);
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(BIZ_URL, bizUrl);
        intent.putExtra(VERSION, version);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeader.setTitle(R.string.ele_note_search);
        findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        // Set before onResume, whose refresh reads it in loadNotes.
        mEtKeyword = (EditText) findViewById(R.id.et_keyword);
        findViewById(R.id.btn_search_notes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    @Override
    protected Observable<PagerContainer<Note>> loadNotes() {
        // The keyword is trimmed, so one of only spaces counts as none. An empty keyword becomes
        // null and is left out of the query, as on the first load from onResume, when nothing has
        // been typed yet.
        String keyword = mEtKeyword.getText().toString().trim();
        return NoteServiceManager.INSTANCE.getNoteApi().searchNotes(getIntent().getStringExtra(TARGET_ID),
                keyword.isEmpty() ? null : keyword, getIntent().getStringExtra(VERSION), 0, PAGE_SIZE);
    }
}
