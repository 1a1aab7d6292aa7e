package com.nd.ele.android.note;

/**
 * Ids of the bindable properties and variables of the note layouts (as data binding numbers
 * them: alphabetically, 0 for all).
 */
public class BR {
    public static final int _all = 0;
    public static final int actionHandler = 1;
    public static final int addNote = 2;
    public static final int content = 3;
    public static final int createTime = 5;
    public static final int formalStatus = 6;
    public static final int iExcerpted = 7;
    public static final int iPraised = 8;
    public static final int myNote = 9;
    public static final int myNoteAndReportedMoreThanFour = 11;
    public static final int noteItem = 13;
    public static final int open = 15;
    public static final int praiseText = 16;
}
