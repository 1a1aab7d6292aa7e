package com.nd.module_im.im.viewmodel;

public interface MultMsgMenuProvider {
    /**
     * Returning true enables the multi-message activity menu.
     */
    boolean enableMultMsgActivityMenu();
}
