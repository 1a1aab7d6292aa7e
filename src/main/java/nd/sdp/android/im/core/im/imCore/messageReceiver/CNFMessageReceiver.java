/*
 * Conference message receiver, which reuses the group receiver's logic but creates conversations
 * of type CNF.
 */
package nd.sdp.android.im.core.im.imCore.messageReceiver;

import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

/**
 * 会议（聊天室）消息的接收
 */
public class CNFMessageReceiver extends GroupMessageReceiver {

    @Override
    protected EntityGroupType getEntityGroupType() {
        return EntityGroupType.CNF;
    }
}
