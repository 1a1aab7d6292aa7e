package com.nd.sdp.android.ndpayment;

import android.content.Context;
import android.text.TextUtils;

import com.nd.paysdk.Pay;
import com.nd.sdp.android.ndpayment.entity.CashPayParam;
import com.nd.sdp.android.ndpayment.entity.CashPayparamDetail;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * Pays a voucher through the pay SDK; the SDK's answer comes back through the onPay* methods.
 */
public abstract class PaymentCenterHelper {

    /**
     * The order of the payment under way.
     */
    protected String mstrOrderId = "";

    /**
     * Pays what the parameters describe.
     */
    public abstract void payCert(MapScriptable<String, Object> paramMap);

    /**
     * @return null when the payment started (its end comes through onPay*), otherwise why it
     * could not start
     */
    protected String doPay(Context context, CashPayParam param) {
        CashPayparamDetail detail = param.getData();
        if (detail == null || TextUtils.isEmpty(detail.getPayParams())) {
            return TextUtils.isEmpty(param.getMsg()) ? context.getString(R.string.module_ndpayment_pay_fail) : param.getMsg();
        }
        mstrOrderId = detail.getOrderNo();
        Pay.pay(context, detail.getChannel(), detail.getPayParams(), new Pay.PayCallback() {
            @Override
            public void onResult(int resultCode, String msg) {
                if (resultCode == Pay.RESULT_SUCCESS) {
                    onPaySuccess();
                } else if (resultCode == Pay.RESULT_WAITING) {
                    onPayWaiting();
                } else if (resultCode == Pay.RESULT_CANCEL) {
                    onPayCancel();
                } else {
                    onPayFail();
                }
            }
        });
        return null;
    }

    protected abstract void onPaySuccess();

    protected abstract void onPayWaiting();

    protected abstract void onPayCancel();

    protected abstract void onPayFail();
}
