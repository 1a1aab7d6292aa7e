package com.nd.ele.android.note.data;

import com.nd.ele.android.exp.data.model.PagerContainer;
import com.nd.ele.android.note.model.Note;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * The note service: the user's notes on a target (a course resource, ...), open notes of others,
 * praise and excerpt.
 */
public interface NoteApi {

    @POST("/v1/notes")
    Observable<Note> createNote(@Body Note note);

    @PUT("/v1/notes/{note_id}")
    Observable<Note> updateNote(@Path("note_id") String noteId, @Body Note note);

    @GET("/v1/notes/{note_id}")
    Observable<Note> getNote(@Path("note_id") String noteId);

    /**
     * @param targetId null for all the user's notes
     */
    @GET("/v1/notes/mine")
    Observable<PagerContainer<Note>> getMyNotes(@Query("target_id") String targetId, @Query("$offset") int offset,
                                                @Query("$limit") int limit);

    /**
     * @return the open notes on the target whose content holds the keyword
     */
    @GET("/v1/notes/search")
    Observable<PagerContainer<Note>> searchNotes(@Query("target_id") String targetId, @Query("keyword") String keyword,
                                                 @Query("version") String version, @Query("$offset") int offset,
                                                 @Query("$limit") int limit);

    /**
     * Praises the note, or takes the praise back.
     */
    @PUT("/v1/notes/{note_id}/praise")
    Observable<Note> togglePraise(@Path("note_id") String noteId);

    /**
     * Copies another user's note into the user's notes.
     */
    @POST("/v1/notes/{note_id}/excerpt")
    Observable<Note> excerpt(@Path("note_id") String noteId);
}
