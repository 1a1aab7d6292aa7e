/*
 * Builds a dispatch event message whose DispatchMessageBody is filled once, in the constructor,
 * with the event name, id and data; eventData may be null while name and id are annotated
 * non-null.
 */
package com.nd.android.coresdk.message.messageCreator;

import android.support.annotation.NonNull;

import com.nd.android.coresdk.message.body.impl.cnfMessageBody.DispatchMessageBody;
import com.nd.sdp.imapp.fix.Hack;

class DispatchEventMessageBuilder extends BaseMessageBuilder{

    DispatchEventMessageBuilder(@NonNull String eventName, @NonNull String eventId, String eventData) {
        DispatchMessageBody body = new DispatchMessageBody();
        body.setData(eventName, eventId, eventData);
        this.body = body;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

}
