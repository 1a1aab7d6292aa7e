/*
 * Contact type tagged GROUP_AGENT. It overrides nothing, so matching and priority come from
 * BaseContactType.
 */
package com.nd.android.coresdk.contact.impl;

import com.nd.sdp.android.unclemock.annotations.Verifies;
import com.nd.sdp.imapp.fix.Hack;

public class ContactType_GroupAgent extends BaseContactType {
    @Verifies(assign = "mContactType = GROUP_AGENT")
    public ContactType_GroupAgent() {
        mContactType = ContactType.GROUP_AGENT;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
