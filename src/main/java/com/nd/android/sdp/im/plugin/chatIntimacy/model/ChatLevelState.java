/*
 * Holds the raw switch value and compares it to 1 in isEnabled, so 0, 2 or -1 all mean off.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.model;

/**
 * 以整数保存的开关：1 为开启，其他值为关闭
 */
public class ChatLevelState implements ChatLevelStatus {

    private int enabled;

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled == 1;
    }
}
