/*
 * Control body that names, by point id in JSON, which login endpoint of the same account is forced
 * offline. It is not saved locally.
 */
package com.nd.android.coresdk.message.body.impl.controlMessageBody;

import com.nd.android.coresdk.message.body.impl.JsonBody;

/**
 * 控制消息：让本账号的某个登录端下线（发往自己的会话，头部 Support-Platform 指明平台）
 */
public class ControlBody_ForceOffline extends JsonBody {
    public static final String CONTENT_TYPE = "ctl/force_offline";

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    public void setPointId(long pointId) {
        put("point_id", pointId);
    }

    public long getPointId() {
        // Reads 0 when the key is missing or the content is not valid JSON.
        return json().optLong("point_id");
    }

    @Override
    public boolean isSaveDb() {
        return false;
    }
}
