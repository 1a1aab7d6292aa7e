package com.nd.smartcan.appfactory.delegate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.RouteBean;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.Map;

/** 
 * URI 合法工具类
 *
 */
public final class CustomSchemeURIUtil {
	
	private static final String TAG = "CustomSchemeURIUtil";
	
	/**
	 * 默认正确的URI
	 */
	private static final String DEFAULT_VALID_PATH = "";
    /**
     * Scheme中携带的下一个要打开的页面
     */
    private static final String MAF_NEXT_PATH = "_maf_next_page";
    
    private static final String PATH = "/localpath";

    private static final String UTF_8 = "utf-8";


	/**
	 * 检查当前传入 的Scheme URI是否合法,合法返回下一页面地址（未携带时为空串），不合法返回null
	 * @param activity SplashActivity
	 */
	public static String isValidSchemeUri(Activity activity) {
		// A null activity, or an intent that is not ACTION_VIEW, counts as valid with no next page
		// rather than as a failure.
		if (activity == null) {
			Logger.w(TAG, "isValidSchemeUri param activity is null!");
			return DEFAULT_VALID_PATH;
		}
		Intent intent = activity.getIntent();
		if ((intent == null) || !Intent.ACTION_VIEW.equals(intent.getAction())) {
			return DEFAULT_VALID_PATH;
		}
		Uri uri = intent.getData();
		// Once the action is VIEW, every failed rule returns null, which callers treat as invalid.
		if (uri == null) {
			Logger.w(TAG, "action view,but uri is null!");
			return null;
		}
		String packageName = activity.getPackageName();
		if(android.text.TextUtils.isEmpty(packageName)){
			Logger.w(TAG, "packageName is empty!");
			return null;
		}
		String scheme = uri.getScheme();
		Logger.d(TAG, "scheme:" + scheme);
		// The scheme must equal the package name with its non-alphanumeric characters removed;
		// TextUtils.equals is case-sensitive and treats two nulls as equal.
		if(!TextUtils.equals(scheme , CustomSchemeURIUtil.getScheme(packageName))){
			Logger.w(TAG,"scheme is not match!");
			return null;
		}
		String host = uri.getHost();
		Logger.d(TAG, "host:" + host);
		// The host must be the full package name, dots included.
		if (!TextUtils.equals(host, packageName)) {
			Logger.w(TAG, "host is not package name!");
			return null;
		}
		String path = uri.getPath();
		Logger.d(TAG, "path:" + path);
		// path is valid
		if (!TextUtils.equals(path,CustomSchemeURIUtil.PATH)) {
			Logger.w(TAG, "path is not match!");
			return null;
		}
		String nextPage = uri.getQueryParameter(CustomSchemeURIUtil.MAF_NEXT_PATH);
		Logger.d(TAG, MAF_NEXT_PATH + ":" + nextPage);
		// A missing or whitespace-only parameter is a valid URI without a next page.
		if ((nextPage == null) || TextUtils.isEmpty(nextPage.trim())) {
			return DEFAULT_VALID_PATH;
		}
            // 解码nextPage
        nextPage = Uri.decode(nextPage);
		if (TextUtils.isEmpty(nextPage)) {
			Logger.d(TAG, MAF_NEXT_PATH + " is not encoded");
			return null;
		}
		// nextPage页面合法
        Map<String, RouteBean> routeMap = AppFactory.instance().getRouteMap();
        PageUri routeUri = ProtocolUtils.goPageRoute(nextPage, routeMap);
		// The next page must resolve through the route map to a PageUri whose protocol is exactly
		// "cmp"; anything else is rejected.
		if (routeUri == null || !TextUtils.equals(routeUri.getProtocol(), "cmp")) {
			Logger.w(TAG, MAF_NEXT_PATH + " shoule be cmp,react,plugin!");
			return null;
		}
		// The page must also be registered with the IApfPage, otherwise the URI is invalid.
		if (!AppFactory.instance().getIApfPage().isValidPageUrl(routeUri)) {
            Logger.w(TAG, MAF_NEXT_PATH + " can not be found!");
            return null;
        }
		// The page URL from the resolved route is returned, not the raw parameter.
		nextPage = routeUri.getPageUrl();
		return nextPage;
	}
	
	/**
	 * url追加nextPage信息
	 *
	 * @param url    url
	 * @param nextPage nextPage
	 * @return url
	 */
	public static String addNextPage(String url, String nextPage) {
        // With no URL, nextPage is returned as is, which can be null.
        if (url == null || TextUtils.isEmpty(url.trim())) {
            Logger.w(TAG, "url is empty");
            return nextPage;
        }
        if ((nextPage == null) || TextUtils.isEmpty(nextPage.trim())) {
            Logger.w(TAG, "nextPage is empty");
            return url;
        }
        if (TextUtils.equals(nextPage, DEFAULT_VALID_PATH)) {
            Logger.w(TAG, "nextPage is ");
            return url;
        }
		StringBuilder builder = new StringBuilder(url);
		Map<String, String> queryMap = ProtocolUtils.parseParam(url);
		if ((queryMap != null) && (!queryMap.isEmpty())) {
			builder.append("&");
		} else {
			builder.append("?");
		}
		builder.append(MAF_NEXT_PATH).append("=");
		builder.append(Uri.encode(nextPage, UTF_8));
		return builder.toString();
	}

	/**
	 * 获取url nextpage信息
	 * @param url url
	 * @return nextPage
	 */
	public static String getNextPage(String url) {
		// Returns null when the parameter is absent; otherwise its value is decoded once with
		// Uri.decode.
		String nextPage = null;
		Map<String, String> queryMap = ProtocolUtils.parseParam(url);
		if ((queryMap != null) && (!queryMap.isEmpty()) && queryMap.containsKey(MAF_NEXT_PATH)) {
            String pageString = queryMap.get(MAF_NEXT_PATH);
			 nextPage = Uri.decode(pageString);
		}
		return nextPage;
	}
	
	/**
	 * 获取当前应用支持的协议
	 * @param packageName 包名
	 * @return 应用协议
	 */
	public static String getScheme(String packageName) {
		StringBuilder sb = new StringBuilder();
		// TextUtils.isEmpty also accepts null, so a null package name returns an empty string
		// instead of throwing.
		if(TextUtils.isEmpty(packageName)){
			Logger.w(TAG, "packageName is empty!");
			return  sb.toString(); 
		}
		for (int i = 0; i < packageName.length(); i++) {
			char ch = packageName.charAt(i);
			// Only ASCII digits and letters are kept, with case preserved, so "com.demo.app"
			// becomes "comdemoapp" and non-ASCII letters are dropped.
			if ((ch >='0' && ch<= '9') || (ch>= 'a'&& ch<= 'z') || (ch>= 'A'&& ch<= 'Z')) {
				sb.append(ch);
			}
		}
		return sb.toString();
	}
}
