/*
 * Updates the sent-or-failed flag on stored drafts. Matching drafts are loaded for the current
 * user and creation time, and each one is rewritten with the new flag.
 */
package com.nd.android.weiboui.business;

import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.business.dao.MicroBlogInfoDao;
import com.nd.weibo.GlobalSetting;

import java.util.List;

/**
 * 本地（未发出）的微博：草稿的发送状态。
 */
public final class LocalMicroblogManager {

    private LocalMicroblogManager() {
    }

    /**
     * 记下草稿是否发送失败（重发时改为发送中）。
     */
    public static void setLocalMicroblogState(MicroblogScope scope, long localCreateAt, boolean isFailToSend) {
        MicroBlogInfoDao dao = new MicroBlogInfoDao();
        List<MicroblogInfoExt> drafts = dao.queryFailedBlogListAtATime(GlobalSetting.getUid(), localCreateAt);
        for (MicroblogInfoExt draft : drafts) {
            // A null scope updates every draft at that time, whereas a given scope updates only
            // the draft with the same scope; drafts without a PostParam are left as they are.
            if (draft.getPostParam() != null && (scope == null || scope.isSameScope(draft.getPostParam().getScope()))) {
                // The old row is deleted before the updated copy is inserted, so each
                // time-and-scope pair keeps one row instead of gaining a duplicate.
                dao.deleteFailedCache(localCreateAt, draft.getPostParam().getScope());
                draft.getPostParam().setIsFailToSend(isFailToSend);
                dao.insertFailedMicroblog(draft);
            }
        }
    }
}
