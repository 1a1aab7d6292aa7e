/*
 * Fetches a user's realm-specific record from the users/${user_id}?realm=${realm} endpoint through
 * the framework's cached detail layer, keyed by user_id and expiring after 86400 seconds.
 * UserCacheDao and UserIncrementCacheDao read realm extra info through get, or through the base
 * getDetailCache. The list and get overrides report any DaoException with this DAO's trace id and
 * then rethrow it.
 */
package com.nd.smartcan.accountclient.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.model.UserRealm;
import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.dao.CacheDefine.DetailDataLayer;
import com.nd.smartcan.frame.dao.CacheDefine.ListDataLayer;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户领域缓存
 */
public final class  UserRealmCacheDao extends CacheDao<UserRealm> {

	public UserRealmCacheDao()
	{
		super();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public UserRealmCacheDao(String traceId)
	{
		super(traceId);
	}

	@Override
	protected DataSourceDefine getDefaultDetailDefine()
	{
		return super.getDefaultDetailDefine()
				.withApi("${UCBaseUrl}users/${user_id}?realm=${realm}").withKeyField("user_id")
				.withExpire(86400);
	}

	@Override
	protected String getResourceUri()
	{
		return null;
	}

	/**
	 * 根据领域查找用户，如果不存在则返回 null
	 */
	final public UserRealm get( long uId,  String realm,  boolean forceOnline) throws DaoException {
		// Builds the same user_id and realm keys as UserCacheDao's detail request, so both DAOs
		// address the same endpoint.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", uId);
		params.put("realm", realm);
		return get(getDefaultDetailDataLayer(), params, forceOnline);
	};

	@Override
	protected List<UserRealm> list(ListDataLayer<UserRealm> listDataLayer, Map<String, Object> params, boolean forceOnline) throws DaoException {
		List<UserRealm> result = null;
		try {
			result = super.list(listDataLayer, params, forceOnline);
		}catch (DaoException e) {
			UcExceptionReporterHelper.reportException(getTraceId(), e);
			throw e;
		}
		return result;
	}

	@Override
	public UserRealm get(DetailDataLayer<UserRealm> detailDataLayer, Map<String, Object> params, boolean forceOnline) throws DaoException {
		UserRealm user = null;
		try {
			// Every realm read passes through here, so failures are reported once with getTraceId
			// before they are rethrown unchanged.
			user = super.get(detailDataLayer, params, forceOnline);
		}catch (DaoException e) {
			UcExceptionReporterHelper.reportException(getTraceId(), e);
			throw e;
		}
		return user;
	}
}
