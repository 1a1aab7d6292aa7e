/*
 * Answers a JSON query, through the key-value data provider interface, with the payment channels
 * available for an order. getString parses the key, starts an asynchronous channel request and
 * returns null straight away. The answer arrives later through notifyChange under the same key.
 * notifyChannels picks which channel list to send, and the get*Channels helpers turn each channel
 * entry into a small JSON object. Writes through upDate are ignored, and the numeric getters
 * return null.
 */
package com.nd.sdp.android.ndpayment.provider;

import android.content.Context;

import com.nd.sdp.android.ndpayment.http.PaymentServer;
import com.nd.sdp.android.ndpayment.http.WalletHttpCallback;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentChannelProvider extends KvDataProviderBase {

	private Context mContext = null;
	/**
	 * Lock held around notifyChannels and notifyChange, so results from callbacks are delivered
	 * one at a time.
	 */
	private Object object = new Object();
	private static final String PROVIDER_NAME = "com.nd.sdp.component.payment:support_payment_channel";

	/**
	 * 
	 * @param context	上下文
	 */
	public PaymentChannelProvider(Context context) {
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
	
	
	/**
	 * 数据提供者
	 */
	@Override
	public String getString(final String paramKey) {
		if (paramKey != null) {
			try {
				PaymentServer server = new PaymentServer(mContext);
				// paramKey must be JSON; a parse error is printed and nothing is notified.
				// optString turns absent fields into "", never null.
				JSONObject obj = new JSONObject(paramKey);
				String souceComponentId = obj.optString("source_component_id");
				final String payment_channel  = obj.optString("payment_channel");
				String appProductServiceId = obj.optString("app_product_service_id");
				final String currency_type = obj.optString("pay_type");
				server.getOrderPaymentChannels(souceComponentId, "", appProductServiceId, new WalletHttpCallback<HashMap>() {
							{
								if (Boolean.FALSE) {
									System.out.println(Hack.class);
								}
							}

							@Override
							public void onHttpSuccess(HashMap result) {
								synchronized (object) {
									// The response's payment_channel entry maps each currency type
									// to its list of channel maps.
									HashMap<String,List<HashMap<String,String>>> channels =(HashMap<String, List<HashMap<String, String>>>) result.get("payment_channel");
									notifyChannels(paramKey,payment_channel,currency_type,channels);
								}
							}

							@Override
							public void onHttpFail(Exception exception) {
								exception.printStackTrace();
								synchronized (object) {
									// On failure, an empty data array is still sent, so listeners
									// for this key always get an answer.
									notifyChannels(paramKey,payment_channel,currency_type,null);
								}
							}
				}.initDialog(server.getDialog()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		return null;
	}
	
	/**
	 * 为上层模块提供数据
	 * @param paramKey
	 * @param payment_channel	默认支付通道
	 * @param channelList		所有的通道
	 */
	private void notifyChannels(String paramKey,String payment_channel,String currency_type, HashMap<String, List<HashMap<String, String>>> channelList) {
		// Builds {"data":[...]}. An empty payment_channel falls back to pay_type, and an empty
		// pay_type is derived from the channel, with WeChat and Alipay mapped to CHANNEL_CASH.
		// Example: channel CHANNEL_WECHAT with pay_type "" gives type CHANNEL_CASH, so only the
		// CHANNEL_WECHAT entry of the CHANNEL_CASH list is sent. Channel "" with pay_type
		// CHANNEL_EMONEY makes both equal, so the whole CHANNEL_EMONEY list is sent. If both are
		// empty, or the channel map is null or empty, the result is an empty array.
		JSONObject obj = new JSONObject();
		try {
			if(payment_channel==null||"".equals(payment_channel)){
				payment_channel = currency_type;
			}
			if(payment_channel!=null&&!"".equals(payment_channel)&& channelList != null
						&& channelList.size() > 0){
				if(currency_type==null||"".equals(currency_type)){
					if (payment_channel.equals("CHANNEL_WECHAT")||payment_channel.equals("CHANNEL_ALIPAY")) {
						currency_type = "CHANNEL_CASH";
					}else{
						currency_type = payment_channel;
					}
				}
				// A type absent from the map yields null, which both helpers turn into an empty
				// array.
				List<HashMap<String, String>> list = channelList.get(currency_type);
				JSONArray arr;
				// When the type and the channel match, every channel of that type is offered;
				// otherwise only the named channel is offered.
				if(currency_type.equals(payment_channel)){
					arr = getSupportChannels(list);
				}else{
					arr = getSingleChannels(list,payment_channel);
				}
				obj.put("data", arr);
			}else{
				obj.put("data", new JSONArray());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		synchronized (object) {
			notifyChange(paramKey, obj.toString());
		}
	}
	
	/**
	 * 获取单一支付通道
	 * @param list
	 * @param payment_channel
	 * @return
	 */
	private JSONArray getSingleChannels(List<HashMap<String, String>> list,String payment_channel){
		// Keeps only entries whose channel_name equals payment_channel. Duplicates in the list
		// stay duplicated in the output.
		JSONArray arr = new JSONArray();
		if(list!=null&&list.size()!=0){
			for(Object item:list){
				HashMap<String, String> map = (HashMap<String, String>) item;
				String channel = map.get("channel_name");
				if(payment_channel.equals(channel)){
					JSONObject itemObj = getSupportChannel(map, payment_channel);
					if(itemObj!=null){
						arr.put(itemObj);
					}
				}
			}
		}
		return arr;
	}
	
	/**
	 * 获取当前货币方式支持的支付通道
	 * @param list
	 * @return
	 */
	private JSONArray getSupportChannels(List<HashMap<String, String>> list){
		JSONArray arr = new JSONArray();
		
		if(list!=null&&list.size()!=0){
			for(Object item:list){
				HashMap<String, String> map = (HashMap<String, String>) item;
				String channel_name = map.get("channel_name");
				JSONObject itemObj = getSupportChannel(map, channel_name);
				if(itemObj!=null){
					arr.put(itemObj);
				}
			}
		}
		return arr;
	}
	
	/**
	 * 获取单独一个支付通道数据
	 * @param payment_channel
	 * @param map
	 * @return
	 */
	private JSONObject getSupportChannel(HashMap<String, String> map,String payment_channel){
		// A null map gives null, which the callers skip. The map's desc becomes channel_name in
		// the output. Values missing from the map are left out, because JSONObject.put with null
		// removes the key.
		JSONObject itemObj = null;
		if(map==null){
			return null;
		}else{
			itemObj = new JSONObject();
		}
		try {
			itemObj.put("payment_channel", payment_channel);
			itemObj.put("channel_name", map.get("desc"));
			itemObj.put("channel_pic_enable", map.get("channel_pic_enable"));
			itemObj.put("channel_pic_disable", map.get("channel_pic_disable"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return itemObj;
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

	/**
	 * 支付通道图标
	 */
	private Map<String, String> picMap = new HashMap<String, String>() {
		{
			// Maps each channel id to the name of its enabled-state icon.
			put("CHANNEL_EMONEY", "general_pay_mall_ndintegral");// 点币
			put("CHANNEL_ALIPAY", "general_pay_mall_alipay");// 支付宝
			put("CHANNEL_WECHAT", "general_pay_mall_wechat");// 微信
			put("CHANNEL_FZF", "general_pay_mall_fuzhifu");// 福智付
			put("CHANNEL_EMONEY_RMB", "payment_general_pay_mall_rmb");// 账户余额
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}
	};

	private Map<String, String> disablePicMap = new HashMap<String, String>() {
		{
			// Disabled-state icon names. Only the two balance channels have one; the other
			// channels map to "".
			put("CHANNEL_EMONEY", "general_pay_mall_ndintegral_not");// 点币
			put("CHANNEL_EMONEY_RMB", "payment_general_pay_mall_rmb_not");// 账户余额
			put("CHANNEL_ALIPAY", "");// 支付宝
			put("CHANNEL_WECHAT", "");// 微信
			put("CHANNEL_FZF", "");// 福智付
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}
	};

	
}
