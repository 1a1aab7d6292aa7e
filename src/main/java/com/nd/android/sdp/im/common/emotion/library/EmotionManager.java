/*
 * Maps emotion codes such as "[微笑]" to emoji strings, and marks those codes in text with
 * EmotionSpan so they draw as emoji while the text itself keeps the codes. A single shared
 * instance fills its table once in the constructor. getCodes feeds the panel in table order and
 * getEmoji looks up one code. decode and apply scan text with the bracket pattern and attach a
 * span to each match that is in the table.
 */
package com.nd.android.sdp.im.common.emotion.library;

import android.text.Spannable;
import android.text.SpannableString;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：消息文本中的表情以代码（如 "[微笑]"）保存与传送，显示时解码为表情图案。
 */
public final class EmotionManager {

    private static final EmotionManager INSTANCE = new EmotionManager();
    /**
     * A match is an opening bracket, 1 to 8 characters that are not brackets, then a closing
     * bracket; in "[[微笑]" the match starts at the second bracket, and codes with more than 8 inner
     * characters never match.
     */
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");

    /** 表情代码及其图案，按面板中的顺序 */
    private final Map<String, String> mEmotions = new LinkedHashMap<String, String>();

    private EmotionManager() {
        String[] table = {
                "[微笑]", "\uD83D\uDE42", "[大笑]", "\uD83D\uDE04", "[害羞]", "\uD83D\uDE0A",
                "[眨眼]", "\uD83D\uDE09", "[爱心]", "\u2764\uFE0F", "[生日]", "\uD83C\uDF82",
                "[鲜花]", "\uD83C\uDF39", "[礼物]", "\uD83C\uDF81", "[点赞]", "\uD83D\uDC4D",
                "[鼓掌]", "\uD83D\uDC4F", "[难过]", "\uD83D\uDE1E", "[大哭]", "\uD83D\uDE2D",
                "[惊讶]", "\uD83D\uDE2E", "[生气]", "\uD83D\uDE20", "[思考]", "\uD83E\uDD14",
                "[再见]", "\uD83D\uDC4B", "[加油]", "\uD83D\uDCAA", "[庆祝]", "\uD83C\uDF89"};
        // The table alternates code and emoji, so it is read in pairs; it must have an even length
        // for table[i + 1] to exist on the last step.
        for (int i = 0; i < table.length; i += 2) {
            mEmotions.put(table[i], table[i + 1]);
        }
    }

    public static EmotionManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return 所有表情代码，按面板中的顺序
     */
    public List<String> getCodes() {
        // Copies the keys into a fresh array, so the list keeps table order, later map changes
        // don't show through, and callers can't modify it.
        return Collections.unmodifiableList(Arrays.asList(mEmotions.keySet().toArray(new String[0])));
    }

    /**
     * @return 表情代码 code 的图案，不是表情代码时为 null
     */
    public String getEmoji(String code) {
        return mEmotions.get(code);
    }

    /**
     * @param text   含表情代码的文本
     * @param width  表情宽（像素）
     * @param height 表情高（像素）
     * @return 表情代码处显示为表情的文本；text 为 null 时为空串
     */
    public CharSequence decode(CharSequence text, int width, int height) {
        if (text == null) {
            return "";
        }
        SpannableString result = new SpannableString(text);
        apply(result, width, height);
        return result;
    }

    /**
     * 重新标出 text 中的表情：先去掉原有的表情 span，再给每个表情代码加上大小为 width x height 的 span。
     */
    public void apply(Spannable text, int width, int height) {
        // Old spans are removed first, so applying again after an edit neither stacks spans nor
        // leaves a span on a code that the edit broke.
        for (EmotionSpan span : text.getSpans(0, text.length(), EmotionSpan.class)) {
            text.removeSpan(span);
        }
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            // Bracketed text that fits the pattern but is not in the table stays plain text.
            String emoji = mEmotions.get(matcher.group());
            if (emoji != null) {
                // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after a code out of its
                // span.
                text.setSpan(new EmotionSpan(emoji, width, height), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
