/*
 * Payment component hooked into the app factory. On init it registers four key-value data
 * providers and subscribes to two events under its own id, and receiveEvent routes them. The order
 * event opens the order detail screen, passing three string parameters through. The certificate
 * event picks a payer from payment_channel and hands it the whole parameter map. receiveEvent
 * always returns null, so neither event carries a reply.
 */
package com.nd.sdp.android.ndpayment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nd.sdp.android.ndpayment.inf.impl.CashPay;
import com.nd.sdp.android.ndpayment.inf.impl.GoldCoinPay;
import com.nd.sdp.android.ndpayment.inf.impl.WechatPay;
import com.nd.sdp.android.ndpayment.provider.PaymentChannelProvider;
import com.nd.sdp.android.ndpayment.provider.PaymentCoinExchangeProvider;
import com.nd.sdp.android.ndpayment.provider.PaymentCoinProvider;
import com.nd.sdp.android.ndpayment.provider.PaymentCurrencyBalanceProvider;
import com.nd.sdp.android.ndpayment.view.PaymentOrderDetailAcvitity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IDataCenter;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 支付组件（com.nd.sdp.component.payment）：提供余额、汇率、支付渠道、点数的数据提供者；
 * 事件 payment_event_consume_pay_order 打开订单支付页（source_component_id、pay_params、
 * order_detail），payment_event_pay_certificate 按 payment_channel 支付已有的凭证。
 */
public class NdPaymentComponent extends ComponentBase {

    public static final String EVENT_CONSUME_PAY_ORDER = "payment_event_consume_pay_order";
    public static final String EVENT_PAY_CERTIFICATE = "payment_event_pay_certificate";

    @Override
    public void onInit() {
        Context context = getContext();
        IDataCenter dataCenter = AppFactory.instance().getDataCenter();
        dataCenter.addKvDataProvider(new PaymentCurrencyBalanceProvider(context));
        dataCenter.addKvDataProvider(new PaymentCoinExchangeProvider(context));
        dataCenter.addKvDataProvider(new PaymentChannelProvider(context));
        dataCenter.addKvDataProvider(new PaymentCoinProvider(context));
        // The event name doubles as the handler name, which is why receiveEvent compares handler
        // with these constants.
        AppFactory.instance().registerEvent(context, EVENT_CONSUME_PAY_ORDER, getId(), EVENT_CONSUME_PAY_ORDER);
        AppFactory.instance().registerEvent(context, EVENT_PAY_CERTIFICATE, getId(), EVENT_PAY_CERTIFICATE);
    }

    @Override
    protected MapScriptable receiveEvent(SmcContext smcContext, String handler, MapScriptable param) {
        // Falls back to the component's own context when the event brings none.
        Context context = smcContext.getContext() == null ? getContext() : smcContext.getContext();
        if (EVENT_CONSUME_PAY_ORDER.equals(handler)) {
            Intent intent = new Intent(context, PaymentOrderDetailAcvitity.class);
            // The casts expect string values: another type throws ClassCastException, and a
            // missing key puts null.
            intent.putExtra("source_component_id", (String) param.get("source_component_id"));
            intent.putExtra("pay_params", (String) param.get("pay_params"));
            intent.putExtra("order_detail", (String) param.get("order_detail"));
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context, or startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (EVENT_PAY_CERTIFICATE.equals(handler)) {
            String channel = (String) param.get("payment_channel");
            // "CHANNEL_WECHAT" goes to WechatPay and both emoney channels go to GoldCoinPay.
            // Anything else, null included, goes to CashPay.
            if ("CHANNEL_WECHAT".equals(channel)) {
                new WechatPay(context).payCert(param);
            } else if ("CHANNEL_EMONEY".equals(channel) || "CHANNEL_EMONEY_RMB".equals(channel)) {
                GoldCoinPay coinPay = new GoldCoinPay(context);
                // Only the coin payer is given order_id before payCert.
                coinPay.setOrderId((String) param.get("order_id"));
                coinPay.payCert(param);
            } else {
                new CashPay(context).payCert(param);
            }
        }
        return null;
    }
}
