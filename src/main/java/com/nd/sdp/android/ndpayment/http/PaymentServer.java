/*
 * Sends the wallet payment HTTP requests. Each public method checks connectivity, then gives
 * WalletCommandHelper an anonymous PaymentStarRequest whose execute() runs a GET or POST through
 * getDao() on a templated URL, and the parsed result goes to the caller's WalletHttpCallback.
 * Per-call values are not joined into URLs by hand: inside execute() they are stored with
 * BaseParam.putGlobal under keys that match the ${...} placeholders in the template, just before
 * the request. The constructor decides once whether a loading dialog is shown, and getDialog
 * exposes that dialog so callers can give it to WalletHttpCallback.initDialog to dismiss. Point
 * payments are RSA-encrypted by encryptData before posting.
 */
package com.nd.sdp.android.ndpayment.http;

import android.app.Activity;
import android.content.Context;

import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.android.ndpayment.common.BaseParam;
import com.nd.sdp.android.ndpayment.entity.CashPayParam;
import com.nd.sdp.android.ndpayment.entity.CommonRsaData;
import com.nd.sdp.android.ndpayment.entity.GetDynamicKeyResultInfo;
import com.nd.sdp.android.ndpayment.entity.PaymentExchangeResultInfo;
import com.nd.sdp.android.ndpayment.entity.PaymentGetAlipayVoucherParam;
import com.nd.sdp.android.ndpayment.entity.PointPayResultInfo;
import com.nd.sdp.android.ndpayment.entity.PointRequestParam;
import com.nd.sdp.android.ndpayment.entity.QueryOrderStatusResultInfo;
import com.nd.sdp.android.ndpayment.entity.QueryPointBalanceResult;
import com.nd.sdp.android.ndpayment.util.Base64Utils;
import com.nd.sdp.android.ndpayment.util.FastJsonUtil;
import com.nd.sdp.android.ndpayment.util.NetworkUtil;
import com.nd.sdp.android.ndpayment.util.RSAUtils;
import com.nd.sdp.android.ndpayment.widget.PaymentLoadingDialog;
import com.nd.smartcan.appfactory.script.webkit.WebViewActivity;
import com.nd.smartcan.commons.util.security.MD5;

import java.util.HashMap;

public class PaymentServer {
	private final String Tag = PaymentServer.class.getSimpleName();
	private Context mContext = null;
	/**
	 * Created once in the constructor and used by every request from this instance, so they all
	 * share the same loading-dialog setting.
	 */
	private WalletCommandHelper httpHelper = null;

	public PaymentServer(Context mContext) {
		super();
		this.mContext = mContext;
		Activity activity = null;
		// Finds the Activity behind a context that may be wrapped; if this throws
		// IllegalArgumentException, activity stays null and the final branch applies.
		try {
			activity = StyleUtils.contextThemeWrapperToActivity(mContext);
		} catch (IllegalArgumentException e) {
		}
		// A WebViewActivity host gets no loading dialog, any other resolved Activity gets one, and
		// a null activity gets none. The WebViewActivity test comes before the general Activity
		// branch.
		if (activity instanceof WebViewActivity) {
			httpHelper = new WalletCommandHelper(this.mContext, false);
		} else if (activity instanceof Activity) {
			httpHelper = new WalletCommandHelper(this.mContext, true);
		} else {
			httpHelper = new WalletCommandHelper(this.mContext, false);
		}
	}

	/**
	 * Null when the constructor chose no dialog; pass it to WalletHttpCallback.initDialog so that
	 * the dialog shown by doHttpCommand is dismissed when the response arrives.
	 */
	public PaymentLoadingDialog getDialog() {
		return httpHelper.getDialog();
	}

	/**
	 * 去服务器查询 新创订单信息接口
	 *
	 * @param param
	 * @param callback
	 */
	public void queryPayparams(final PaymentGetAlipayVoucherParam param, final WalletHttpCallback<CashPayParam> callback) {
		// With no network the request is not sent and this method never calls the callback, so the
		// caller gets neither success nor failure.
		if (NetworkUtil.checkNetWorkState(mContext)) {
			httpHelper.doHttpCommand(new PaymentStarRequest<CashPayParam>() {
				@Override
				public CashPayParam execute() throws Exception {
					CashPayParam result = null;
					result = getDao().doPost(
							"${_wallet_host}/v0.1/${_wallet_orgName}/${_wallet_appname}/payvoucher", param, null,
							CashPayParam.class);
					return result;
				}
			}, callback);
		}
	}

