package com.nd.sdp.android.ndpayment;

import android.content.Context;
import android.text.TextUtils;

import com.nd.sdp.star.starmodule.util.ToastUtil;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * Tells the user and the component that asked for the payment how it ended: a toast, the event
 * payment_event_pay_result and the caller's own callback event, each with source_component_id,
 * order_id, status and msg.
 */
public final class PayResultNotification {

    public static final String EVENT_PAY_RESULT = "payment_event_pay_result";
    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_WAITING = "waiting";
    public static final String STATUS_CANCEL = "cancel";
    public static final String STATUS_FAIL = "fail";

    /**
     * The component that asked for the payment under way.
     */
    public static String mSourceComId;
    /**
     * The event that component wants the result in, none when empty.
     */
    public static String eventCallback;

    private PayResultNotification() {
    }

    public static void onPaySuccess(Context context, String orderId) {
        notify(context, STATUS_SUCCESS, null, orderId, R.string.module_ndpayment_pay_success);
    }

    public static void onPayWaitting(Context context, String orderId) {
        notify(context, STATUS_WAITING, null, orderId, R.string.module_ndpayment_pay_waiting);
    }

    public static void onPayCancel(Context context, String orderId) {
        notify(context, STATUS_CANCEL, null, orderId, R.string.module_ndpayment_pay_cancel);
    }

    /**
     * @param msg why, shown instead of the plain failure text when given
     */
    public static void onPayFail(Context context, String msg, String orderId) {
        notify(context, STATUS_FAIL, msg, orderId, R.string.module_ndpayment_pay_fail);
    }

    private static void notify(Context context, String status, String msg, String orderId, int textRes) {
        ToastUtil.show(TextUtils.isEmpty(msg) ? context.getString(textRes) : msg);
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        param.put("source_component_id", mSourceComId);
        param.put("order_id", orderId);
        param.put("status", status);
        param.put("msg", msg);
        AppFactory.instance().triggerEvent(context, EVENT_PAY_RESULT, param);
        if (!TextUtils.isEmpty(eventCallback)) {
            AppFactory.instance().triggerEvent(context, eventCallback, param);
        }
    }
}
