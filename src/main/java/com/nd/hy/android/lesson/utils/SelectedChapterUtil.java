/*
 * Keeps the selected chapter id in a process-wide static and posts each selection on the event bus
 * under EVENT_SELECT_CHAPTER.
 */
package com.nd.hy.android.lesson.utils;

import com.nd.hy.android.commons.bus.EventBus;

/**
 * 课程中选中的章节：记下章节 id，并通知课程目录。
 */
public final class SelectedChapterUtil {

    public static final String EVENT_SELECT_CHAPTER = "com.nd.hy.android.platform.course.SelectChapter";

    private static String sChapterId;

    private SelectedChapterUtil() {
    }

    public static void selectChapter(String chapterId) {
        // Stored before posting, so subscribers that read getSelectedChapter during the event see
        // the new id.
        sChapterId = chapterId;
        EventBus.postEvent(EVENT_SELECT_CHAPTER, chapterId);
    }

    public static String getSelectedChapter() {
        return sChapterId;
    }
}
