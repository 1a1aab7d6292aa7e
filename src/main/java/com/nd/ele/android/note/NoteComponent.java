/*
 * Routes the component's page URIs to the note screens. goPage reads the page name and its
 * URL-decoded parameters, then starts the detail screen in add, edit or view mode, the user's note
 * list, or the test page. onInit prepares the collection analytics that the detail presenter
 * reports excerpts to. A page name it does not know starts nothing.
 */
package com.nd.ele.android.note;

import android.content.Context;
import android.content.Intent;

import com.nd.ele.android.note.pages.detail.NoteDetailActivity;
import com.nd.ele.android.note.pages.mine.MyNoteActivity;
import com.nd.ele.android.note.pages.test.NoteTestActivity;
import com.nd.ele.collection.config.EleCollectionConfig;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;

/**
 * The note component (ele-note): writing a note on a target (a course resource, ...), the user's
 * notes, a note's detail, and the component's test page.
 */
public class NoteComponent extends ComponentBase {

    @Override
    public void onInit() {
        // excerpting another user's note is a favourite of the collection analytics
        EleCollectionConfig.getInstance().init(this);
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        String pageName = pageUri.getPageName();
        // Read once for every page, though only adding, editing and the user's notes pass it on.
        String bizUrl = pageUri.getParamHaveURLDecoder("biz_url");
        if ("add_note".equals(pageName)) {
            NoteDetailActivity.launch(context, NoteDetailActivity.MODE_ADD, null,
                    pageUri.getParamHaveURLDecoder("target_id"), bizUrl);
        } else if ("edit_note".equals(pageName)) {
            // Editing takes the note from the id parameter, while viewing below takes it from
            // note_id.
            NoteDetailActivity.launch(context, NoteDetailActivity.MODE_EDIT, pageUri.getParamHaveURLDecoder("id"), null, bizUrl);
        } else if ("view_note_detail".equals(pageName)) {
            NoteDetailActivity.launch(context, NoteDetailActivity.MODE_VIEW, pageUri.getParamHaveURLDecoder("note_id"), null, null);
        } else if ("my_note".equals(pageName) || "my_note_book".equals(pageName)) {
            MyNoteActivity.launch(context, pageUri.getParamHaveURLDecoder("target_id"), bizUrl);
        } else if ("test".equals(pageName)) {
            Intent intent = new Intent(context, NoteTestActivity.class);
            // Starting an activity from a context that is not an activity needs a new task.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
