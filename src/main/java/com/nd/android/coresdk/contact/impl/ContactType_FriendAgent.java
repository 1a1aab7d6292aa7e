/*
 * Contact type tagged FRIEND_AGENT. It overrides nothing, so URI matching and priority come from
 * BaseContactType.
 */
package com.nd.android.coresdk.contact.impl;

import com.nd.sdp.android.unclemock.annotations.Verifies;
import com.nd.sdp.imapp.fix.Hack;

public class ContactType_FriendAgent extends BaseContactType {
    @Verifies(assign = "mContactType = FRIEND_AGENT")
    public ContactType_FriendAgent() {
        mContactType = ContactType.FRIEND_AGENT;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
