/*
 * Builds a letter index over a sorted list of names for a list view: each row's first character
 * gives a key, a capital A to Z or # for anything else, and a section is recorded wherever the key
 * changes from the row before. The section list answers both lookups, section to starting row and
 * row to section.
 */
package com.nd.module_cloudalbum.ui.widget.pinnedListView;

import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 按首字母分组的索引：名单已排好序，每个首字母（A–Z）一组，其余字符归入 “#”；
 * 组按在名单中出现的顺序排列。
 */
public class StringArrayAlphabetIndexer implements SectionIndexer {

    private static final String OTHERS = "#";

    private final List<AlphaBetSection> mSections = new ArrayList<>();
    private final int mCount;

    /**
     * 一组：名称（首字母或 #）与在名单中的起始位置。
     */
    public static class AlphaBetSection {

        private final String name;
        private final int position;

        AlphaBetSection(String name, int position) {
            this.name = name;
            this.position = position;
        }

        public String getName() {
            return name;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * @param names          排好序的名单，一项一行
     * @param ignoreCaseLetter 为 true 时小写字母与大写字母同组
     */
    public StringArrayAlphabetIndexer(String[] names, boolean ignoreCaseLetter) {
        mCount = names == null ? 0 : names.length;
        for (int i = 0; i < mCount; i++) {
            String key = sectionName(names[i], ignoreCaseLetter);
            // A section opens only when the key differs from the previous row's, so with
            // ignoreCaseLetter false the names apple, Bob, bee give #@0, B@1, #@2, while true
            // gives A@0, B@1.
            if (mSections.isEmpty() || !mSections.get(mSections.size() - 1).getName().equals(key)) {
                mSections.add(new AlphaBetSection(key, i));
            }
        }
    }

    private static String sectionName(String name, boolean ignoreCaseLetter) {
        if (name == null || name.length() == 0) {
            return OTHERS;
        }
        String first = name.substring(0, 1);
        if (ignoreCaseLetter) {
            // Locale.US keeps the upper-casing independent of the device language.
            first = first.toUpperCase(Locale.US);
        }
        char c = first.charAt(0);
        return c >= 'A' && c <= 'Z' ? first : OTHERS;
    }

    @Override
    public Object[] getSections() {
        return mSections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mSections.isEmpty()) {
            return 0;
        }
        // Out-of-range section indexes are clamped to the first or last section.
        int index = Math.max(0, Math.min(sectionIndex, mSections.size() - 1));
        return mSections.get(index).getPosition();
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        // Starts rise with the section index, so the scan stops at the first section beginning
        // after the row; an empty index returns 0.
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.get(i).getPosition() <= position) {
                section = i;
            } else {
                break;
            }
        }
        return section;
    }
}