	/**
	 * 查询服务器动态加密密钥
	 *
	 * @param callback
	 */
	public void queryDynamicKey(final WalletHttpCallback<GetDynamicKeyResultInfo> callback) {
		if (NetworkUtil.checkNetWorkState(mContext)) {
			httpHelper.doHttpCommand(new PaymentStarRequest<GetDynamicKeyResultInfo>() {
				@Override
				public GetDynamicKeyResultInfo execute() throws Exception {
					GetDynamicKeyResultInfo result = null;
					// The key in this response is still encrypted; WalletHttpCallback.onSuccess
					// decrypts it before onHttpSuccess sees it.
					result = getDao().doGet("${_wallet_host}/v0.1/${_wallet_orgName}/${_wallet_appname}/dynamickey",
							null, GetDynamicKeyResultInfo.class);
					return result;
				}
			}, callback);
		}
	}

	/**
	 * 使用积分支付
	 */
	public void payPointOrder(final PointRequestParam param, final WalletHttpCallback<PointPayResultInfo> callback) {
		if (NetworkUtil.checkNetWorkState(mContext)) {
			httpHelper.doHttpCommand(new PaymentStarRequest<PointPayResultInfo>() {
				@Override
				public PointPayResultInfo execute() throws Exception {
					PointPayResultInfo result = null;
					// Only the encrypted form of the parameters is posted. If encryption fails,
					// data may be null or carry no data field, and the post still goes ahead.
					CommonRsaData data = encryptData(param);
					result = getDao().doPost(
							"${_wallet_host}/v0.1/${_wallet_orgName}/${_wallet_appname}/payPointOrder", data, null,
							PointPayResultInfo.class);
					return result;
				}
			}, callback);
		}
	}

	/**
	 * 查询使用积分渠道的积分余额信息
	 *
	 * @param paymentChannel
	 * @param callback
	 */
	public void queryPointBalance(final String paymentChannel, final WalletHttpCallback<QueryPointBalanceResult> callback) {
		if (NetworkUtil.checkNetWorkState(mContext)) {
			httpHelper.doHttpCommand(new PaymentStarRequest<QueryPointBalanceResult>() {
				@Override
				public QueryPointBalanceResult execute() throws Exception {
					QueryPointBalanceResult result = null;
					// The key must match the ${_paymentchannel} placeholder in the URL below and
					// must be set before doGet builds it.
					BaseParam.putGlobal("_paymentchannel", paymentChannel);
					result = getDao().doGet("${_wallet_host}/v0.1/${_wallet_orgName}/point/${_paymentchannel}/num",
							null, QueryPointBalanceResult.class);
					return result;
				}
			}, callback);
		}
	}

	/**
	 * 获取当前订单可用的支付渠道
	 *
	 * @param componentId
	 *            组件id（必填）
	 * @param orderId
	 *            订单号（必填）
	 * @param appProductId
	 *            应用和商品id（必填）
	 * @param callback
	 */
	public void getOrderPaymentChannels(final String componentId, final String orderId, final String appProductId,
			final WalletHttpCallback<HashMap> callback) {
		if (NetworkUtil.checkNetWorkState(mContext)) {
			httpHelper.doHttpCommand(new PaymentStarRequest<HashMap>() {
				@Override
				public HashMap execute() throws Exception {
					HashMap result = null;
					// Each value fills the placeholder of the same name in the query string;
					// HashMap.class leaves the response as a plain map for the callback to read.
					BaseParam.putGlobal("_componentId", componentId);   //组件ID
					BaseParam.putGlobal("_orderId", orderId); //订单号
					BaseParam.putGlobal("_appProductServiceId", appProductId);//应用和商品id
					result = getDao().doGet(
							"${_wallet_host}/v0.2/${_wallet_orgName}/wallet/queryPayChannel?" +
									"componetId=${_componentId}&orderId=${_orderId}&appProductServiceId=${_appProductServiceId}", null, HashMap.class);
					return result;
				}
			}, callback);
		}
	}

