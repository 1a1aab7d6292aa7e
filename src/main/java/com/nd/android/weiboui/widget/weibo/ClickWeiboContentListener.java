/*
 * Handles taps on @ mentions and topics in microblog text. A mention opens that user's home page,
 * and a topic opens its list limited to the stored scope.
 */
package com.nd.android.weiboui.widget.weibo;

import android.content.Context;

import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;

/**
 * 正文中可点的部分：@ 打开该用户的微博主页，话题打开该话题的微博（在微博所在的范围中）。
 */
public class ClickWeiboContentListener {

    /**
     * Null until setMicroblogScope is called, and passed as-is to the topic list.
     */
    private MicroblogScope mMicroblogScope;

    public void setMicroblogScope(MicroblogScope scope) {
        mMicroblogScope = scope;
    }

    public void onClickAt(Context context, long uid) {
        WeiboActivityUtils.toMicroblogHomePageActivity(context, uid);
    }

    public void onClickTopic(Context context, String topic) {
        WeiboActivityUtils.toHashTagsListActivity(context, topic, mMicroblogScope);
    }
}
