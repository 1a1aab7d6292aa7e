/*
 * Two static pass-throughs with no logic of their own; the content, context and listener go
 * straight to the library calls.
 */
package utils;

import android.content.Context;

import com.nd.android.weiboui.utils.weibo.WeiboUtil;
import com.nd.android.weiboui.widget.weibo.ClickWeiboContentListener;

import utils.wbAtUtils.WbAtView;

/**
 * 社交内容的显示：@、表情、话题与链接。
 */
public final class ContentUtils {

    private ContentUtils() {
    }

    /**
     * @return 去掉 @ 标记、只留 @名字 的正文
     */
    public static String getOnlyAtContent(String content) {
        return WbAtView.getOnlyAtContent(content);
    }

    /**
     * @return 表情、@（点击打开其主页）、话题与链接都已转换的正文
     */
    public static CharSequence resolveSmileyAtUrl(Context context, String content, ClickWeiboContentListener listener) {
        // Both zero arguments are passed through unchanged.
        return WeiboUtil.resolveAll(context, content, 0, 0, listener);
    }
}
