/*
 * Handles group system messages with content type sys/group. It reads event and gid from the JSON
 * body, updates the local group data, and does not save the message. A dismiss event removes the
 * local group, a member event refreshes that group's members, and every other event, a missing one
 * included, triggers a full sync of my groups.
 */
package nd.sdp.android.im.sdk.group.sysMsg;

import android.util.Log;

import com.nd.android.coresdk.common.enumConst.ProcessorResult;
import com.nd.android.coresdk.message.body.impl.JsonBody;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.smartcan.core.restful.ResourceException;

import nd.sdp.android.im.sdk.group.MyGroups;

/**
 * 群的系统消息：成员变化、群信息变化、群解散。收到后更新我的群，不进会话
 */
public class GroupSysMsgBody extends JsonBody {
    public static final String CONTENT_TYPE = "sys/group";

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public boolean isSaveDb() {
        return false;
    }

    @Override
    public ProcessorResult processBusiness(IMMessage message) {
        String event = json().optString("event");
        // optLong gives 0 when gid is missing or not a number.
        long gid = json().optLong("gid");
        try {
            if ("dismiss".equals(event)) {
                // The local group is looked up first and passed along with its id.
                MyGroups.getInstance().removeLocalGroup(gid, MyGroups.getInstance().getLocalGroupByGid(gid));
            } else if ("member".equals(event)) {
                MyGroups.getInstance().updateGroupMember(gid);
            } else {
                MyGroups.getInstance().syncGroups();
            }
        } catch (ResourceException e) {
            // Failures of the group calls are only logged, and the message is still reported as
            // finished.
            Log.w("GroupSysMsgBody", event + ": " + e.getMessage());
        }
        return ProcessorResult.FINISH;
    }
}
