/*
 * Image view whose height is measured to match its width.
 */
package com.nd.android.sdp.common.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高度等于宽度的图片
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec in place of the height spec measures both sides under the same
        // constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
