/*
 * Singleton whose init registers GroupSysMsgBody with the message decoder under its content type,
 * so incoming sys/group messages decode into that body. init must run before such messages arrive
 * if they are to be handled here.
 */
package nd.sdp.android.im.sdk.group.sysMsg;

import com.nd.android.coresdk.message.messageCodec.MessageDecoder;

/**
 * 群系统消息的处理：登记其消息体
 */
public final class GroupSysMsgProcessorFactory {
    private static final GroupSysMsgProcessorFactory INSTANCE = new GroupSysMsgProcessorFactory();

    private GroupSysMsgProcessorFactory() {
    }

    public static GroupSysMsgProcessorFactory getInstance() {
        return INSTANCE;
    }

    public void init() {
        MessageDecoder.register(GroupSysMsgBody.CONTENT_TYPE, GroupSysMsgBody.class);
    }
}
