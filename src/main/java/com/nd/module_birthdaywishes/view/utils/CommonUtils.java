/*
 * UI helpers: one checks whether the app locale's language is Chinese, the other builds
 * content-service download URLs for a dentry id at a chosen size.
 */
package com.nd.module_birthdaywishes.view.utils;

import android.text.TextUtils;

import com.nd.android.skin.loader.SkinManager;
import com.nd.smartcan.content.CsManager;

/**
 * 语言判断与内容服务图片地址。
 */
public final class CommonUtils {

    /**
     * 大图的边长（像素）
     */
    public static final int DEFAULT_BIG_SIZE = 960;

    private CommonUtils() {
    }

    /**
     * @return 应用语言是否为中文
     */
    public static boolean isChineseLanguage() {
        // Compares only the language code, so any zh locale counts, whatever its region.
        return "zh".equals(SkinManager.getInstance().getAppLocale().getLanguage());
    }

    /**
     * @param size 缩略图边长，取不小于它的内容服务尺寸；0 为原图
     */
    public static String getImageNormalUrl(String dentryId, int size) {
        return getImageNormalUrl(dentryId, size, false);
    }

    /**
     * @param original 为 true 时取原图（如 GIF 动图），忽略 size
     */
    public static String getImageNormalUrl(String dentryId, int size, boolean original) {
        if (TextUtils.isEmpty(dentryId)) {
            return "";
        }
        CsManager.CS_FILE_SIZE csSize = null;
        if (!original && size > 0) {
            for (CsManager.CS_FILE_SIZE value : CsManager.CS_FILE_SIZE.values()) {
                csSize = value;
                if (value.getSize() >= size) {
                    break;
                }
            }
        }
        return CsManager.getDownCsUrlByRangeDen(dentryId, csSize);
    }
}
