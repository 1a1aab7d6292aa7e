/*
 * Pays through WeChat by reusing CashPay's voucher flow, after checking that the WeChat app is
 * installed. If the app is missing, it posts ClosePaymentEvent, finishes the current activity and
 * reports failure with the code PLEASE_INSTALLED_WECHAT_APP.
 */
package com.nd.sdp.android.ndpayment.inf.impl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.nd.sdp.android.ndpayment.PayResultNotification;
import com.nd.sdp.android.ndpayment.entity.ClosePaymentEvent;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WechatPay extends CashPay {

	public WechatPay(Context context) {
		super(context);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void payCert(MapScriptable<String, Object> paramMap) {
		String source_component_id = (String) paramMap
				.get("source_component_id");
		PayResultNotification.mSourceComId = source_component_id;
		String payment_channel = (String) paramMap.get("payment_channel");
		String order_id = (String) paramMap.get("order_id");
		if(isInstalledWechat()){
			payCashWithNewVoucher(source_component_id, payment_channel, order_id);
		}else{
			EventBus.getDefault().post(new ClosePaymentEvent());
			// mContext must be an Activity at this point; any other Context throws a
			// ClassCastException.
			Activity ac = (Activity) mContext;
			ac.finish();
			PayResultNotification.onPayFail(mContext,"PLEASE_INSTALLED_WECHAT_APP",mstrOrderId);
		}
	}

	// 检测用户手机wechat
	private boolean isInstalledWechat() {
		// Collects every installed package name and checks for com.tencent.mm. A null package list
		// counts as not installed.
		List<PackageInfo> pinfo = mContext.getPackageManager()
				.getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}

		return pName.contains("com.tencent.mm");
	}
	

}
