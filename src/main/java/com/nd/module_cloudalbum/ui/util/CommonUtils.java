/*
 * Static helpers that build content-service download urls for images, render emotion codes in a
 * TextView at that view's text size, and report the app locale as a language tag.
 */
package com.nd.module_cloudalbum.ui.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.nd.android.sdp.im.common.emotion.library.EmotionManager;
import com.nd.android.skin.loader.SkinManager;
import com.nd.smartcan.content.CsManager;

/**
 * 图片地址、表情文字与语言。
 */
public final class CommonUtils {

    public static final CsManager.CS_FILE_SIZE DEFAULT_THUMB_SIZE = CsManager.CS_FILE_SIZE.SIZE_320;
    public static final CsManager.CS_FILE_SIZE DEFAULT_BIG_SIZE = CsManager.CS_FILE_SIZE.SIZE_960;

    private CommonUtils() {
    }

    /**
     * @param src 图片在内容服务的 dentry id
     * @return 原图的下载地址，src 为空时为 ""
     */
    public static String getImageNormalUrl(String src) {
        return getImageNormalUrl(src, null);
    }

    /**
     * @return 给定尺寸的缩略图地址（size 为 null 时为原图），src 为空时为 ""
     */
    public static String getImageNormalUrl(String src, CsManager.CS_FILE_SIZE size) {
        // A null or empty src returns "" at once, so CsManager is never asked for a url with an
        // empty id.
        return TextUtils.isEmpty(src) ? "" : CsManager.getDownCsUrlByRangeDen(src, size);
    }

    /**
     * 文字中的表情码按文字大小显示为表情
     */
    public static void setTextWithEmotion(TextView textView, String text) {
        // getTextSize is in pixels. The float is truncated and used as both the width and the
        // height of each emotion image, so 42.0 px gives 42 by 42.
        int size = (int) textView.getTextSize();
        textView.setText(EmotionManager.getInstance().decode(text, size, size));
    }

    /**
     * @return 应用语言，如 zh-CN、en
     */
    public static String getCurrSysLanguage() {
        // Locale.toString joins language and country with an underscore, as in zh_CN. Replacing
        // the underscore gives the hyphen form zh-CN.
        return SkinManager.getInstance().getAppLocale().toString().replace('_', '-');
    }
}
