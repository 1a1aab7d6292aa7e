/*
 * Keeps the upload and download base URLs that GlobalHttpConfig holds under two keys up to date as
 * the network changes. initialize() runs one connected-case refresh and then registers a listener
 * that repeats it on every change; onDestroy() unregisters it so initialize() can register again.
 * Each refresh first fills unset keys from the fallback hosts recorded by setContentBaseUrl and
 * setDownloadBaseUrl. It then fetches a Host through GetDownHostDao on the network executor, keeps
 * its host lists in mDataHosts for getDownloadHost, and rebinds both keys, going back to the
 * fallback hosts on failure. Hosts pass through toPreHost before they are bound.
 */
package com.nd.smartcan.content.base;

import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.content.base.bean.DataHosts;
import com.nd.smartcan.content.base.bean.DownloadHost;
import com.nd.smartcan.content.base.bean.Host;
import com.nd.smartcan.content.base.dao.GetDownHostDao;
import com.nd.smartcan.content.base.event.IUploadCsLog;
import com.nd.smartcan.core.restful.LogHandler;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.smartcan.frame.util.NetWorkMonitor;

import java.util.List;

/**
 * Content Service基础组件管理类
 */
public final class CsBaseManager {
	private static final String TAG=CsBaseManager.class.getSimpleName();
	
	/**
	 * Version segment that toPreHost and toPreSSLHost append, so a normalized host ends in
	 * "/v0.1/".
	 */
	public static final String CS_HOST_VERSION = "v0.1";
	
	/** 网盘下载地址Key */
	public static final String DOWNLOAD_BASEURL_KEY = "ContentDownBaseUrl";
	/**
	 * Placeholder built from the key, giving "${ContentDownBaseUrl}"; the upload placeholder below
	 * follows the same pattern.
	 */
	public static final String DOWNLOAD_BASEURL_REPLACE = "${" + DOWNLOAD_BASEURL_KEY + "}";
	/**网盘上传地址的Key*/
	public static final String CONTENT_BASEURL_KEY = "ContentBaseUrl";
	public static final String CONTENT_BASEURL_REPLACE = "${" + CONTENT_BASEURL_KEY + "}";
	
	/**管理某一个资源的所有host的地址*/
	private static DataHosts mDataHosts;

	/** 这个地址作为备用地址 */
	private static String FIRST_CONTENT_HOST = "";
	/** 这个地址作为备用地址 */
	private static String FIRST_DOWNLOAD_HOST = "";
	
	/***
	 * 初始化
	 * 1.注册网络变化监听
	 * 2.获取host地址
	 */
	public static void initialize(IUploadCsLog iUploadCsLog){
		// A non-null listener means initialization already ran, so repeated calls do nothing until
		// onDestroy clears it.
		if(listener==null){	
			//先按已连接处理一次，再注册网络监听
			dealNetChange(true);
			
			listener = new NetWorkMonitor.INetWorkStatusChangeListener() {
				{
					if (Boolean.FALSE) {
						System.out.println(Hack.class);
					}
				}
				
				@Override
				public void onNetWorkChange(boolean isConnected) {
					// Exceptions are caught here so a failed refresh does not escape into the
					// monitor's callback.
					try{
						LogHandler.w(TAG, "\u89e6\u53d1\u7f51\u7edc\u53d8\u5316 \u5f53\u524d\u7f51\u7edc\u662f"+isConnected);
						dealNetChange(isConnected);
					}catch (Exception e) {
						Logger.w(TAG, "\u7f51\u7edc\u53d8\u5316\u5904\u7406\u5f02\u5e38 "+e.getMessage());
					}
				}
			};
			NetWorkMonitor.instance().registerNetWorkStatusChangeInform(listener);
		}
	}
	
