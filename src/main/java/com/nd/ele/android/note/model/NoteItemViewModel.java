package com.nd.ele.android.note.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.ele.android.exp.common.utils.TimeUtils;
import com.nd.ele.android.note.BR;

/**
 * What the note detail shows of a note, for the data binding of ele_note_fragment_note_detail.
 */
public class NoteItemViewModel extends BaseObservable {

    private final boolean mAddNote;
    private final boolean mMyNote;
    private Note mNote;

    /**
     * @param addNote whether a new note is being written
     * @param myNote  whether the note is the current user's
     */
    public NoteItemViewModel(Note note, boolean addNote, boolean myNote) {
        mNote = note;
        mAddNote = addNote;
        mMyNote = myNote;
    }

    public Note getNote() {
        return mNote;
    }

    /**
     * Takes the server's copy of the note and rebinds everything.
     */
    public void setNote(Note note) {
        mNote = note;
        notifyChange();
    }

    @Bindable
    public boolean isAddNote() {
        return mAddNote;
    }

    @Bindable
    public String getContent() {
        return mNote.getContent();
    }

    /**
     * @return when the note was written, as month-day hour:minute
     */
    @Bindable
    public String getCreateTime() {
        return TimeUtils.dateToMDhhmmString(mNote.getCreateTime());
    }

    /**
     * @return whether the note is saved (and has a creation time)
     */
    @Bindable
    public boolean getFormalStatus() {
        return mNote.getId() != null;
    }

    @Bindable
    public boolean isIExcerpted() {
        return mNote.isExcerpted();
    }

    @Bindable
    public boolean isIPraised() {
        return mNote.isPraised();
    }

    @Bindable
    public boolean isMyNote() {
        return mMyNote;
    }

    /**
     * @return whether the user's own note was reported more than four times (and is hidden from
     * others)
     */
    @Bindable
    public boolean isMyNoteAndReportedMoreThanFour() {
        return mMyNote && mNote.getReportCount() > 4;
    }

    @Bindable
    public boolean isOpen() {
        return mNote.isOpen();
    }

    public void setOpen(boolean open) {
        mNote.setOpen(open);
        notifyPropertyChanged(BR.open);
    }

    @Bindable
    public String getPraiseText() {
        return String.valueOf(mNote.getPraiseCount());
    }
}
