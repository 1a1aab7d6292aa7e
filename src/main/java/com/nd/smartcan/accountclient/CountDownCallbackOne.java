/*
 * Binder callback that releases a CountDownLatch once the remote service answers. Success and
 * error both count down in the same way, so a waiting thread resumes either way but cannot tell
 * which one happened.
 */
package com.nd.smartcan.accountclient;

import android.os.RemoteException;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.service.IUcCallback;

import java.util.concurrent.CountDownLatch;

/**
 * 服务端返回回调结果 countDown实现类 1
 *
 */
class CountDownCallbackOne extends IUcCallback.Stub {

	private final UCManager manager;
	private final CountDownLatch latch;

	CountDownCallbackOne(UCManager ucManager, CountDownLatch downLatch) {
		this.manager = ucManager;
		this.latch = downLatch;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void onSuccess() throws RemoteException {
		latch.countDown();
	}

	@Override
	public void onError() throws RemoteException {
		latch.countDown();
	}

}