	/**
	 * 网络变化的处理
	 */
	private static void dealNetChange(boolean isConnected) {
		// When isConnected is false nothing is done, and the bound URLs keep their last values.
		LogHandler.i(TAG, "\u7f51\u7edc\u72b6\u6001\uff1a"+isConnected);
		//未设置过的地址先用备用地址填充，再异步获取host
		if(isConnected) {

			// 如果没有设置过 ContentDownBaseUrl，那么以 FIRST_DOWNLOAD_HOST 为准
			if (GlobalHttpConfig.getArgument(DOWNLOAD_BASEURL_KEY) == null) {
				LogHandler.i(TAG, " \u4e0b\u8f7d\u539f\u59cb\u5730\u5740\u8bbe\u7f6e\u4e3a: " + FIRST_DOWNLOAD_HOST);
				GlobalHttpConfig.bindArgument(DOWNLOAD_BASEURL_KEY,
					FIRST_DOWNLOAD_HOST);
			}

			// The upload key must be bound before the fetch below, because GetDownHostDao builds
			// its request URL by appending "hosts" to this key's value.
			if(GlobalHttpConfig.getArgument(CONTENT_BASEURL_KEY)==null) {
				LogHandler.i(TAG, "\u4e0a\u4f20\u539f\u59cb\u5730\u5740\u8bbe\u7f6e\u4e3a\uff1a" + FIRST_CONTENT_HOST);
				GlobalHttpConfig.bindArgument(CONTENT_BASEURL_KEY, FIRST_CONTENT_HOST);
			}
			// The request runs on the network executor, so the caller is not blocked and the bound
			// URLs may change after this method returns.
			ExecutorsHelper.instance().getNetworkExecutor().execute(new Runnable() {
				{
					if (Boolean.FALSE) {
						System.out.println(Hack.class);
					}
				}

				@Override
				public void run() {
					try {
						GetDownHostDao getDownHostDao = new GetDownHostDao();
						Host host = getDownHostDao.getHost();
						if(host!=null && host.getData()!=null) {
							String apiHost = null;
							if(host.getData().getHosts()!=null){
								//如果HOST列表有值，先设置下载地址
								mDataHosts = host.getData().getHosts();
								DownloadHost downloadHost = mDataHosts.getDownload();
								if(downloadHost!=null && downloadHost.getPrivate()!=null && !downloadHost.getPrivate().isEmpty()){
									String downHost=downloadHost.getPrivate().get(0);
									if(!TextUtils.isEmpty(downHost)){
										Logger.i(TAG,"\u7f51\u7edc\u5207\u6362\uff0c\u7ed1\u5b9a\u4e0b\u8f7d\u5730\u5740\uff1a"+ toPreHost(downHost));
										GlobalHttpConfig.bindArgument(DOWNLOAD_BASEURL_KEY, 
												toPreHost(downHost));
									}
								}
								//取上传地址列表中的最后一个地址
								List<String> apis = mDataHosts.getApi();
								if(apis!=null && !apis.isEmpty()){
									// The loop leaves apiHost set to the last entry, so ["a","b"]
									// gives "b"; an empty last entry falls through to the proxy
									// and default checks.
									for(String api : apis){
										apiHost = api;
									}
								}
							}

							// Upload host precedence is the last api host, then the proxy upload,
							// then the default upload; if all are empty the upload key keeps its
							// current value.
							if(TextUtils.isEmpty(apiHost) && host.getData().getProxy()!=null) {
								apiHost = host.getData().getProxy().getUpload();
							}

							if(TextUtils.isEmpty(apiHost) && host.getData().getDefault()!=null) {
								apiHost = host.getData().getDefault().getUpload();
							}

							//设置上传地址
							if (!TextUtils.isEmpty(apiHost)) {
								Logger.i(TAG, "\u7f51\u7edc\u5207\u6362\uff0c\u7ed1\u5b9a\u4e0a\u4f20\u5730\u5740\uff1a" + CsBaseManager.toPreHost(apiHost));
								GlobalHttpConfig.bindArgument(CONTENT_BASEURL_KEY, toPreHost(apiHost));
							}
						}else {
							// A null Host or missing data resets both keys to the recorded
							// fallback hosts.
							LogHandler.e(TAG, "HOST\u83b7\u53d6\u5f02\u5e38\uff0c\u7ed1\u5b9a\u539f\u59cb\u4e0b\u8f7d\u5730\u5740\uff1a"+ FIRST_DOWNLOAD_HOST);
							GlobalHttpConfig.bindArgument(DOWNLOAD_BASEURL_KEY, FIRST_DOWNLOAD_HOST);
							LogHandler.e(TAG, "HOST\u83b7\u53d6\u5f02\u5e38\uff0c\u7ed1\u5b9a\u539f\u59cb\u4e0a\u4f20\u5730\u5740\uff1a" + FIRST_CONTENT_HOST);
							GlobalHttpConfig.bindArgument(CONTENT_BASEURL_KEY, FIRST_CONTENT_HOST);
						}
					} catch (Exception e) {
						// Any exception during the fetch or binding also resets both keys to the
						// fallback hosts.
						LogHandler.e(TAG, "initialize() \u6ce8\u518c\u7f51\u7edc\u76d1\u542c\u53d8\u5316 exception"+e.toString());
						LogHandler.e(TAG, "initialize() \u6ce8\u518c\u7f51\u7edc\u76d1\u542c\u53d8\u5316\u5f02\u5e38\uff0c\u7ed1\u5b9a\u539f\u59cb\u4e0b\u8f7d\u5730\u5740\uff1a"+ FIRST_DOWNLOAD_HOST);
						GlobalHttpConfig.bindArgument(DOWNLOAD_BASEURL_KEY, FIRST_DOWNLOAD_HOST);
						LogHandler.e(TAG, "initialize() \u6ce8\u518c\u7f51\u7edc\u76d1\u542c\u53d8\u5316\u5f02\u5e38\uff0c\u7ed1\u5b9a\u539f\u59cb\u4e0a\u4f20\u5730\u5740\uff1a" + FIRST_CONTENT_HOST);
						GlobalHttpConfig.bindArgument(CONTENT_BASEURL_KEY, FIRST_CONTENT_HOST);
					}
				}
			});
		}
	}

