/*
 * Blurs a bitmap lazily. with and target store the source, and execute returns an Observable that
 * runs blur only when subscribed, on whatever scheduler the subscriber picks. blur shrinks the
 * image by the given scale and makes a mutable ARGB_8888 copy. It then averages each pixel with
 * its neighbours, first along rows and then along columns, which gives a box blur.
 */
package com.nd.hy.android.blur;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 图片模糊：RxBlur.with(ctx).target(bitmap).execute(半径, 缩放) 发出模糊后的图。
 * 先按比例缩小，再做横竖两遍盒式模糊。
 */
public class RxBlur {

    private final Context mContext;
    private Bitmap mTarget;

    private RxBlur(Context context) {
        mContext = context;
    }

    public static RxBlur with(Context context) {
        return new RxBlur(context);
    }

    public RxBlur target(Bitmap bitmap) {
        mTarget = bitmap;
        return this;
    }

    /**
     * @param radius 模糊半径（像素，按缩小后的图计）
     * @param scale  缩小比例，0 到 1
     */
    public Observable<Bitmap> execute(final int radius, final float scale) {
        // Captured now, so a later target call does not change an Observable already returned.
        final Bitmap target = mTarget;
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return blur(target, radius, scale);
            }
        });
    }

    static Bitmap blur(Bitmap src, int radius, float scale) {
        // Each side is at least one pixel: 1080 at scale 0.1 gives 108, while 5 at scale 0.05
        // rounds to 0 and is raised to 1.
        int width = Math.max(1, Math.round(src.getWidth() * scale));
        int height = Math.max(1, Math.round(src.getHeight() * scale));
        // The copy is mutable, which setPixels below requires.
        Bitmap bitmap = Bitmap.createScaledBitmap(src, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        // The row pass treats each of the height rows as a line of width pixels, with step 1. The
        // column pass then swaps the roles, with step width, and writes back into pixels, so both
        // passes need only two buffers.
        boxBlur(pixels, out, width, height, radius, 1, width);
        boxBlur(out, pixels, height, width, radius, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 沿一个方向平均：lines 条线，每条 length 个点，点距 step，线距 lineStep。
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, and n counts only pixels inside it. With
                // radius 2, pixel 0 averages 3 values while a middle pixel averages 5. Radius 0
                // copies each pixel. Radius must not be negative: then the loop never runs, n
                // stays 0 and the division throws ArithmeticException.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha in 0 to 255; the other channels are masked to
                    // one byte.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division rounds each channel average down before the channels are packed
                // back into ARGB.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
