/*
 * Exposes the UCManager login state to the data layer through IMember. Logged in means a current
 * user exists, and both the member sequence and the id are the current user id as a string.
 */
package com.nd.smartcan.accountclient;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.datalayer.interfaces.IMember;

/**
 * UC登录管理 内部类 依赖注入类  之 IMember接口实现
 *
 */
class UcMemberImpl implements IMember {

	private final UCManager manager;

	UcMemberImpl(UCManager ucManager) {
		this.manager = ucManager;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public boolean isLogin() {
		return manager.currentUser != null;
	}

	@Override
	public String memberSeq() {
		return String.valueOf(manager.getCurrentUserId());
	}

	@Override
	public String getId() {
		return this.memberSeq();
	}

}
