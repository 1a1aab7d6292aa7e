/*
 * Scales a bitmap to a target height while keeping its aspect ratio.
 */
package com.nd.sdp.im.common.utils.graphic;

import android.graphics.Bitmap;

/**
 * 图片处理
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * 按比例缩放到给定高度
     */
    public static Bitmap zoomByHeight(Bitmap bitmap, int height) {
        if (bitmap == null || height <= 0 || bitmap.getHeight() == 0) {
            return bitmap;
        }
        // The width keeps the ratio and is never below 1. For example, 400x200 zoomed to height
        // 100 gives round(400*100/200) = 200, and 1000x10 zoomed to height 1 gives 100.
        int width = Math.max(1, Math.round((float) bitmap.getWidth() * height / bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
