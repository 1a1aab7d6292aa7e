/*
 * Starts a cash payment through the superclass doPay and reports the outcome through
 * PayResultNotification. Parameters come either from a caller's map (payCert to payCash(Map)) or
 * from a server voucher query (payCashWithNewVoucher to the private payCash). Both paths store the
 * source component id in PayResultNotification.mSourceComId before doPay runs. Both paths treat a
 * non-empty string from doPay as a failure message, which is kept in msg for onPayFail. The onPay*
 * overrides send each outcome to PayResultNotification together with mstrOrderId.
 */
package com.nd.sdp.android.ndpayment.inf.impl;

import android.app.Activity;
import android.content.Context;

import com.nd.sdp.android.ndpayment.PayResultNotification;
import com.nd.sdp.android.ndpayment.PaymentCenterHelper;
import com.nd.sdp.android.ndpayment.entity.CashPayParam;
import com.nd.sdp.android.ndpayment.entity.CashPayparamDetail;
import com.nd.sdp.android.ndpayment.entity.ClosePaymentEvent;
import com.nd.sdp.android.ndpayment.entity.PaymentGetAlipayVoucherParam;
import com.nd.sdp.android.ndpayment.http.PaymentServer;
import com.nd.sdp.android.ndpayment.http.WalletHttpCallback;
import com.nd.sdp.android.ndpayment.view.PaymentOrderDetailAcvitity;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.star.starmodule.util.ActivityStack;
import com.nd.sdp.star.starmodule.util.ToastUtil;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class CashPay extends PaymentCenterHelper {

	/**
	 * Holds the last message returned by doPay. onPayFail sends it as the failure text, so it must
	 * be set before onPayFail runs.
	 */
	private String msg;
	protected Context mContext = null;

	public CashPay(Context context) {
		mContext = context;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * Copies the caller's map into a CashPayParam: source_component_id, event_callback, errorCode
	 * and msg come from the top level, and the payment fields come from the "data" sub-map. A
	 * missing "data" entry causes a NullPointerException, and a non-String value causes a
	 * ClassCastException; either is printed and rethrown to the caller.
	 */
	public void payCash(Map<String, Object> paramMap) throws Exception {
		if (paramMap == null) {
			throw new IllegalArgumentException(
					"the aliPay mothod does not surpport null parameter");
		} else {
			try {
				String source_component_id = (String) paramMap
						.get("source_component_id");
				// Set before doPay so the id is already in place when any result is reported.
				PayResultNotification.mSourceComId = source_component_id;
				String event_callback = (String) paramMap
						.get("event_callback");
				PayResultNotification.eventCallback = event_callback;
				CashPayParam resultInfo = new CashPayParam();
				CashPayparamDetail detailInfo = new CashPayparamDetail();
				Map<String, Object> detailMap = (Map<String, Object>) paramMap
						.get("data");
				detailInfo.setPayParams((String) detailMap.get("PayParams"));
				detailInfo.setPublicKey((String) detailMap.get("PublicKey"));
				detailInfo.setChannel((String) detailMap.get("Channel"));
				detailInfo.setOrderNo((String) detailMap.get("OrderNo"));

				detailInfo.setAmount((String) detailMap.get("Amount"));
				detailInfo.setClientIp((String) detailMap.get("ClientIp"));
				detailInfo.setSubject((String) detailMap.get("Subject"));
				detailInfo.setBody((String) detailMap.get("Body"));
				detailInfo.setTimeExpire((String) detailMap.get("TimeExpire"));
				detailInfo.setRemark((String) detailMap.get("Remark"));
				detailInfo.setSign((String) detailMap.get("Sign"));
				resultInfo.setData(detailInfo);
				resultInfo.setErrorCode((String) paramMap.get("errorCode"));
				resultInfo.setMsg((String) paramMap.get("msg"));
				// A null or "" return means doPay reported no error; any other text is treated as
				// a failure message.
				msg = doPay(mContext, resultInfo);
				if(msg!=null&&!"".equals(msg)){
					onPayFail();
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

		}
	}

	/**
	 * Fetches fresh payment parameters for order_id over HTTP, then pays with them. The public key
	 * and wallet sign are sent empty, and the sign is computed over the filled fields, so it is
	 * set last. Any exception before the request is sent posts ClosePaymentEvent.
	 */
	public void payCashWithNewVoucher(String source_component_id,
			String payment_channel, String order_id) {
		final String sourceId = source_component_id;
		PaymentGetAlipayVoucherParam payParam = new PaymentGetAlipayVoucherParam();
		PaymentServer payServer = new PaymentServer(mContext);
		payParam.setPayment_channel(payment_channel);
		payParam.setOrder_id(order_id);
		payParam.setPublic_key("");
		payParam.setWallet_sign("");
		try {
			payParam.setSign(payParam.calSign());
			payServer.queryPayparams(payParam,
					new WalletHttpCallback<CashPayParam>() {
						{
							if (Boolean.FALSE) {
								System.out.println(Hack.class);
							}
						}

						@Override
						public void onHttpSuccess(CashPayParam result) {
							payCash(sourceId, result);
						}

						@Override
						public void onHttpFail(Exception e) {
							// Shows the cause's message when the exception wraps one, otherwise
							// its own message, then posts ClosePaymentEvent so the payment UI
							// closes.
							e.printStackTrace();
							if (e.getCause() != null) {
								ToastUtil.show(e.getCause().getMessage());
							} else {
								ToastUtil.show(e.getMessage());
							}
							EventBus.getDefault().post(new ClosePaymentEvent());
						}

					}.initDialog(payServer.getDialog()));
		} catch (Exception e) {
			e.printStackTrace();
			EventBus.getDefault().post(new ClosePaymentEvent());
		}
	}

	/**
	 * Runs the same doPay step as payCash(Map), but with parameters that came back from the
	 * voucher query.
	 */
	private void payCash(String sourceComid, CashPayParam resultInfo) {
		PayResultNotification.mSourceComId = sourceComid;
		msg = doPay(mContext, resultInfo);
		if(msg!=null&&!"".equals(msg)){
			onPayFail();
		}
	}

	/**
	 * Exceptions from payCash are printed here, then reported as a failure and ClosePaymentEvent is posted.
	 */
	@Override
	public void payCert(MapScriptable<String, Object> paramMap) {
		// Any exception from payCash, such as a missing "data" map, ends up here as a failure
		// report and a close event.
		try {
			payCash(paramMap);
		} catch (Exception e) {
			e.printStackTrace();
			onPayFail();
			EventBus.getDefault().post(new ClosePaymentEvent());
		}

	}

	/**
	 * If a PaymentOrderDetailAcvitity is on the activity stack, it moves to its result page and is
	 * finished. Otherwise, success is reported through PayResultNotification.
	 */
	private void finishOrderActivity() {
		Activity activity = ActivityStack
				.getLast(PaymentOrderDetailAcvitity.class);
		if (activity != null
				&& activity instanceof PaymentOrderDetailAcvitity) {
			PaymentOrderDetailAcvitity paymentOrderDetail = (PaymentOrderDetailAcvitity) activity;
			paymentOrderDetail.gotoPayResultPage();
			activity.finish();
		} else {
			PayResultNotification.onPaySuccess(mContext,mstrOrderId);
		}
	}
	@Override
	protected void onPaySuccess() {
		finishOrderActivity();
	}

	@Override
	protected void onPayWaiting() {
		PayResultNotification.onPayWaitting(mContext,mstrOrderId);
		
	}

	@Override
	protected void onPayCancel() {
		PayResultNotification.onPayCancel(mContext,mstrOrderId);
		
	}

	@Override
	protected void onPayFail() {
		PayResultNotification.onPayFail(mContext,msg,mstrOrderId);
		
	}

}
