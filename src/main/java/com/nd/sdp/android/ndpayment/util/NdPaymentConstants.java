package com.nd.sdp.android.ndpayment.util;

/**
 * Payment settings.
 */
public final class NdPaymentConstants {

    /**
     * The wallet environment the requests go to (8: formal, with the pinned certificate), set from
     * PaymentGlobalVariables before each request.
     */
    public static int WALLET_ENV;

    private NdPaymentConstants() {
    }
}
