/*
 * Conference event body that holds an event name, an id and data as JSON and is not saved locally.
 */
package com.nd.android.coresdk.message.body.impl.cnfMessageBody;

import com.nd.android.coresdk.message.body.impl.JsonBody;
import com.nd.android.coresdk.message.interfaces.INoNeedCache;

/**
 * 会议（聊天室）中分发的事件：事件名、事件id与数据
 */
public class DispatchMessageBody extends JsonBody implements INoNeedCache {
    public static final String CONTENT_TYPE = "event/dispatch";

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    public void setData(String eventName, String eventId, String data) {
        put("name", eventName);
        put("id", eventId);
        // A null data value is stored as an empty string so that the key stays present, because
        // org.json removes a key whose value is null.
        put("data", data == null ? "" : data);
    }

    @Override
    public boolean isSaveDb() {
        return false;
    }
}
