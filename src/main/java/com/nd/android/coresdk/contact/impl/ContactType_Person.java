/*
 * Contact type tagged PERSON. It accepts a URI exactly when IMSDKMessageUtils.isPersonalUser does.
 */
package com.nd.android.coresdk.contact.impl;

import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.sdp.android.unclemock.annotations.Return;
import com.nd.sdp.android.unclemock.annotations.Verifies;
import com.nd.sdp.imapp.fix.Hack;

public class ContactType_Person extends BaseContactType {
    @Verifies(assign = "mContactType = PERSON")
    public ContactType_Person() {
        mContactType = ContactType.PERSON;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    @Return("IMSDKMessageUtils.isPersonalUser(uri)")
    public boolean isValid(String uri) {
        return IMSDKMessageUtils.isPersonalUser(uri);
    }

    /**
     * Integer.MAX_VALUE is the largest value an int can hold, so no other type can report a higher
     * priority.
     */
    @Override
    @Return("Integer.MAX_VALUE")
    public int getPriority() {
        return Integer.MAX_VALUE;
    }
}
