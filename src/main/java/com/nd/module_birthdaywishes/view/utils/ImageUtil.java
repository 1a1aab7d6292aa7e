/*
 * Static helpers for photo handling: reading a file's EXIF orientation as degrees, checking
 * whether a file starts with the GIF signature, and producing rotated or scaled copies of a
 * Bitmap. The degrees from getRotation can be passed straight to rotateBitmapNotRecycle, which
 * returns its input unchanged for 0. The class keeps no state and cannot be instantiated.
 */
package com.nd.module_birthdaywishes.view.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class ImageUtil {
    private static final String TAG = "ImageUtil";

    private ImageUtil() {}

    /**
     * 获取图片旋转角度
     *
     * @param filePath
     * @return
     */
    public static int getRotation(String filePath) {
        // Stays 0 for normal, undefined, mirrored or transposed orientations and when the file
        // cannot be read, so callers can treat 0 as no rotation needed.
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            }
        } catch (IOException e) {
            Log.e(TAG, "getRotation: ", e);
        }
        return rotation;
    }

    public static boolean isGifFile(String filePath) {
        // The decision rests on the first three bytes only: they are decoded as UTF-8 and compared
        // to "gif" ignoring case, so a file beginning "GIF89a" yields true. A null or empty path
        // and any read failure give false.
        boolean isGif = false;
        if (!TextUtils.isEmpty(filePath)) {
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(filePath);
                byte[] filetypes = new byte[3];
                int read = inputStream.read(filetypes);
                if (read > -1) {
                    String fileType = new String(filetypes, "UTF-8");
                    isGif = "gif".equalsIgnoreCase(fileType);
                }
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "isGifFile: ", e);
            } catch (FileNotFoundException e) {
                Log.e(TAG, "isGifFile: ", e);
            } catch (IOException e) {
                Log.e(TAG, "isGifFile: ", e);
            } finally {
                // Closing in finally releases the stream on every path, including after an
                // exception above.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Log.e(TAG, "isGifFile: ", e);
                    }
                }
            }
        }
        return isGif;
    }

    /**
     * 获取已旋转的Bitmap
     *
     * @param bm
     * @param orientationDegree 旋转角度
     * @return
     */
    public static Bitmap rotateBitmapNotRecycle(Bitmap bm, int orientationDegree) {
        // Zero returns the same instance with no copy; any other angle returns a new bitmap and
        // leaves the original unrecycled. If allocation throws OutOfMemoryError the unrotated
        // input is returned instead.
        if (orientationDegree == 0)
            return bm;
        Matrix m = new Matrix();
        m.postRotate(orientationDegree);
        Bitmap returnBm = bm;
        try {
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "rotateBitmapNotRecycle: ", e);
        }
        return returnBm;
    }

    /**
     * 缩放Bitmap
     *
     * @param bitmap
     * @param w
     * @param h
     * @return
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis gets its own factor, so aspect ratio is not kept: a 200x100 bitmap zoomed to
        // w=100, h=100 gets factors 0.5 and 1.0.
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        // 产生缩放后的Bitmap对象
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
