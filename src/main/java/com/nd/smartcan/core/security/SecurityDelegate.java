/*
 * A process-wide singleton holding the MAC calculator, the before-send handler and the error
 * handler list, which every ClientResource reads on each send. The two single handlers are plain
 * fields replaced by their setters. The error handler list is guarded by the instance lock.
 */
package com.nd.smartcan.core.security;

import java.util.ArrayList;
import java.util.List;

/**
 * 贯穿所有请求的安全设置：MAC 计算、发送前处理器与错误处理器。
 */
public final class SecurityDelegate {

    private static final SecurityDelegate INSTANCE = new SecurityDelegate();

    private ICalculateMACContent mCalculateMACContent;
    private IFinalBeforeSendHandler mFinalBeforeSendHandler;
    private final List<ErrorHandler> mErrorHandlers = new ArrayList<ErrorHandler>();

    private SecurityDelegate() {
    }

    public static SecurityDelegate getInstance() {
        return INSTANCE;
    }

    public ICalculateMACContent getCalculateMACContent() {
        return mCalculateMACContent;
    }

    public void setCalculateMACContent(ICalculateMACContent calculateMACContent) {
        mCalculateMACContent = calculateMACContent;
    }

    /**
     * @param method 请求方法：0 GET、1 POST、2 PUT、3 DELETE、7 PATCH
     * @param host   请求的主机
     * @param uri    请求路径与参数
     * @return MAC 认证内容 JSON，没有设置计算者或没有登录用户时为 null
     */
    public String calculateMACContent(final int method, final String host, final String uri, boolean isAppend) {
        // Without a calculator the result is null, the same as the no-user case of
        // ICalculateMACContent.
        if (mCalculateMACContent == null) {
            return null;
        }
        // The given values are wrapped in a fixed anonymous delegate, so a MAC can be computed for
        // a request that has no ClientResource.
        return mCalculateMACContent.getMACContent(new IRequestDelegate() {
            @Override
            public String getURI() {
                return uri;
            }

            @Override
            public String getHost() {
                return host;
            }

            @Override
            public int getMethod() {
                return method;
            }
        }, isAppend);
    }

    public IFinalBeforeSendHandler getFinalBeforeSendHandler() {
        return mFinalBeforeSendHandler;
    }

    public void setFinalBeforeSendHandler(IFinalBeforeSendHandler handler) {
        mFinalBeforeSendHandler = handler;
    }

    public synchronized void addErrorHandler(ErrorHandler handler) {
        // Null and an already present handler (by equals) are ignored, so each handler is kept
        // once, in the order added.
        if (handler != null && !mErrorHandlers.contains(handler)) {
            mErrorHandlers.add(handler);
        }
    }

    public synchronized List<ErrorHandler> getErrorHandlers() {
        // A copy is returned so callers can iterate while handlers are added on other threads.
        return new ArrayList<ErrorHandler>(mErrorHandlers);
    }
}
