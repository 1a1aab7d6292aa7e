package com.nd.sdp.android.ndpayment.util;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Values the payment module shares: the app's environment.
 */
public final class PaymentGlobalVariables {

    private static PaymentGlobalVariables sInstance;

    private PaymentGlobalVariables() {
    }

    public static synchronized PaymentGlobalVariables getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PaymentGlobalVariables();
        }
        return sInstance;
    }

    /**
     * @return the configuration's env (8 for the formal environment), 0 when it has none
     */
    public int getmCurrentEvnKey() {
        try {
            return Integer.parseInt(AppFactory.instance().getEnvironment("env"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
