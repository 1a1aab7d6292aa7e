/*
 * Fetches point-to-point group records from the core server, looked up by the other party's uri or
 * by conversation id. Both lookups build a query URL on the core base URL and share fetchGroup,
 * which sends a GET with the contact header and returns the first record in the response's member
 * list. Only the uri lookup times its request, logging a warning when it takes one second or more.
 */
package com.nd.android.coresdk.p2PEntityGroup;

import com.nd.android.coresdk.common.ClientResourceTool;
import com.nd.android.coresdk.common.environmentConfig.CoreUrlConfig;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.List;

/**
 * 
 * 点对点群相关操作
 *
 */
public class P2PEntityGroupCom {

	public P2PEntityGroupCom() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * 获取点对点群信息
	 * @param uri uri
	 * @return P2PEntityGroup
	 * @throws ResourceException 异常
	 */
	public static P2PEntityGroup getP2PEntityGroupByUri(String uri) throws ResourceException {
		long startTime = System.currentTimeMillis();
		String temp = CoreUrlConfig.getCoreUrl() + "/group_p2p?to_uri=" + uri;
		try {
			return fetchGroup(temp);
		} finally {
			// The finally runs whether the fetch returns or throws, so slow failures are logged as
			// well.
			long timeCost = System.currentTimeMillis() - startTime;
			if (timeCost >= 1000) {// 耗时大于1秒记录一条日志
				Logger.w(P2PEntityGroupCom.class, "handleRequest end, time="
						+ timeCost + ", uri=" + temp);
			}
		}
	}
	
	/**
	 * 根据会话ID获取点对点群
	 * @param convId 会话id
	 * @return 群信息
	 * @throws ResourceException 异常
	 */
	public static P2PEntityGroup getP2PEntityGroupByConversation(String convId) throws ResourceException {
		String temp = CoreUrlConfig.getCoreUrl() + "/group_p2p?convid=" + convId;
		return fetchGroup(temp);
	}

	/**
	 * A null body, a null list or an empty list all give null, while a ResourceException from the
	 * request passes to the caller.
	 */
	private static P2PEntityGroup fetchGroup(String url) throws ResourceException {
		ClientResource clientResource = new ClientResource(url);
		ClientResourceTool.addContactHeader(clientResource);
		P2PEntityGroupInfo p2PEntityGroupInfo = clientResource
				.get(P2PEntityGroupInfo.class);
		if (p2PEntityGroupInfo == null) {
			return null;
		}
		List<P2PEntityGroup> p2PEntityGroups = p2PEntityGroupInfo.getMembers();
		if (p2PEntityGroups != null && !p2PEntityGroups.isEmpty()) {
			return p2PEntityGroups.get(0);
		}
		return null;
	}
}