	/**
	 * 这里定义网络变化监听
	 */
	private static NetWorkMonitor.INetWorkStatusChangeListener listener = null;
	
	/**
	 * 从data/hosts/download/private或者data/hosts/download/public下面获取下载地址列表
	 * @param isPrivate true,获取private中的的下载地址；false,获取public中的下载地址
	 */
	public static List<String> getDownloadHost(boolean isPrivate){
		// Returns the list held by the last fetched hosts, or null until a fetch with a hosts
		// section has finished.
		if(mDataHosts!=null && mDataHosts.getDownload()!=null){
			if(isPrivate){
				return mDataHosts.getDownload().getPrivate();
			} else {
				return mDataHosts.getDownload().getPublic();
			}
		}
		return null;
	}
	
	private CsBaseManager(){
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	/**
	 * 设置地址，自动加头部的http
	 */
	public static boolean setContentBaseUrl(String url){
		// Binds the upload key at once and records the value as the fallback; it returns false for
		// null or blank input or when binding throws, and for example "  h " is trimmed to "h"
		// before being normalized.
		boolean success = false;
		if(url!=null){
			url = url.trim();
			if(!TextUtils.isEmpty(url)){
				try{
					//设置地址可以加头部的http://
					GlobalHttpConfig.bindArgument(CONTENT_BASEURL_KEY, toPreHost(url));
					// This fallback is what dealNetChange binds when the key is unset or a host
					// fetch fails.
					FIRST_CONTENT_HOST = toPreHost(url);
					Logger.i(TAG, "\u7ed1\u5b9a\u539f\u59cb\u4e0a\u4f20\u5730\u5740 "+ toPreHost(url));
					success = true;
				}catch (Exception e) {
					Logger.e(TAG, "setContentBaseUrl error "+e.getMessage());
				}
			}
		}
		return success;
	}
	
	/**
	 * 设置地址，自动加头部的http
	 */
	public static boolean setDownloadBaseUrl(String url){
		// Same flow as setContentBaseUrl, but for the download key and its fallback.
		boolean success = false;
		if(url!=null){
			url = url.trim();
			if(!TextUtils.isEmpty(url)){
				try {
					//设置地址可以加头部的http://
					GlobalHttpConfig.bindArgument(DOWNLOAD_BASEURL_KEY, toPreHost(url));
					FIRST_DOWNLOAD_HOST = toPreHost(url);
					Logger.i(TAG, "\u7ed1\u5b9a\u539f\u59cb\u4e0b\u8f7d\u5730\u5740\uff1a"+ toPreHost(url));
					success = true;
				} catch (Exception e) {
					Logger.e(TAG, "setDownloadBaseUrl error\uff1a"+e.getMessage());
				}
			}
		}
		return success;
	}
	
	/**
	 * 自动添加http和版本号
	 */
	public static String toPreHost(String host){
		//向头部添加http，添加版本头部
		String result = host;
		if(!TextUtils.isEmpty(result)){
			//已带http或https头部的地址不再添加，避免变成http://https://
			if(!result.startsWith("http")) {
				result = "http://" + result;
			}
			
			if(!result.endsWith("/"+CS_HOST_VERSION+"/")){
				result = result+"/"+CS_HOST_VERSION+"/";
			}
		}
		return result;
	}
	
	public static String toPreSSLHost(String host){
		//向头部添加https，添加版本头部
		String result = host;
		if(!TextUtils.isEmpty(result)){
			//已带https头部的地址不再添加
			if(!result.startsWith("https")) {
				result = "https://" + (result.startsWith("http://") ? result.substring("http://".length()) : result);
			}
			
			if(!result.endsWith("/"+CS_HOST_VERSION+"/")){
				result = result+"/"+CS_HOST_VERSION+"/";
			}
		}
		return result;
	}
	
	/**
	 * Only the listener is removed; mDataHosts and the bound URLs keep their values.
	 */
	public static void onDestroy(){
		if(listener!=null){
			NetWorkMonitor.instance().unRegisterNetWorkStatusChangeInform(listener);
			listener = null;
		}
	}
}
