/*
 * Wraps ZXing to turn text into a QR code bitmap and to read QR codes or barcodes back out of a
 * bitmap. createQRCode encodes the text to a BitMatrix and paints each module in the front or
 * background color. decodeBitmap and detect each pick a set of formats and then go through the
 * private decode, which converts the bitmap to luminance and runs MultiFormatReader. The paths
 * shown here that fail return null rather than throwing to the caller.
 */
package com.nd.module_qrcode_lib.sdk;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * 二维码生成、识别与探测（ZXing）。
 */
public final class QRCodeLibHelper {

    /**
     * 未给出尺寸时生成图片的边长（像素）
     */
    public static final int DEFAULT_SIZE = 400;

    /**
     * 条形码的格式
     */
    private static final Collection<BarcodeFormat> BARCODE_FORMATS = EnumSet.of(
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
            BarcodeFormat.CODABAR);

    private QRCodeLibHelper() {
    }

    /**
     * Makes a square image DEFAULT_SIZE pixels on a side.
     */
    public static Bitmap createQRCode(String content, int frontColor, int backgroundColor) {
        return createQRCode(content, DEFAULT_SIZE, frontColor, backgroundColor);
    }

    /**
     * @return 边长 size 的二维码图片，内容为空或无法编码时为 null
     */
    public static Bitmap createQRCode(String content, int size, int frontColor, int backgroundColor) {
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        // UTF-8 lets non-Latin text such as Chinese be encoded. MARGIN 1 narrows the quiet zone to
        // one module, down from QRCodeWriter's default of four.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // QRCodeWriter scales the code up to the requested size, but never below the code's
            // own module count plus the margin.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
        // Width and height are read back from the matrix because it can be larger than size when
        // the content needs more modules than size pixels can hold.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are laid out row by row, as setPixels expects with stride width. At width
                // 400, module (x=3, y=2) lands at index 2*400+3 = 803.
                pixels[y * width + x] = matrix.get(x, y) ? frontColor : backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * @return 图片中二维码或条形码的内容，识别不出时为 null
     */
    public static String decodeBitmap(Bitmap bitmap) {
        return decodeBitmap(bitmap, true, true);
    }

    /**
     * @param qrCode  是否识别二维码
     * @param barcode 是否识别条形码
     * @return 识别出的内容，识别不出时为 null
     */
    public static String decodeBitmap(Bitmap bitmap, boolean qrCode, boolean barcode) {
        // The formats follow the two flags. With both flags false the list stays empty, and decode
        // returns null without reading the bitmap.
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        if (qrCode) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        if (barcode) {
            formats.addAll(BARCODE_FORMATS);
        }
        Result result = decode(bitmap, formats);
        return result == null ? null : result.getText();
    }

    /**
     * @return 图片中是否有二维码
     */
    public static boolean detect(Bitmap bitmap) {
        // Only QR_CODE is allowed, so a barcode in the picture does not count as a hit.
        return decode(bitmap, EnumSet.of(BarcodeFormat.QR_CODE)) != null;
    }

    private static Result decode(Bitmap bitmap, Collection<BarcodeFormat> formats) {
        if (bitmap == null || formats.isEmpty()) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // getPixels fills ARGB ints row by row, and RGBLuminanceSource turns them into grey
        // levels. HybridBinarizer then thresholds the image block by block, which copes with
        // uneven light.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // TRY_HARDER trades speed for a more thorough search. UTF-8 is the charset used for
        // content that does not declare one.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            // NotFoundException is the only checked failure MultiFormatReader.decode declares, so
            // both "no code found" and "unreadable code" end here as null.
            return null;
        }
    }
}
