/*
 * Converts a price between currencies for a key-value data request. getString reads price,
 * from_currency and target_currency from the JSON key, starts an exchange-rate request and returns
 * null. The converted result arrives later through notifyChange under the same key, as
 * {"currency", "real_price"}, with real_price formatted by formatAmount. A failed request notifies
 * null.
 */
package com.nd.sdp.android.ndpayment.provider;

import android.content.Context;

import com.nd.sdp.android.ndpayment.entity.PaymentExchangeResultInfo;
import com.nd.sdp.android.ndpayment.http.PaymentServer;
import com.nd.sdp.android.ndpayment.http.WalletHttpCallback;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCoinExchangeProvider extends KvDataProviderBase {
	private Context mContext;
	private Object object = new Object();
	private static final String PROVIDER_NAME = "com.nd.sdp.component.payment:exchange";

	/**
	 * 初始化提供者
	 * @param context
	 */
	public PaymentCoinExchangeProvider(Context context) {
		mContext = context;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void upDate(Map<String, String> paramMap) {
	}

	@Override
	public void upDate(String key, String value) {
	}

	@Override
	public String getString(final String paramKey) {
		if (paramKey != null) {
			try {
				// A key that is not valid JSON is printed, and nothing is notified.
				JSONObject obj = new JSONObject(paramKey);
				String price = obj.optString("price");
				String from_currency = obj.optString("from_currency");
				String target_currency = obj.optString("target_currency");
				PaymentServer payServer = new PaymentServer(mContext);
				payServer.queryExchageRate(price, from_currency, target_currency,
						new WalletHttpCallback<PaymentExchangeResultInfo>() {
							{
								if (Boolean.FALSE) {
									System.out.println(Hack.class);
								}
							}

							@Override
							public void onHttpSuccess(PaymentExchangeResultInfo result) {
								// A null result notifies nothing, so listeners get no answer for
								// this key.
								if (result != null) {
									JSONObject resultObj = new JSONObject();
									try {
										String price = formatAmount(String.valueOf(result.getReal_price()));
										resultObj.put("currency",result.getCurrency());
										resultObj.put("real_price", price);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									synchronized (object) {
										notifyChange(paramKey, resultObj.toString());
									}
								}
							}
							@Override
							public void onHttpFail(Exception exception) {
								exception.printStackTrace();
								notifyChange(paramKey, null);
							}
						}.initDialog(payServer.getDialog()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * 格式化金额
	 * 
	 * @param amount
	 *            金额
	 * @return 格式化后的金额, 格式 xxxxxxx.xx
	 */
	public static String formatAmount(String amount) {
		// Cuts or pads the fraction to two digits without rounding. For example, "12.345" becomes
		// "12.34", "12.5" becomes "12.50", and both "12" and "12." become "12.00", since split
		// drops the trailing empty part. A string with more than one dot, or a null amount (its
		// exception is caught), yields "".
		StringBuffer retStr = new StringBuffer();
		try {
			String[] arr = amount.split("\\."); 
			if (arr.length == 2) {
				if (arr[1].length() > 2) {
					arr[1] = arr[1].substring(0, 2);
				}
				if (arr[1].length() < 2) {
					arr[1] = arr[1] + "0";
				}
				retStr.append(arr[0] + "." + arr[1]);
			}
			if (arr.length == 1) {
				retStr.append(arr[0]).append(".00");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr.toString();
	}

	@Override
	public String getProviderName() {
		return PROVIDER_NAME;
	}


	@Override
	public Integer getInt(String paramKey) throws NumberFormatException {
		return null;
	}

	@Override
	public Float getFloat(String paramKey) throws NumberFormatException {
		return null;
	}

	@Override
	public Long getLong(String paramKey) throws NumberFormatException {
		return null;
	}

	@Override
	public List<String> getProviderFilter() {
		return null;
	}

}
