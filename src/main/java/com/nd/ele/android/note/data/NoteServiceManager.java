package com.nd.ele.android.note.data;

import com.nd.ele.android.exp.data.common.ServerHostClient;


import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * The note service's client, built on first use. A failure the service explains carries the
 * service's message (from its error body), which the pages show.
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
            mNoteApi = ServerHostClient.builder(mHost).setErrorHandler(new ErrorHandler() {
                @Override
                public Throwable handleError(RetrofitError cause) {
                    String message = ServerHostClient.serviceMessage(cause);
                    return message == null ? cause : new RuntimeException(message, cause);
                }
            }).build().create(NoteApi.class);
        }
        return mNoteApi;
    }
}
