/*
 * Crops a bitmap to a circle. The output is a square ARGB canvas with sides equal to the source's
 * shorter side. A circle is filled on it by a shader of the source, and the shader is shifted so
 * that the source's center lies under the circle.
 */
package com.nd.contentService.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * 把头像裁成圆形：取图片中央的正方形，圆外透明。
 */
public class ContentServiceCircleProcessor implements BitmapProcessor {

    @Override
    public Bitmap process(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // A zero-sized bitmap can't back a new bitmap, so it is returned unchanged.
        if (size <= 0) {
            return bitmap;
        }
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (bitmap.getWidth() != bitmap.getHeight()) {
            Matrix matrix = new Matrix();
            // Shifts the source back by half its extra length. For example, 100x60 gives size 60
            // and an x shift of -20, so source columns 20 to 79 fill the square.
            matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return output;
    }
}
