package com.nd.ele.android.note.pages.detail;

import com.nd.ele.android.note.model.NoteItemViewModel;

/**
 * Contract between the note detail screen and its presenter; the presenter is also the layout's
 * action handler.
 */
public interface NoteDetailContract {

    interface View {

        void showNote(NoteItemViewModel noteItem);

        void showWriterName(String name);

        void showMessage(String message);

        void onSaved();
    }

    interface Presenter {

        void start();

        void unSubscribe();

        /**
         * Saves the typed content and the open switch of the user's note (a new one when adding).
         */
        void save(String content, boolean open);

        void togglePraise();

        void excerpt();
    }
}
