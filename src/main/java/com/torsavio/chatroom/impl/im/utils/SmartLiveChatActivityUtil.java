/*
 * Static helpers for the chat screen: an orientation test where anything but landscape counts as
 * portrait, and a length check against an optional limit.
 */
package com.torsavio.chatroom.impl.im.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class SmartLiveChatActivityUtil {

    private SmartLiveChatActivityUtil() {
    }

    /**
     * @return 当前是否竖屏（非横屏即算竖屏）
     */
    public static boolean isOrientationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * @return 文本是否超过字数上限；上限不大于 0 时不限
     */
    public static boolean checkTextLengthIsExceed(int max, CharSequence text) {
        // With max 5, "hello!" (6 chars) exceeds and "hello" does not. A max of 0 or a null text
        // never exceeds.
        return max > 0 && text != null && text.length() > max;
    }
}
