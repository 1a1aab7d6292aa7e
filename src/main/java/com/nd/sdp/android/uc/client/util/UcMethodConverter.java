package com.nd.sdp.android.uc.client.util;

import java.util.Locale;

/**
 * HTTP method names to the method numbers of the UC MAC signing (the inverse of
 * UCUtil.methodToString).
 */
public class UcMethodConverter {

    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    /**
     * @return 0 for GET, 1 for POST, ... 7 for PATCH; -1 for any other name
     */
    public static int convertToUcMethod(String method) {
        if (method != null) {
            String name = method.toUpperCase(Locale.US);
            for (int i = 0; i < METHODS.length; i++) {
                if (METHODS[i].equals(name)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
