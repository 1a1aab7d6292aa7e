/*
 * Exposes an asynchronous call to JavaScript under the entry name com.nd.social.square. The call
 * reads page_name, biz_type, scope_id and scope_type from its JSON argument, fills a
 * GetSquareCommand with them and posts it through a PageDelegate. PageInfoCallback wraps the
 * cached or server PageInfo in a QandAPageResultInfo, converts it to a JSON object and hands it to
 * the caller's native context. Errors go to the same context as failure messages. A missing
 * page_name or biz_type fails the call before anything is posted.
 */
package com.nd.android.square.business.jsInjection;

import android.os.Handler;
import android.text.TextUtils;

import com.nd.android.pagesdk.bean.PageInfo;
import com.nd.android.square.R;
import com.nd.android.square.business.command.GetSquareCommand;
import com.nd.android.square.model.bean.QandAPageResultInfo;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.frame.dao.CacheDefine.IDataRetrieveListener;
import com.nd.smartcan.frame.js.IJsModule;
import com.nd.smartcan.frame.js.INativeContext;
import com.nd.smartcan.frame.js.annotation.JsMethod;
import com.nd.smartcan.frame.view.PageDelegate;

import org.json.JSONException;
import org.json.JSONObject;

import utils.LogUtils;

/**
 * 广场页面信息获取
 */
public class GetSquarePageInfo implements IJsModule {
	private static final String TAG = GetSquarePageInfo.class.getSimpleName();
	/**
	 * One command instance per module, overwritten by each call just before it is posted.
	 */
	private GetSquareCommand mGetSquareCmd = new GetSquareCommand();

	public GetSquarePageInfo() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public String getEntryName() {
		return "com.nd.social.square";
	}

	@JsMethod(sync = false)
	public void getSquarePageInfo(final INativeContext context, final JSONObject obj) {

		// A null argument fails at once with the localized parameter-error string.
		if (null == obj) {
			LogUtils.d(TAG, "param is null");
			context.fail(ProtocolUtils.getErrorMessage(false, context.getContext().getResources().getString(R.string.square_param_error)));
			return;
		}

		LogUtils.d(TAG, "param get start: " + obj.toString());

		// 获取页面名称
		String pageId = null;
		try {
			// getString throws when the key is absent, which leaves pageId null, and the empty
			// check below then fails the call.
			pageId = obj.getString("page_name");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(pageId)) {
			context.fail(ProtocolUtils.getErrorMessage(false, context.getContext().getResources().getString(R.string.square_param_error)));
			return;
		}

		// 获取业务领域
		String businessType = null;
		try {
			businessType = obj.getString("biz_type");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(businessType)) {
			context.fail(ProtocolUtils.getErrorMessage(false, context.getContext().getResources().getString(R.string.square_param_error)));
			return;
		}

		// 获取作用域
		String serviceId = null;
		String scopeType = null;

		// Both scope values share one try, so if scope_id is absent, scope_type is not read
		// either. Unlike the two fields above, missing scope values do not stop the request.
		try {
			serviceId = obj.getString("scope_id");
			scopeType = obj.getString("scope_type");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtils.d(TAG, "param get finish: \n" +
				"page_name: " + pageId + "\n" +
				"biz_type: " + businessType + "\n" +
				"scope_id: " + serviceId + "\n" +
				"scopeType: " + scopeType);
		
		mGetSquareCmd.setPageName(pageId);
		mGetSquareCmd.setBizType(businessType);
		mGetSquareCmd.setScopeType(scopeType);
		mGetSquareCmd.setScopeId(serviceId);

		PageDelegate delegate = new PageDelegate(this); // 初始化页面代理
		// The callback keeps the native context so it can answer success or fail later.
		delegate.postCommand(mGetSquareCmd, new PageInfoCallback(context), null, false);
	}

	private static final class PageInfoCallback implements IDataRetrieveListener {

		private INativeContext nativeContext;

		public PageInfoCallback(INativeContext context) {

			this.nativeContext = context;
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		@Override
		public Handler getCallBackLooperHandler() {
			return null;
		}

		@Override
		public void onCacheDataRetrieve(Object object, boolean expire) {
			handleCacheResult((PageInfo) object, expire);
		}

		@Override
		public void onServerDataRetrieve(Object object) {
			handleServerResult((PageInfo) object);
		}

		@Override
		public void onException(Exception e) {
			String msg = null;
			// With no exception object, the localized unknown-error text comes from the context,
			// or from the activity when the context is absent.
			if (e == null) {
				if (nativeContext.getContext() != null) {
					msg = nativeContext.getContext().getResources()
							.getString(R.string.square_unknown_err);
				} else if (nativeContext.getActivity() != null) {
					msg = nativeContext.getActivity().getContext().getResources()
							.getString(R.string.square_unknown_err);
				}
			} else {
				msg = e.getMessage();
			}

			nativeContext.fail(ProtocolUtils.getErrorMessage(false, msg));
			LogUtils.e(TAG, "mInativeContext: " + nativeContext);
			LogUtils.d(TAG, " onException " + msg);
		}

		@Override
		public void done() {
			LogUtils.d(TAG, "done");
			// Drops the reference to the native context once retrieval has finished.
			nativeContext = null;
		}

		// 处理缓存的返回内容，过期则不返回
		public void handleCacheResult(PageInfo pageInfoModel, boolean expire) {
			LogUtils.d(TAG, "onCacheData result expire" + expire);
			// Expired cache data is dropped here, so only fresh cache entries reach sendResult.
			if (!expire) {
				sendResult(pageInfoModel, true);
			}
		}

		public void handleServerResult(PageInfo result) {
			LogUtils.d(TAG, "onServerDataRetrieve result " + result);
			sendResult(result, false);
		}

		/**
		 * Serializes the wrapper with the shared Json2Std mapper and parses the text back into an
		 * org.json object, because success takes a JSONObject. Any serialization or parse error is
		 * sent through fail instead.
		 */
		private void sendResult(PageInfo result, boolean isCache) {
			try {

				QandAPageResultInfo qandAPageResultInfo = new QandAPageResultInfo();
				qandAPageResultInfo.setPageInfo(result);
				String content = Json2Std.getObectMapper().writeValueAsString(qandAPageResultInfo);
				JSONObject obj = new JSONObject(content);
				nativeContext.success(obj);
			} catch (Exception e) {
				e.printStackTrace();
				nativeContext.fail(ProtocolUtils.getErrorMessage(false, e.getMessage()));
			}
			LogUtils.e(TAG, "mInativeContext: " + nativeContext);
		}
	}

}
