/*
 * Sends the QR code component's events through AppFactory as another component would: encode,
 * detect and decode go through send() and answer synchronously, while scan is fired with
 * triggerEvent and checked on the screen it opens. The camera shows whatever bitmap
 * CameraManager.setPicture was given, and tearDown resets it to null so a later scan sees nothing.
 */
package com.nd.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.nd.qrcode.zxing.activity.ShowScanTextActivity;
import com.nd.qrcode.zxing.camera.CameraManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The QR code component's events, as other components send them, and the scan through the camera
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeJobsTest {

    @After
    public void tearDown() {
        CameraManager.setPicture(null);
    }

    /**
     * triggerEventSync returns one result per handler; exactly one must answer, and its result is
     * returned.
     */
    private static MapScriptable send(String event, MapScriptable param) {
        MapScriptable[] results = AppFactory.instance().triggerEventSync(AppFactory.instance().getApplicationContext(), event, param);
        assertEquals(1, results.length);
        return results[0];
    }

    @Test
    public void encodeDetectAndDecodeBack() {
        new HostDriver().startApp();
        MapScriptable encode = new MapScriptable();
        // The content mixes a URL, a query and non-ASCII text, so decoding must give it back
        // exactly.
        encode.put("content", "https://page.example/invite?code=42 二维码");
        encode.put("size", 240);
        encode.put("frontColor", "#FF0000");
        MapScriptable encoded = send("qrcode_encode", encode);
        assertEquals(Boolean.TRUE, encoded.get("result"));
        Bitmap image = (Bitmap) encoded.get("image");
        assertEquals(240, image.getWidth());
        // A tenth of the size in, at (24, 24) for 240 pixels, the pixel must be the red front
        // colour.
        assertEquals(Color.RED, image.getPixel(image.getWidth() / 10, image.getHeight() / 10));

        MapScriptable detect = new MapScriptable();
        detect.put("image", image);
        assertEquals(Boolean.TRUE, send("qrcode_detect", detect).get("isQrcode"));
        // A blank 100x100 bitmap must not be taken for a QR code.
        detect.put("image", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        assertEquals(Boolean.FALSE, send("qrcode_detect", detect).get("isQrcode"));

        MapScriptable decode = new MapScriptable();
        decode.put("image", image);
        // With shouldHandleResult false, the decoded content is expected to come back in the
        // result, and isScan reads false for a decode from a bitmap.
        decode.put("shouldHandleResult", false);
        MapScriptable decoded = send("qrcode_decode", decode);
        assertEquals(Boolean.TRUE, decoded.get("result"));
        assertEquals("https://page.example/invite?code=42 二维码", decoded.get("content"));
        assertEquals(Boolean.FALSE, decoded.get("isScan"));

        MapScriptable empty = new MapScriptable();
        empty.put("content", "");
        // Empty content is refused with result false.
        assertEquals(Boolean.FALSE, send("qrcode_encode", empty).get("result"));
    }

    @Test
    public void scanShowsPlainTextThatTheCameraSees() {
        HostDriver host = new HostDriver();
        host.startApp();
        // The camera is given a code that holds plain text, not a link.
        CameraManager.setPicture(com.nd.module_qrcode_lib.sdk.QRCodeLibHelper.createQRCode("just some text", Color.BLACK, Color.WHITE));
        AppFactory.instance().triggerEvent(host.current(), "qrcode_scan", new MapScriptable());
        // After 3000 ms the scan must have opened ShowScanTextActivity showing that text.
        host.settle(3000);
        assertTrue(host.current() instanceof ShowScanTextActivity);
        assertEquals("just some text", ((TextView) host.find("qrcode_scan_text")).getText().toString());
    }

    @Test
    public void scanWithNothingInFrontOfTheCameraWaits() {
        HostDriver host = new HostDriver();
        host.startApp();
        // A null parameter is accepted; with no picture set, the capture screen stays open and
        // shows its hint.
        AppFactory.instance().triggerEvent(host.current(), "qrcode_scan", null);
        host.settle(3000);
        assertNotNull(host.find("qrcode_capture_hint"));
        assertTrue(host.describe().contains("Point the camera"));
        assertFalse(host.current().isFinishing());
    }
}
