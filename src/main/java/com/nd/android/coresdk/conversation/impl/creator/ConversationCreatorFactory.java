/*
 * Factory keyed by entity group value, with 0 mapped to a P2PConversationCreator stored in the
 * inherited mMap; its constructor is private.
 */
package com.nd.android.coresdk.conversation.impl.creator;

import com.nd.android.coresdk.common.AbstractFactory;
import com.nd.android.coresdk.common.singleInstanceInterface.SingleInstantiatable;
import com.nd.android.coresdk.conversation.interfaces.IConversationCreator;
import com.nd.sdp.imapp.fix.Hack;

public class ConversationCreatorFactory extends AbstractFactory<Integer, IConversationCreator> implements SingleInstantiatable {
    private ConversationCreatorFactory() {
        super();
        mMap.put(0, new P2PConversationCreator());
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
