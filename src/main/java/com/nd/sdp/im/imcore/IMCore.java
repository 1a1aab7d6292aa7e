/*
 * Creates one implementation of each core service (messages, connection, queries and callbacks)
 * when the single enum constant is first used, and returns them through interface-typed getters.
 * Notification processors are not stored here; they go to the shared processor factory.
 */
package com.nd.sdp.im.imcore;

import android.content.Context;

import com.nd.sdp.im.imcore.processor.INotificationProcessor;
import com.nd.sdp.im.imcore.processor.NotifyProcessorFactory;
import com.nd.sdp.im.imcore.services.CoreCallbackService;
import com.nd.sdp.im.imcore.services.CoreCallbackServiceImpl;
import com.nd.sdp.im.imcore.services.CoreConnectService;
import com.nd.sdp.im.imcore.services.CoreConnectServiceImpl;
import com.nd.sdp.im.imcore.services.CoreMessageService;
import com.nd.sdp.im.imcore.services.CoreMessageServiceImpl;
import com.nd.sdp.im.imcore.services.CoreQueryService;
import com.nd.sdp.im.imcore.services.CoreQueryServiceImpl;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * imCore层入口类
 */
public enum IMCore {
	instance;

	private CoreMessageServiceImpl messageService;
	private CoreConnectServiceImpl connectService;
	private CoreQueryServiceImpl queryService;
	private CoreCallbackServiceImpl callbackService;

	/**
	 * Runs once, on first access to IMCore.instance, so AppFactory must already hold the
	 * application context at that point; every service that takes a context is built from that one
	 * context.
	 */
	IMCore() {
		Context context = AppFactory.instance().getApplicationContext();
		this.messageService = new CoreMessageServiceImpl(context);
		this.connectService = new CoreConnectServiceImpl(context);
		this.queryService = new CoreQueryServiceImpl(context);
		this.callbackService = new CoreCallbackServiceImpl();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * 获取消息操作服务
	 */
	public CoreMessageService getMessageService() {
		return messageService;
	}

	/**
	 * 获取连接操作服务
	 */
	public CoreConnectService getConnectService() {
		return connectService;
	}

	/**
	 * 获取查询操作服务
	 */
	public CoreQueryService getQueryService() {
		return queryService;
	}

	/**
	 * 获取回调注册服务
	 */
	public CoreCallbackService getCallbackService() {
		return callbackService;
	}

	/**
	 * Adds the processor to the shared NotifyProcessorFactory, where NotifyServiceBinder later
	 * looks it up by numeric type when a matching transport notification arrives.
	 */
	public void registerProcessor(INotificationProcessor processor) {
		NotifyProcessorFactory.getInstance().registerProcessor(processor);
	}
}
