/*
 * Pays an order with points using two chained requests. The first request fetches a dynamic key,
 * and the second sends a PointRequestParam signed with that key. The second request starts only
 * inside the first one's success callback. Success is reported only when the point-payment result
 * is true. A false result, or a failure in either request, is reported through
 * PayResultNotification.onPayFail with an empty message.
 */
package com.nd.sdp.android.ndpayment.inf.impl;

import android.content.Context;

import com.nd.sdp.android.ndpayment.PayResultNotification;
import com.nd.sdp.android.ndpayment.entity.GetDynamicKeyResultInfo;
import com.nd.sdp.android.ndpayment.entity.PointPayResultInfo;
import com.nd.sdp.android.ndpayment.entity.PointRequestParam;
import com.nd.sdp.android.ndpayment.http.PaymentServer;
import com.nd.sdp.android.ndpayment.http.WalletHttpCallback;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * SDK内点金额支付
 */
public class GoldCoinPay extends BasePayCoin{

	private Context mContext = null;
	/**
	 * Created once in the constructor and shared by both requests and their loading dialogs.
	 */
	private PaymentServer payServer = null;
	public GoldCoinPay(Context context){
		mContext = context;
		payServer = new PaymentServer(mContext);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	@Override
	public void payCert(MapScriptable<String, Object> paramMap) {
		//点币支付
		final String uid = (String) paramMap.get("uid");
		final String order_id = (String) paramMap.get("order_id");
		String sourceComid = (String) paramMap.get("source_component_id");
		final String point_name = (String) paramMap.get("point_name");
		// Set before any request, so it is already in place when a result is reported.
		PayResultNotification.mSourceComId=sourceComid;
		payServer.queryDynamicKey(new WalletHttpCallback<GetDynamicKeyResultInfo>() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public void onHttpSuccess(GetDynamicKeyResultInfo result) {
				String dynamicKey =  result.getKey();
				// uid, point_name and order_id come from the payCert map, while the notifications
				// below use mstrOrderId.
				PointRequestParam param = new PointRequestParam(uid,point_name,order_id);
				// The key from the first response is applied here, which is why signing cannot
				// happen until the key request succeeds.
				param.getSign(dynamicKey);
				payServer.payPointOrder(param, new WalletHttpCallback<PointPayResultInfo>(){
					{
						if (Boolean.FALSE) {
							System.out.println(Hack.class);
						}
					}

					@Override
					public void onHttpSuccess(
							PointPayResultInfo result) {
						// Only a true result counts as paid; false is reported as a failure with
						// an empty message, the same as an HTTP failure.
						if (result.isResult()) {
							PayResultNotification.onPaySuccess(mContext,mstrOrderId);
						}else {
							PayResultNotification.onPayFail(mContext,"",mstrOrderId);
						}
					}

					@Override
					public void onHttpFail(Exception e) {
						PayResultNotification.onPayFail(mContext,"",mstrOrderId);
					}
					
				}.initDialog(payServer.getDialog()));
			}

			@Override
			public void onHttpFail(Exception e) {
				PayResultNotification.onPayFail(mContext,"",mstrOrderId);
			}
			 
		}.initDialog(payServer.getDialog()));
	
	}
}
