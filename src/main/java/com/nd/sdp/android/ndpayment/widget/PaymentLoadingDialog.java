/*
 * A progress spinner dialog that the back key cannot dismiss, so its owner must close it.
 */
package com.nd.sdp.android.ndpayment.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Shown while a wallet request runs.
 */
public class PaymentLoadingDialog extends Dialog {

    public PaymentLoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
