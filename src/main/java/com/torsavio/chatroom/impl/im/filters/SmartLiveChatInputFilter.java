/*
 * Length filter for chat input. A max of 0 or less becomes Integer.MAX_VALUE, which in effect
 * removes the cap.
 */
package com.torsavio.chatroom.impl.im.filters;

import android.text.InputFilter;

/**
 * 聊天输入的字数上限：超出的部分不能输入。上限不大于 0 时不限。
 */
public class SmartLiveChatInputFilter extends InputFilter.LengthFilter {

    public SmartLiveChatInputFilter(int max) {
        super(max > 0 ? max : Integer.MAX_VALUE);
    }
}
