/*
 * Fetches the content service host description for CsBaseManager and checks whether a given host
 * responds. getHost chooses by connection type: on Wi-Fi it always requests "hosts" under the
 * bound upload base URL, and on other networks it reuses a JSON copy cached in shared preferences
 * under a per-day key, requesting and caching only when that copy is absent. getHostByHttp and
 * isHttpOk both use get(), which sends a plain GET through the client created in the constructor.
 * Request and parse failures are reported as a null Host or a false result.
 */
package com.nd.smartcan.content.base.dao;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.nd.android.smartcan.network.NetworkClient;
import com.nd.android.smartcan.network.NetworkClientOkImpl;
import com.nd.android.smartcan.network.NetworkRequest;
import com.nd.android.smartcan.network.exception.PerformException;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.helper.DateUtil;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.commons.util.system.SharedPreferencesUtil;
import com.nd.smartcan.content.base.CsBaseManager;
import com.nd.smartcan.content.base.bean.Host;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.IOException;
import java.util.Date;

import org.apache.http.HttpResponse;

public class GetDownHostDao {

	private NetworkClient networkClient = null;

	public GetDownHostDao() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
		networkClient = new NetworkClientOkImpl();
	}

	private static final String TAG = GetDownHostDao.class.getSimpleName();

	protected String getResourceUri() {
		String url = GlobalHttpConfig.getArgument(CsBaseManager.CONTENT_BASEURL_KEY) + "hosts";
		return url;

	}

	/**
	 * Shorthand that always normalizes the host before checking it.
	 */
	public boolean isHttpOk(String host) {
		return isHttpOk(host, true);
	}

	/***
	 * 看当前或者默认的是否可用
	 * 
	 * @param isAutoAddHttpPre 是否自动补全http头部和结尾的/
	 */
	public boolean isHttpOk(String host, boolean isAutoAddHttpPre) {
		boolean success = false;
		if (!TextUtils.isEmpty(host)) {
			if (isAutoAddHttpPre) {
				String result = host;
				if (!result.toLowerCase().startsWith("http://") && !result.toLowerCase().startsWith("https://")) {
					result = "http://" + result;
				}
				if (!result.endsWith("/")) {
					result = result + "/";
				}
				host = result;
			}
			Logger.i(GetDownHostDao.class.getSimpleName(), "\u9a8c\u8bc1\u5f53\u524d\u57df\u540d\u662f\u5426\u53ef\u7528---------------" + host);
			try {
				// Success means only that get() returned without throwing; the body is logged but
				// not inspected.
				String value = get(host);
				success = true;
				Logger.i(GetDownHostDao.class.getSimpleName(), "\u9a8c\u8bc1\u7ed3\u679c---------------" + value);
			} catch (Exception e) {
				Logger.w(GetDownHostDao.class.getSimpleName(), "\u9a8c\u8bc1\u5931\u8d25" + e.getMessage());
			}
		}
		return success;
	}

	/**
	 * 在wifi情况下直接请求host；在非wifi情况下优先使用当天缓存的host，没有缓存时请求并缓存
	 * 
	 * @return Host
	 */
	public final Host getHost() {
		Logger.i(TAG, "get host ==============");
		Host host = null;
		if (isWifi(AppContextUtils.getContext())) {
			host = this.getHostByHttp();
		} else {
			SharedPreferencesUtil mSpUtil = new SharedPreferencesUtil(AppContextUtils.getContext());
			// The key contains the current date, so a cached host is reused only on the day it was
			// stored.
			String mKey = "4G_HOST_CACHE_" + DateUtil.getDateFormatString(new Date(), "yyyy-MM-dd");
			String mHostStr = mSpUtil.getString(mKey);
			// If the cached JSON fails to parse, host stays null and no request is made on this
			// call.
			if (mHostStr != null && !mHostStr.equals("")) {
				try {
					host = ClientResourceUtils.stringToObj(mHostStr, Host.class);
				} catch (ResourceException e) {
					e.printStackTrace();
				}
			} else {
				host = this.getHostByHttp();
				// Only non-null results are cached, so a failed fetch is retried on the next call.
				if (host != null) {
					try {
						mSpUtil.putString(mKey, ClientResourceUtils.turnObjectToJsonParams(host));
					} catch (ResourceException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return host;
	}

	/**
	 * 通过网络请求获取host，请求或解析失败时返回null
	 * 
	 * @return Host
	 */
	private final Host getHostByHttp() {
		Host host = null;
		String json = null;
		String url = getResourceUri();
		try {
			json = this.get(url);
			Logger.i(TAG, "get host, str=" + json);// 跟踪日志,请保留
		} catch (PerformException e) {
			// On a request failure json stays null, parsing is skipped, and null is returned.
			json = null;
			Logger.e(TAG, "getHost\u51fa\u73b0\u5f02\u5e38,url:" + url + ",message:" + e.getMessage());

		}

		if (!TextUtils.isEmpty(json)) {
			try {
				host = Json2Std.getObectMapper().readValue(json, Host.class);
			} catch (IOException e) {
				if (e != null)
					Log.e(TAG, Log.getStackTraceString(e));
			}
		}
		return host;
	}

	private boolean isWifi(Context mContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network this returns false, and getHost takes the cache path.
		return (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI);
	}

	private String get(String url) throws PerformException {
		NetworkRequest rest = new NetworkRequest();
		rest.resetUrl(url);
		// GET
		rest.method(0);

		// A PerformException from the client propagates to callers, which treat it as failure.
		HttpResponse mRes = networkClient.performRequest(rest);

		String stringJson = ClientResourceUtils.readFromInputStream(mRes);
		return stringJson;
	}
}
