/*
 * Shows an invitation to a group as a GroupTextActivity, with a title resource and content built
 * from the group's name and number. start() puts the gid and an invitation id into the intent. The
 * base class looks up the group and shows the none text when the group is missing.
 */
package com.nd.module_im.group.invitation;

import android.content.Context;
import android.content.Intent;

import com.nd.module_im.R;
import com.nd.module_im.group.activity.GroupTextActivity;

import nd.sdp.android.im.sdk.group.Group;

/**
 * 群邀请：群名与群号，他人凭群号加入
 */
public class GroupInvitationDetailActivity extends GroupTextActivity {

    private static final String KEY_INVITATION_ID = "invitation_id";

    /**
     * @param invitationId 邀请的 id（以群号作邀请）
     */
    public static void start(Context context, long gid, long invitationId) {
        Intent intent = new Intent(context, GroupInvitationDetailActivity.class);
        intent.putExtra(KEY_GID, gid);
        intent.putExtra(KEY_INVITATION_ID, invitationId);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleRes() {
        return R.string.im_chat_group_invitation;
    }

    @Override
    protected CharSequence getContent(Group group) {
        // Called only with a non-null group; the gid is converted to a string for the format
        // argument.
        return getString(R.string.im_chat_group_invitation_content, group.getGroupName(), String.valueOf(group.getGid()));
    }
}
