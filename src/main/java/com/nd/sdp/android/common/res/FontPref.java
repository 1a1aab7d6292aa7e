package com.nd.sdp.android.common.res;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * 字号设置：每一档字号是一个 style，其中按 {@code R.styleable.FontSize} 的各项给出尺寸。
 */
public final class FontPref {

    private FontPref() {
    }

    /**
     * @return 当前字号档的 style（应用只有标准一档）
     */
    public static int getFontStyle() {
        return R.style.CommonResFontSizeNormal;
    }

    /**
     * @param style 字号档的 style
     * @param index {@code R.styleable.FontSize} 中的项，如 FontSize_avatar_size
     * @return 该档中此项的像素尺寸，没有时为 0
     */
    public static int getSizeByLevel(Context context, int style, int index) {
        TypedArray array = context.obtainStyledAttributes(style, R.styleable.FontSize);
        try {
            return array.getDimensionPixelSize(index, 0);
        } finally {
            array.recycle();
        }
    }
}
