/*
 * Contact type for agent URIs. It tags itself APP_AGENT and accepts a URI exactly when
 * IMSDKMessageUtils.isAgentUser does, and it inherits its remaining behaviour from
 * BaseContactType.
 */
package com.nd.android.coresdk.contact.impl;

import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.sdp.android.unclemock.annotations.Return;
import com.nd.sdp.android.unclemock.annotations.Verifies;
import com.nd.sdp.imapp.fix.Hack;

public class ContactType_Agent extends BaseContactType {
    @Verifies(assign = "mContactType = APP_AGENT")
    public ContactType_Agent() {
        mContactType = ContactType.APP_AGENT;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    @Return("IMSDKMessageUtils.isAgentUser(uri)")
    public boolean isValid(String uri) {
        return IMSDKMessageUtils.isAgentUser(uri);
    }
}
