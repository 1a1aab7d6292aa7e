/*
 * Supplies a point balance to key-value data requests. getString passes the key unchanged to a
 * balance query and returns at once. The balance arrives through notifyChange, or null is sent if
 * the request fails.
 */
package com.nd.sdp.android.ndpayment.provider;

import android.content.Context;

import com.nd.sdp.android.ndpayment.entity.QueryPointBalanceResult;
import com.nd.sdp.android.ndpayment.http.PaymentServer;
import com.nd.sdp.android.ndpayment.http.WalletHttpCallback;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

import java.util.List;
import java.util.Map;

public class PaymentCoinProvider extends KvDataProviderBase {

	private Context mContext = null;
	/**
	 * Holds the last balance received by this instance; it stays null until a request succeeds.
	 */
	private String pointNum  = null;
	private Object object = new Object();
	private static final String PROVIDER_NAME = "com.nd.sdp.component.payment:coin";

	public PaymentCoinProvider(Context context) {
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
		PaymentServer server = new PaymentServer(mContext);
			server.queryPointBalance(paramKey, new WalletHttpCallback<QueryPointBalanceResult>() {
				{
					if (Boolean.FALSE) {
						System.out.println(Hack.class);
					}
				}

				@Override
				public void onHttpSuccess(QueryPointBalanceResult result) {
					// Stored in pointNum as well as notified, so later getString calls can return
					// it.
					pointNum = result.getNum();
					synchronized (object) {
						notifyChange(paramKey, pointNum);
					}
				}

				@Override
				public void onHttpFail(Exception exception) {
					exception.printStackTrace();
					notifyChange(paramKey, null);
				}
			}.initDialog(server.getDialog()));

		// Unless the callback has already run, this is the balance from an earlier request, or
		// null before the first success.
		return pointNum;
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
	public Long getLong(String paramKey) throws NumberFormatException {
		return null;
	}

	@Override
	public Float getFloat(String paramKey) throws NumberFormatException {

		return null;
	}

	@Override
	public List<String> getProviderFilter() {
		return null;
	}

	
}
