/*
 * Renders a view into a new bitmap by measuring it with no size limits, laying it out at that size
 * and drawing it on a canvas.
 */
package com.nd.android.weiboui.utils.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 图片工具。
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * 把一个不在界面中的视图按其自然大小画成位图。
     */
    public static Bitmap shapshotView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // Zero sizes are raised to 1 because a bitmap cannot be created with a zero width or
        // height.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
