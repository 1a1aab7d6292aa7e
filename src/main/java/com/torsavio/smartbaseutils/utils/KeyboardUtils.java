/*
 * Shows the soft keyboard for a given view, or hides it for an activity's focused view, through
 * the system InputMethodManager. Both methods return quietly when the manager is unavailable.
 */
package com.torsavio.smartbaseutils.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏。
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void showSoftInput(Activity activity, View view) {
        // The view takes focus before the request so that the keyboard opens for this view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏 Activity（context 为 Activity 时）当前焦点的软键盘
     */
    public static void hideSoftInput(Context context) {
        // Non-activity contexts and activities with no focused view are ignored, because the
        // window token to hide for is taken from the focused view.
        if (!(context instanceof Activity) || ((Activity) context).getCurrentFocus() == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
        }
    }
}
