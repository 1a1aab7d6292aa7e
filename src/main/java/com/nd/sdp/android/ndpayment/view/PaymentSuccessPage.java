/*
 * Shows the paid order's amount and order number, read from the intent extras. The done button and
 * the up arrow both close the page. As a BaseActivity, it also closes on ClosePaymentEvent.
 */
package com.nd.sdp.android.ndpayment.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nd.sdp.android.ndpayment.R;

/**
 * The order is paid: its amount and order number (extras payment_order_amount, order_id).
 */
public class PaymentSuccessPage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_success_page);
        setToolbar(R.string.module_ndpayment_pay_success);
        ((TextView) findView(R.id.tv_payment_success_amount)).setText(getIntent().getStringExtra("payment_order_amount"));
        ((TextView) findView(R.id.tv_payment_success_order)).setText(
                getString(R.string.module_ndpayment_order_no, getIntent().getStringExtra("order_id")));
        // Done only finishes this page; earlier payment screens are closed by other means.
        findView(R.id.btn_payment_success_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the up arrow so the toolbar can also return.
        backAction();
    }
}