	/**
	 * Puts the order id under _orderId, the same key getOrderPaymentChannels uses, so the value
	 * from the latest call is the one the GET below uses.
	 */
	public void queryOrderStatus(final String orderId,
			final WalletHttpCallback<QueryOrderStatusResultInfo> callback) {
		if (NetworkUtil.checkNetWorkState(mContext)) {
			httpHelper.doHttpCommand(new PaymentStarRequest<QueryOrderStatusResultInfo>() {
				@Override
				public QueryOrderStatusResultInfo execute() throws Exception {
					QueryOrderStatusResultInfo result = null;
					BaseParam.putGlobal("_orderId", orderId);
					result = getDao().doGet(
							"${_wallet_host}/v0.1/${_wallet_orgName}/wallet/queryOrderStatus/${_orderId}", null,
							QueryOrderStatusResultInfo.class);
					return result;
				}
			}, callback);
		}
	}

	public void queryExchageRate(final String currencyNum, final String from_currency,
			final String target_currency, final WalletHttpCallback<PaymentExchangeResultInfo> callback) {
		if (NetworkUtil.checkNetWorkState(mContext)) {
			httpHelper.doHttpCommand(new PaymentStarRequest<PaymentExchangeResultInfo>() {
				@Override
				public PaymentExchangeResultInfo execute() throws Exception {
					PaymentExchangeResultInfo result = null;
					// For example, currencyNum "10", from "USD" and target "CNY" give
					// .../wallet/priceReal/10?from=USD&target=CNY once the placeholders are
					// filled.
					BaseParam.putGlobal("_price", currencyNum);
					BaseParam.putGlobal("from_currency", from_currency);
					BaseParam.putGlobal("target_currency", target_currency);
					result = getDao().doGet(
							"${_wallet_host}/v0.1/${_wallet_orgName}/wallet/priceReal/${_price}?from=${from_currency}&target=${target_currency}", null,
							PaymentExchangeResultInfo.class);
					return result;
				}
			}, callback);
		}
	}

	public void querySupportCoin(final String componentId, final String appServiceId, final WalletHttpCallback<String> callback) {
		if (NetworkUtil.checkNetWorkState(mContext)) {
			httpHelper.doHttpCommand(new PaymentStarRequest<String>() {
				@Override
				public String execute() throws Exception {
					BaseParam.putGlobal("component_id", componentId);
					BaseParam.putGlobal("app_product_service_id", appServiceId);
					// String.class returns the response body unparsed, so the callback's
					// onHttpSuccess must parse it itself.
					return getDao().doGet("${_wallet_host}/v0.2/${_wallet_orgName}/wallet/c/queryCurrencies?appProductServiceId="
							+ "${app_product_service_id}&componentId=${component_id}", null, String.class);
				}
			}, callback);
		}
	}

	/**
	 * @Title: encryptData
	 * @Description: 加密
	 * @param obj
	 * @return CommonRsaData 返回类型
	 */
	private CommonRsaData encryptData(Object obj) throws Exception {
		// Stays null if obj2json throws, because the exception is caught before the CommonRsaData
		// is created.
		CommonRsaData data = null;
		try {
			String str = FastJsonUtil.obj2json(obj);
			// From here on a CommonRsaData is returned even when its data field is never set.
			data = new CommonRsaData();
			String PayPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+SJMkWLJ/NiKL6NRsIsjvdzyu\navEnbv+WzsHENko5AFGshfAbmjp19AJ/iaW0Jg1xu0XeEigT4UtnkTEuho8lEgRy\nULltedWgUprEGIwIHnAbJ1GJZCe3NtasaaleOPU67UkkQ9fKGXMujiCUTq1dTnd7\ntOosAeWrPpnOnx6gyQIDAQAB\n";
			String md5 = MD5.getMD5(PayPublicKey);
			// only encrypt when the embedded public key has not been tampered with
			if ("e5dc2de2a2cc7a63d32acdcd50957bbe".equals(md5)) {
				// The JSON is turned into bytes with the platform default charset, encrypted, then
				// Base64-encoded so the cipher text can travel as a string.
				byte[] encr = RSAUtils.encryptByPublicKey(str.getBytes(), PayPublicKey);
				String base64Data = Base64Utils.encode(encr);
				data.setData(base64Data);
			}
		} catch (Exception e) {
			// Errors are only printed; the caller gets whatever data holds at this point rather
			// than an exception.
			e.printStackTrace();
		}
		return data;
	}

}
