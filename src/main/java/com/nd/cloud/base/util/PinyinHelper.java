/*
 * Walks the text one char at a time, replacing each char pinyin4j knows with its first reading and
 * copying every other char unchanged.
 */
package com.nd.cloud.base.util;

import android.content.Context;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音。
 */
public final class PinyinHelper {

    private PinyinHelper() {
    }

    /**
     * @return 大写拼音，汉字以外的字符原样保留，如 "张三a" 得 "ZHANGSANa"
     */
    public static String toPinyin(Context ctx, String text) {
        if (text == null) {
            return null;
        }
        // The output format is rebuilt on each call; uppercase with tones dropped gives plain
        // letters such as ZHANG.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                // Gives null for non-Chinese chars, and several readings for a char with more than
                // one pronunciation, of which only the first is kept.
                pinyin = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error the char is kept as it is and the loop goes on.
                e.printStackTrace();
            }
            if (pinyin != null && pinyin.length > 0) {
                sb.append(pinyin[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
