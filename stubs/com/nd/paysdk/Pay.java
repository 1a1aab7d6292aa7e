/*
 * Stand-in for the ND pay SDK (com.nd.paysdk), the client of a billing service (Alipay, WeChat Pay,
 * PayPal), which no registry serves; written for this project from its callers. It pays nothing:
 * every payment is answered unpaid.
 */
package com.nd.paysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class Pay {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_CANCEL = 2;
    public static final int RESULT_WAITING = 3;

    /**
     * The end of a payment, on the main thread.
     */
    public interface PayCallback {
        void onResult(int resultCode, String msg);
    }

    /**
     * The billing service that takes the payments.
     */
    public interface Biller {
        /**
         * @return one of the RESULT_ codes
         */
        int pay(String channel, String payParams);
    }

    /**
     * The stand-in's billing service: nothing is paid.
     */
    public static final Biller UNPAID = new Biller() {
        @Override
        public int pay(String channel, String payParams) {
            return RESULT_FAIL;
        }
    };

    private static Biller sBiller = UNPAID;

    private Pay() {
    }

    /**
     * Puts another billing service in (tests only).
     */
    public static void setBiller(Biller biller) {
        sBiller = biller == null ? UNPAID : biller;
    }

    /**
     * Pays through the channel with the voucher's pay parameters.
     */
    public static void pay(Context context, String channel, String payParams, final PayCallback callback) {
        final int result = sBiller.pay(channel, payParams);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result, result == RESULT_FAIL ? "unpaid" : null);
            }
        });
    }

    /**
     * The result of a payment screen of the SDK; the stand-in opens none, so there is nothing to
     * take.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
