package com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.R;
import com.nd.smartcan.appfactory.AppFactory;

import java.io.File;

import rx.Observable;

/**
 * Offered when the image holds a QR code: opens the code's page (cmp:// or http(s)://) or copies
 * its text.
 */
public class QRDetectClickItem implements ILongClickItem {

    /**
     * Written by isAvailable and read by onClick, so one instance serves one image at a time.
     */
    private String mText;

    @Override
    public Observable<Boolean> isAvailable(Context context, String uri, File file, Bitmap bitmap) {
        // Decoding runs eagerly on the calling thread. A null or recycled bitmap counts as having
        // no code.
        mText = bitmap == null || bitmap.isRecycled() ? null : decode(bitmap);
        return Observable.just(mText != null);
    }

    /**
     * @return the text of the QR code in the bitmap, null when there is none
     */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one int per pixel, so a 1080x1920 bitmap needs 2,073,600 ints, about 8 MB, for the
        // length of the decode.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns the ARGB pixels into black and white before QRCodeReader looks
            // for a single code.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        } catch (ReaderException e) {
            return null;
        }
    }

    @Override
    public void onClick(Context context, String uri, File file, Bitmap bitmap) {
        if (mText.startsWith("cmp://") || mText.startsWith("http://") || mText.startsWith("https://")) {
            AppFactory.instance().goPage(context, mText);
        } else {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is fixed; only the clip's text is the decoded content.
            clipboard.setPrimaryClip(ClipData.newPlainText("QR", mText));
            Toast.makeText(context, R.string.common_ui_gallery_qr_copied, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getLable(Context context) {
        return context.getString(R.string.common_ui_gallery_qr);
    }
}
