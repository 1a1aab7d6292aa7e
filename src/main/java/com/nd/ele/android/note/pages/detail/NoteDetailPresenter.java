/*
 * Holds the note shown on the detail screen as a NoteItemViewModel and moves it through the note
 * service. start either makes an empty note for adding or fetches the note by id, then looks up
 * its writer's nick name. Every request goes through subscribe, which runs it on the io scheduler,
 * delivers on the main thread and reports failures to the view by message. subscribe also keeps
 * each subscription so unSubscribe can drop them all. Save, praise and excerpt act on the note
 * that start has set.
 */
package com.nd.ele.android.note.pages.detail;

import android.content.Context;

import com.nd.ele.android.note.data.NoteServiceManager;
import com.nd.ele.android.note.model.Note;
import com.nd.ele.android.note.model.NoteItemViewModel;
import com.nd.ele.collection.util.CloudAtlasUtil;
import com.nd.smartcan.accountclient.UCManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.Callable;

/**
 * Loads, saves, praises and excerpts the note of the detail screen through the note service.
 */
class NoteDetailPresenter implements NoteDetailContract.Presenter {

    private final Context mContext;
    private final NoteDetailContract.View mView;
    private final String mNoteId;
    private final String mTargetId;
    private final String mBizUrl;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private NoteItemViewModel mNoteItem;

    /**
     * @param noteId the note shown, null to write a new one on targetId
     */
    NoteDetailPresenter(Context context, NoteDetailContract.View view, String noteId, String targetId, String bizUrl) {
        // Keeps the application context so the presenter does not hold the activity.
        mContext = context.getApplicationContext();
        mView = view;
        mNoteId = noteId;
        mTargetId = targetId;
        mBizUrl = bizUrl;
    }

    @Override
    public void start() {
        if (mNoteId == null) {
            // A new note starts empty and private, and it is marked both as being added and as the
            // user's own.
            mNoteItem = new NoteItemViewModel(new Note(mTargetId, mBizUrl, "", false), true, true);
            mView.showNote(mNoteItem);
            showWriterName(UCManager.getInstance().getCurrentUserId());
            return;
        }
        subscribe(NoteServiceManager.INSTANCE.getNoteApi().getNote(mNoteId), new Action1<Note>() {
            @Override
            public void call(Note note) {
                // The current user id is turned into text so it can be compared with the note's
                // user id.
                mNoteItem = new NoteItemViewModel(note, false,
                        String.valueOf(UCManager.getInstance().getCurrentUserId()).equals(note.getUserId()));
                mView.showNote(mNoteItem);
                // The writer's id is parsed as a long, so the service must send it as digits.
                showWriterName(Long.parseLong(note.getUserId()));
            }
        });
    }

    @Override
    public void unSubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void save(String content, boolean open) {
        Note note = mNoteItem.getNote();
        // Only the target, biz URL, content and open switch go in the body; for an update the id
        // is taken from the loaded note.
        Note changed = new Note(note.getTargetId(), note.getBizUrl(), content, open);
        subscribe(mNoteItem.isAddNote() ? NoteServiceManager.INSTANCE.getNoteApi().createNote(changed)
                : NoteServiceManager.INSTANCE.getNoteApi().updateNote(note.getId(), changed), new Action1<Note>() {
            @Override
            public void call(Note note) {
                mView.onSaved();
            }
        });
    }

    @Override
    public void togglePraise() {
        subscribe(NoteServiceManager.INSTANCE.getNoteApi().togglePraise(mNoteItem.getNote().getId()), new Action1<Note>() {
            @Override
            public void call(Note note) {
                // The service returns the note with its new praise state and count, and setNote
                // rebinds the whole view.
                mNoteItem.setNote(note);
            }
        });
    }

    /**
     * Copies the note into the user's notes once; the copy counts as a favourite of the note.
     */
    @Override
    public void excerpt() {
        if (mNoteItem.isIExcerpted()) {
            return;
        }
        final String noteId = mNoteItem.getNote().getId();
        subscribe(NoteServiceManager.INSTANCE.getNoteApi().excerpt(noteId), new Action1<Note>() {
            @Override
            public void call(Note copy) {
                CloudAtlasUtil.eventFavoriteCreate(mContext, noteId);
                // Reloading the note brings the excerpted flag back from the service, so a second
                // tap returns early.
                start();
            }
        });
    }

    /**
     * Shows the nick name of the note's writer, looked up from UC.
     */
    private void showWriterName(final long uid) {
        subscribe(Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The lookup runs inside the callable, so subscribeOn puts it on the io scheduler.
                return UCManager.getInstance().getUserById(uid, null).getNickName();
            }
        }), new Action1<String>() {
            @Override
            public void call(String name) {
                mView.showWriterName(name);
            }
        });
    }

    private <T> void subscribe(Observable<T> observable, Action1<T> onNext) {
        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure that NoteServiceManager turned into a service message shows
                        // that message.
                        mView.showMessage(throwable.getMessage());
                    }
                }));
    }
}
