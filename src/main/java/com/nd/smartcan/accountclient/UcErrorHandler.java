/*
 * Decides, for a failed REST request, whether it should be retried (return 1) or not (return 0),
 * based on the UC error code in the response. Before a user is logged in, only the
 * guest-access-denied code is acted on, and only in guest mode, by notifying the guest listener.
 * After login, an expired token triggers a token refresh and a bad timestamp triggers a server
 * time update. An invalid token is reported to UCManager. An unavailable token is retried until a
 * counter kept on UCManager passes 50.
 */
package com.nd.smartcan.accountclient;

import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.Code;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.security.ErrorHandler;
import com.nd.smartcan.core.security.IRequestDelegate;

/**
 * 处理UC认证相关的错误码
 * 
 */
class UcErrorHandler implements ErrorHandler
{
	
	final UCManager manager;
	
	/**
	 * @param ucManager UCManager实例
	 */
    UcErrorHandler(UCManager ucManager)
    {
        this.manager = ucManager;
        // 仅引用Hack类，不会执行
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    
    /**
     * 覆盖ErrorHandler.handle方法
     */
    @Override
    public int handle(IRequestDelegate requestDelegate, ResourceException exception) 
	{
    	// Starts at 0, meaning do not retry. It becomes 1 only after a recovery step succeeds, or
    	// while an unavailable token is still under the retry limit.
    	int ret = 0;
    	ExtraErrorInfo errorInfo;

    	//检查是否可进行重试
    	errorInfo = exception.getExtraErrorInfo();
    	// With no error code there is nothing to match, so the request is not retried.
    	if (errorInfo == null || TextUtils.isEmpty(errorInfo.getCode()))
    		return ret;
    	
    	//在未登陆情况下，如需进行特定错误处理则直接处理
    	if (manager.currentUser == null) {
    		if (manager.guestMode == false)
    			return ret;
    		if (!errorInfo.getCode().equals(Code.GUEST_ACCESS_DENIED.getCode()))
    			return ret;
    		
    		// Even when the listener runs, the result stays 0. Its exceptions are caught and
    		// logged so they never reach the request, and the time it took is logged.
    		if (manager.guestListener != null) {
    			long startTime;
    			
        		Logger.d("UCManager", "onGuestAccessDenied start");
        		startTime = System.currentTimeMillis();
                try {
                	manager.guestListener.onGuestAccessDenied();
    			} catch (Exception e) {
                     Logger.e("UCManager", "onGuestAccessDenied error" + e.getMessage());
    			}
                Logger.d("UCManager", "onGuestAccessDenied end, time=" + (System.currentTimeMillis() - startTime) + "ms");
    		}
    		
    		return ret;
    	}
    	
    	// Once a user is logged in, guest mode is not consulted. The code is matched against four
    	// token codes, and any other code returns 0.
    	if (errorInfo.getCode().equals(Code.AUTH_TOKEN_EXPIRED.getCode())) {
		
    		String uri;
    		uri = requestDelegate.getURI();
    		if (uri.contains("/actions/refresh?persist=1") == false) 
    		{
                //访问refresh接口产生的Token Expired直接让用户重新登录，否则可能导致refresh接口无限循环
                try 
                {
                    // If refreshToken throws, ret stays 0 and the failure is only logged, so the
                    // request is not retried.
                    manager.refreshToken();
                    ret = 1;
                }
                catch (AccountException ex)
                {
                    Logger.w("UCManager", "ErrorHandler.handle:" + ex.getErrorMessage());
                }
            }
    		else
    		{
                manager.onInvalidToken();
    		}
    	}
        else if (errorInfo.getCode().equals(Code.AUTH_INVALID_TIMESTAMP.getCode()))
        {
            try
            {
                // The request is retried only if the server time update succeeds.
                manager.updateServerTime();
                ret = 1;
            }
            catch (AccountException ex)
            {
                Logger.w("UCManager", "ErrorHandler.handle:" + ex.getErrorMessage());
            }
        }
		else if (errorInfo.getCode().equals(Code.AUTH_INVALID_TOKEN.getCode()))
		{
            manager.onInvalidToken();
        }
		else if (errorInfo.getCode().equals(Code.AUTH_UNAVAILABLE_TOKEN.getCode()))
		{
			// The check comes before the increment, so counts 0 through 50 each allow a retry: 51
			// retries in a row. The next one sees 51, resets the count to 0 and reports the token
			// invalid. This method resets the count only in that branch.
			if (manager.unavailableTokenCount <= 50)
			{
				manager.unavailableTokenCount++;
				Logger.w("UCManager", "AUTH_UNAVAILABLE_TOKEN次数：" + manager.unavailableTokenCount);
				ret = 1;
			}
			else
			{
				Logger.w("UCManager", "AUTH_UNAVAILABLE_TOKEN次数：" + manager.unavailableTokenCount + "，超过50,通知Token失效");
				manager.unavailableTokenCount = 0;
				manager.onInvalidToken();
			}
		}
        return ret;
    }
}
