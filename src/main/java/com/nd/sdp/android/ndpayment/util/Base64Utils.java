package com.nd.sdp.android.ndpayment.util;

import android.util.Base64;

public final class Base64Utils {

    private Base64Utils() {
    }

    /**
     * @return the Base64 text of data, on one line
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
