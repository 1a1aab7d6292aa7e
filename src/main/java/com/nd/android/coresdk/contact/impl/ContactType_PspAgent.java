/*
 * Contact type tagged PSP_AGENT. It overrides nothing, so matching and priority come from
 * BaseContactType.
 */
package com.nd.android.coresdk.contact.impl;

import com.nd.sdp.android.unclemock.annotations.Verifies;
import com.nd.sdp.imapp.fix.Hack;

public class ContactType_PspAgent extends BaseContactType {
    @Verifies(assign = "mContactType = PSP_AGENT")
    public ContactType_PspAgent() {
        mContactType = ContactType.PSP_AGENT;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
