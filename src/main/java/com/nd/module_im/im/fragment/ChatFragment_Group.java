/*
 * A group chat screen that marks its conversation as a group entity, reports chat type 1, and
 * turns on the detail button. Clicking that button opens group detail for the contact id, parsed
 * as a long.
 */
package com.nd.module_im.im.fragment;

import com.nd.module_im.common.utils.ActivityUtil;

import nd.sdp.android.im.core.utils.StringUtils;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

/**
 * 群聊：详情按钮打开群详情
 */
public class ChatFragment_Group extends ChatFragment {

    @Override
    protected EntityGroupType getEntityGroupType() {
        return EntityGroupType.GROUP;
    }

    @Override
    public int getChatType() {
        return 1;
    }

    @Override
    protected boolean hasDetail() {
        return true;
    }

    @Override
    protected void onDetailClick() {
        ActivityUtil.goGroupDetail(getActivity(), StringUtils.getLong(mContactId));
    }
}
