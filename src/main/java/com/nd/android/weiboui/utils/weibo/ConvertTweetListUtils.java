/*
 * Turns microblog and comment text into clickable display text ahead of rendering and stores it on
 * each object through setContentSS. Each item gets its own ClickWeiboContentListener. Microblogs
 * also give the listener their scope so that topic clicks search within it, while comments set
 * none. The list methods loop over the single-item methods and skip a null list.
 */
package com.nd.android.weiboui.utils.weibo;

import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.widget.weibo.ClickWeiboContentListener;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.List;

/**
 * 把微博与评论的正文转换为显示用的文字（表情、@、话题、链接），存入对象。
 */
public final class ConvertTweetListUtils {

    private ConvertTweetListUtils() {
    }

    /**
     * @param isRetweet 是转发（正文后不带原微博）
     * @param textSize  表情的大小
     */
    public static void convertTopic(MicroblogInfoExt microblog, boolean isRetweet, int textSize) {
        // A new listener per item keeps each microblog's scope separate from the others.
        ClickWeiboContentListener listener = new ClickWeiboContentListener();
        listener.setMicroblogScope(getMicroblogScope(microblog));
        // textSize is passed as both emoticon width and height, so emoticons are square. A size of
        // zero or less leaves emoticon codes as text, because resolveAll skips them.
        microblog.setContentSS(WeiboUtil.resolveAll(AppFactory.instance().getApplicationContext(),
                microblog.getContent(), textSize, textSize, listener));
    }

    public static void convertTopicList(List<MicroblogInfoExt> microblogs, boolean isRetweet, int textSize) {
        if (microblogs != null) {
            for (MicroblogInfoExt microblog : microblogs) {
                convertTopic(microblog, isRetweet, textSize);
            }
        }
    }

    public static void convertReply(MicroblogCommentExt comment, boolean isRetweet, int textSize) {
        ClickWeiboContentListener listener = new ClickWeiboContentListener();
        comment.setContentSS(WeiboUtil.resolveAll(AppFactory.instance().getApplicationContext(),
                comment.getContent(), textSize, textSize, listener));
    }

    public static void convertReplyTopicList(List<MicroblogCommentExt> comments, boolean isRetweet, int textSize) {
        if (comments != null) {
            for (MicroblogCommentExt comment : comments) {
                convertReply(comment, isRetweet, textSize);
            }
        }
    }

    /**
     * @return 微博所在的范围（点正文中的话题时在这个范围中找）
     */
    public static MicroblogScope getMicroblogScope(MicroblogInfoExt microblog) {
        // A null microblog gives a null scope. Otherwise createMicroblogScope runs on every call.
        return microblog == null ? null : microblog.createMicroblogScope();
    }
}
