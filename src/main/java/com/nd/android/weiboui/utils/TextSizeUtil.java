/*
 * Converts fixed sp sizes, 16 for microblog text and 14 for comments, into pixels with the
 * context's display metrics, so the result follows the user's font scale.
 */
package com.nd.android.weiboui.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 微博正文与评论的字号（像素），表情图按它缩放。
 */
public final class TextSizeUtil {

    private static final int MICROBLOG_TEXT_SP = 16;
    private static final int COMMENT_TEXT_SP = 14;

    private TextSizeUtil() {
    }

    public static int getMicroblogTextSize(Context context) {
        return spToPx(context, MICROBLOG_TEXT_SP);
    }

    public static int getCommentTextSize(Context context) {
        return spToPx(context, COMMENT_TEXT_SP);
    }

    private static int spToPx(Context context, int sp) {
        // The cast truncates, e.g. 14 sp at a scaled density of 2.625 is 36.75 and gives 36 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
