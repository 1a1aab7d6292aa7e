/*
 * Focuses an EditText and asks the input method to show the soft keyboard for it.
 */
package com.nd.sdp.relation.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘。
 */
public final class InputUtil {

    private InputUtil() {
    }

    /**
     * 让 editText 取得焦点并弹出软键盘
     */
    public static void showSoftInputMethod(Context context, EditText editText) {
        // Making the view focusable first lets requestFocus succeed on an EditText that was set
        // unfocusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
