/*
 * Decides whether a microblog has been posted and which text a view shows for it.
 */
package com.nd.android.weiboui.utils.weibo;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.weiboui.bean.MicroblogInfoExt;

/**
 * 微博视图的状态与正文。
 */
public final class UiBusinessHelper {

    private UiBusinessHelper() {
    }

    /**
     * @return 已发出（不是草稿）的微博，可以打开详情
     */
    public static boolean checkIsNormalState(MicroblogInfoExt microblog) {
        // A null microblog is not normal, and neither is a local draft, which
        // WeiboUtil.isLocalMicroblog detects by a mid of 0.
        return microblog != null && !WeiboUtil.isLocalMicroblog(microblog);
    }

    /**
     * @param isFullText 长微博显示全文
     * @param isRoot     被转发的原微博
     * @return 要显示的正文
     */
    public static String getMicroblogContent(Context context, MicroblogInfoExt microblog, boolean isFullText, boolean isRoot) {
        // Full text is used only when it is requested and an article exists. Otherwise the content
        // is used, with null turned into "". The microblog must be non-null.
        if (isFullText && !TextUtils.isEmpty(microblog.getArticle())) {
            return microblog.getArticle();
        }
        return microblog.getContent() == null ? "" : microblog.getContent();
    }
}
