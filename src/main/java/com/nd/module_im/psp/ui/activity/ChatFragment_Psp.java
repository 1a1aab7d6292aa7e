/*
 * ChatFragment subclass whose only change is that it reports the fixed chat type 5.
 */
package com.nd.module_im.psp.ui.activity;

import com.nd.module_im.im.fragment.ChatFragment;

/**
 * 公众号的聊天
 */
public class ChatFragment_Psp extends ChatFragment {
    @Override
    public int getChatType() {
        return 5;
    }
}
