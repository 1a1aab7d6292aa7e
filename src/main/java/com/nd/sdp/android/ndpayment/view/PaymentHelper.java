/*
 * Converts the order screen's parameters into the call that each payment channel expects.
 * payEmoney parses pay_params, picks the point channel, builds the uid, order and source
 * parameters and passes them to GoldCoinPay. payAlipay reads three strings for CashPay's voucher
 * payment, and payPaypal uses that same path. payWechat passes the map to WechatPay unchanged.
 */
package com.nd.sdp.android.ndpayment.view;

import android.app.Activity;

import com.nd.sdp.android.ndpayment.inf.impl.CashPay;
import com.nd.sdp.android.ndpayment.inf.impl.GoldCoinPay;
import com.nd.sdp.android.ndpayment.inf.impl.WechatPay;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays the order of the order screen through the channel chosen there.
 */
public class PaymentHelper {

    private final Activity mActivity;

    public PaymentHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * With the user's points (e-money) of the order's kind: CHANNEL_EMONEY, else
     * CHANNEL_EMONEY_RMB.
     *
     * @param param source_component_id, pay_params (the order's JSON with order_id and
     *              payment_channel)
     */
    public void payEmoney(MapScriptable<String, Object> param) {
        JSONObject payParams;
        try {
            // A missing pay_params becomes the text "null", which is not a JSON object, so the
            // method logs the error and returns without paying.
            payParams = new JSONObject(String.valueOf(param.get("pay_params")));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Any channel other than CHANNEL_EMONEY, including a missing one, is paid as
        // CHANNEL_EMONEY_RMB.
        String channel = "CHANNEL_EMONEY".equals(payParams.optString("payment_channel")) ? "CHANNEL_EMONEY" : "CHANNEL_EMONEY_RMB";
        MapScriptable<String, Object> coinParam = new MapScriptable<String, Object>();
        // The payer is always the current logged-in user, never a uid from the parameters.
        coinParam.put("uid", String.valueOf(UCManager.getInstance().getCurrentUserId()));
        coinParam.put("order_id", payParams.optString("order_id"));
        coinParam.put("source_component_id", param.get("source_component_id"));
        coinParam.put("point_name", channel);
        GoldCoinPay coinPay = new GoldCoinPay(mActivity);
        // The order id must be set before payCert, because results are reported against
        // mstrOrderId.
        coinPay.setOrderId(payParams.optString("order_id"));
        coinPay.payCert(coinParam);
    }

    /**
     * @param param source_component_id, order_id, payment_channel
     */
    public void payAlipay(MapScriptable<String, Object> param) {
        // Each value is cast to String, so a non-String value in the map throws
        // ClassCastException.
        new CashPay(mActivity).payCashWithNewVoucher((String) param.get("source_component_id"),
                (String) param.get("payment_channel"), (String) param.get("order_id"));
    }

    public void payWechat(MapScriptable<String, Object> param) {
        new WechatPay(mActivity).payCert(param);
    }

    public void payPaypal(MapScriptable<String, Object> param) {
        // PayPal uses the same cash voucher path, with the channel taken from payment_channel.
        payAlipay(param);
    }
}
