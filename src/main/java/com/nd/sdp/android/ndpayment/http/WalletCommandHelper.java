/*
 * Wraps StarCommandHelper so that each wallet request first sets the service URL and, if enabled,
 * shows a loading dialog; WalletHttpCallback dismisses that dialog.
 */
package com.nd.sdp.android.ndpayment.http;

import android.content.Context;

import com.nd.sdp.android.ndpayment.common.URLConstants;
import com.nd.sdp.android.ndpayment.util.NdPaymentConstants;
import com.nd.sdp.android.ndpayment.util.PaymentGlobalVariables;
import com.nd.sdp.android.ndpayment.widget.PaymentLoadingDialog;
import com.nd.sdp.star.starmodule.dao.StarCommandHelper;
import com.nd.sdp.star.starmodule.dao.StarRequest;

public class WalletCommandHelper {

	private static final String TAG = WalletCommandHelper.class.getSimpleName();
	/**
	 * The constructor overwrites this, and a dialog exists only when it got true, so
	 * setShowLoadingDialog(true) cannot show a dialog that was never created.
	 */
	private boolean isShowLoadingDialog = true;
	private PaymentLoadingDialog dialog = null;

	private Context mContext = null;

	public WalletCommandHelper(Context context, boolean isLoading) {
		super();
		isShowLoadingDialog = isLoading;
		if (isLoading) {
			dialog = new PaymentLoadingDialog(context);
		}
		mContext = context;

		// Writes the current environment key into a static field, so creating any helper changes
		// WALLET_ENV for all code that reads it.
		NdPaymentConstants.WALLET_ENV = PaymentGlobalVariables.getInstance(
				mContext).getmCurrentEvnKey();
	}

	public PaymentLoadingDialog getDialog() {
		return dialog;
	}

	public void setShowLoadingDialog(boolean isShowLoadingDialog) {
		this.isShowLoadingDialog = isShowLoadingDialog;
	}

	public <T> void doHttpCommand(final StarRequest<T> request,
			WalletHttpCallback<T> callBack) {
		// Runs before every request, so the service URL is set again from the context each time.
		URLConstants.setServiceUrl(mContext);
		if (isShowLoadingDialog && dialog != null) {
			dialog.show();
		}
		StarCommandHelper.doHttpCommand(request, callBack);
	}
}
