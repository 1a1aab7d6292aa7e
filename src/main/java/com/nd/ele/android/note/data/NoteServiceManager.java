package com.nd.ele.android.note.data;

import com.nd.ele.android.exp.data.common.ServerHostClient;

/**
 * The note service's client, built on first use.
 */
public enum NoteServiceManager {
    INSTANCE;

    public static final String DEFAULT_HOST = "http://elearning-note-api.edu.service.example";

    private String mHost = DEFAULT_HOST;
    private NoteApi mNoteApi;

    /**
     * Sets the service's host (before the first call).
     */
    public synchronized void setHost(String host) {
        mHost = host;
        mNoteApi = null;
    }

    public synchronized NoteApi getNoteApi() {
        if (mNoteApi == null) {
            mNoteApi = ServerHostClient.builder(mHost).build().create(NoteApi.class);
        }
        return mNoteApi;
    }
}
