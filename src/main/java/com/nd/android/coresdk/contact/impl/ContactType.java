/*
 * Integer codes for contact types; ConversationDbOperator filters agent conversations with
 * APP_AGENT.
 */
package com.nd.android.coresdk.contact.impl;

/**
 * 联系人类型值
 */
public final class ContactType {
    public static final int PERSON = 0;
    public static final int APP_AGENT = 1;
    public static final int FILE_ASSISTANT = 2;
    public static final int FRIEND_AGENT = 3;
    public static final int GROUP_AGENT = 4;
    public static final int PSP_AGENT = 5;

    private ContactType() {
    }
}
