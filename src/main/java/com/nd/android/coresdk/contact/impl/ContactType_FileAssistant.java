/*
 * Contact type tagged FILE_ASSISTANT. It overrides nothing, so URI matching and priority come from
 * BaseContactType.
 */
package com.nd.android.coresdk.contact.impl;

import com.nd.sdp.android.unclemock.annotations.Verifies;
import com.nd.sdp.imapp.fix.Hack;

public class ContactType_FileAssistant extends BaseContactType {
    @Verifies(assign = "mContactType = FILE_ASSISTANT")
    public ContactType_FileAssistant() {
        mContactType = ContactType.FILE_ASSISTANT;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
