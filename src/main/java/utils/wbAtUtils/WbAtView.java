/*
 * Builds and strips the stored form of an @ mention. getMTagString writes the tag that M_TAG
 * matches, and getOnlyAtContent replaces each matched tag with its @name group, leaving all other
 * text as it is.
 */
package utils.wbAtUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正文中的 @：存为 &lt;m uid="用户id"&gt;@名字&lt;/m&gt;，显示时只留 @名字。
 */
public final class WbAtView {

    /** 一个 @ 标记：第 1 组为用户 id，第 2 组为 @名字 */
    public static final Pattern M_TAG = Pattern.compile("<m uid=\"(\\d+)\">(@[^<]*)</m>");

    private WbAtView() {
    }

    /**
     * @return @ 某用户的标记
     */
    public static String getMTagString(String nickname, long uid) {
        return "<m uid=\"" + uid + "\">@" + nickname + "</m>";
    }

    /**
     * @return 去掉标记、只留 @名字 的正文
     */
    public static String getOnlyAtContent(String content) {
        if (content == null) {
            return null;
        }
        Matcher matcher = M_TAG.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // quoteReplacement keeps any $ or \ in the name literal.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group(2)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
