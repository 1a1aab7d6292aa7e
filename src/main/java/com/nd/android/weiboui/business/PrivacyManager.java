/*
 * Decides the publish visibility options and the text actually sent for posts and comments.
 */
package com.nd.android.weiboui.business;

import com.nd.android.weiboui.bean.PostParam;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.WeiboComponent;

import utils.wbAtUtils.WbAtView;

/**
 * 发布的可见范围与 @ 的处理。
 */
public enum PrivacyManager {
    INSTANCE;

    /**
     * @return 可以选择谁能看见（公开、仅自己、粉丝、指定的人可见、指定的人不可见）
     */
    public static boolean isFriendPublishTypeEnable() {
        return WeiboComponent.PROPERTY_WEIBO_FRIENDS_PRIVACY;
    }

    /**
     * @return 发出的正文：不公开的微博中的 @ 只留文字，不通知被 @ 的人
     */
    public String filterMicroblogATContent(PostParam postParam) throws DaoException {
        // A publishType of 0 sends the content as written; for example, a value of 1 routes the
        // text through WbAtView.getOnlyAtContent.
        return postParam.getPublishType() == 0 ? postParam.getContent() : WbAtView.getOnlyAtContent(postParam.getContent());
    }

    /**
     * @return 发出的评论正文
     */
    public String filterCommentATContent(PostParam postParam) throws DaoException {
        return postParam.getContent();
    }
}
