/*
 * Reads the per-row comment actions and the comment-sort switch from app configuration into a
 * singleton. After initCommentMenuItems runs, the is*MenuConfig checks answer by looking up the
 * loaded action names. Until it runs, the list is empty and every check returns false.
 */
package com.nd.android.weiboui.business;

import android.text.TextUtils;

import com.nd.android.weiboui.constant.WeiboConstant;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论行的操作（配置 weibo_comment_action_list：praise、reply、top_tread）与评论排序开关。
 */
public enum CommentMenuManager {
    INSTANCE;

    /**
     * Kept static, unlike mItems, so isWeiboCommentSortEnable can be called without INSTANCE; it
     * stays false until a non-null config is loaded.
     */
    private static boolean sIsCommentSortEnable = false;
    private final List<String> mItems = new ArrayList<String>();

    public void initCommentMenuItems(IConfigBean configBean) {
        // Cleared first, so calling the method again replaces the earlier menu instead of
        // appending to it.
        mItems.clear();
        if (configBean == null) {
            // A null config leaves the menu empty but returns before the sort flag is read, so the
            // sort flag keeps its previous value.
            return;
        }
        final String ITEMGROUP = "weibo_comment_action_list";
        final String ITEMTAG = "weibo_comment_action_item";
        int groupCount = configBean.getGroupItemCount(ITEMGROUP);
        for (int i = 0; i < groupCount; i++) {
            String item = configBean.getProperty(ITEMGROUP, i, ITEMTAG);
            // Skips empty and repeated entries while keeping the configured order; for example,
            // praise, praise, reply yields praise, reply.
            if (!TextUtils.isEmpty(item) && !mItems.contains(item)) {
                mItems.add(item);
            }
        }
        sIsCommentSortEnable = configBean.getPropertyBool("weibo_comment_sort_enable", false);
    }

    public boolean isPraiseMenuConfig() {
        return mItems.contains(WeiboConstant.WEIBO_CMMENT_MENU.PRAISE);
    }

    public boolean isUpStepMenuConfig() {
        return mItems.contains(WeiboConstant.WEIBO_CMMENT_MENU.UPSTEP);
    }

    public boolean isCommentMenuConfig() {
        return mItems.contains(WeiboConstant.WEIBO_CMMENT_MENU.COMMENT);
    }

    public static boolean isWeiboCommentSortEnable() {
        return sIsCommentSortEnable;
    }
}
