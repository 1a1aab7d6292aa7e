/*
 * Stand-in for the camera, a device the host doesn't have: the scanner asks it for the picture it
 * sees. It sees the picture put in front of it (setPicture), or else a QR code that holds the text
 * of the system property qrcode.camera.text; otherwise nothing. Not a camera driver.
 */
package com.nd.qrcode.zxing.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.nd.module_qrcode_lib.sdk.QRCodeLibHelper;

public final class CameraManager {

    public static final String PROPERTY_TEXT = "qrcode.camera.text";

    private static Bitmap sPicture;

    private CameraManager() {
    }

    /**
     * Puts a picture in front of the camera; null takes it away.
     */
    public static synchronized void setPicture(Bitmap picture) {
        sPicture = picture;
    }

    /**
     * @return the picture the camera sees, or null when it sees nothing
     */
    public static synchronized Bitmap takePicture() {
        if (sPicture != null) {
            return sPicture;
        }
        String text = System.getProperty(PROPERTY_TEXT);
        return TextUtils.isEmpty(text) ? null : QRCodeLibHelper.createQRCode(text, Color.BLACK, Color.WHITE);
    }
}
