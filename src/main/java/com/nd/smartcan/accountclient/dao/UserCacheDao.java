/*
 * Serves UC users through the framework's cached data layers. Each layer has an API template whose
 * ${...} placeholders are filled from a parameter map, uses user_id as key and expires after 86400
 * seconds. Three list layers are built lazily: users of an org node, node-user search, and all
 * users of an organization. The default list layer handles keyword search and the default detail
 * layer handles single-user reads. Public methods turn their arguments into that map and call the
 * overridden list or get, which report any DaoException with this DAO's trace id and then rethrow
 * it. Detail reads for a realm other than the default also merge that realm's extra info from
 * UserRealmCacheDao into the user.
 */
package com.nd.smartcan.accountclient.dao;

import android.net.Uri;
import android.util.Log;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.model.UserList;
import com.nd.smartcan.accountclient.model.UserRealm;
import com.nd.smartcan.accountclient.utils.RealmUtil;
import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.dao.CacheDefine.DetailDataLayer;
import com.nd.smartcan.frame.dao.CacheDefine.IDataRetrieveListener;
import com.nd.smartcan.frame.dao.CacheDefine.ListDataLayer;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户缓存
 */
public final class  UserCacheDao extends CacheDao<User> implements UserDao{

	public UserCacheDao()
	{
		super();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public UserCacheDao(String traceId)
	{
		super(traceId);
	}

	@Override
	protected DataSourceDefine getDefaultListDefine()
	{
		// Callers such as search(keyWord, size, pageNum) put __page and __count into the map,
		// while this template reads ${__start}. The ${key} placeholder exists only in this default
		// list template.
		return super.getDefaultListDefine().withApi(
				"${UCBaseUrl}users?$key=${key}&$offset=${__start}&$limit=${__count}")
				.withKeyField("user_id").withSortField("user_id").withExpire(86400);
	}

	@Override
	protected DataSourceDefine getDefaultDetailDefine()
	{
		// Both get and getUserDetailFromCache fill user_id and realm, so the realm takes part in
		// the request URL as well as in the parameter map the cache sees.
		return super.getDefaultDetailDefine()
				.withApi("${UCBaseUrl}users/${user_id}?realm=${realm}").withKeyField("user_id")
				.withExpire(86400);
	}

	@Override
	protected String getResourceUri()
	{
		// Returns null; the requests here are described by the API templates in the data source
		// definitions instead.
		return null;
	}

	// ************************** 机构组织用户 *******************************/
	private ListDataLayer orgNodeUserListDataLayer;

	/**
	 * 获取机构组织用户（有缓存）
	 */
	public ListDataLayer getOrgNodeUserListDataLayer()
	{
		// Created on the first call and kept in the field, so every listOrgNodeUser call shares
		// this one layer and its cache.
		if (orgNodeUserListDataLayer == null) {
			orgNodeUserListDataLayer = newListDataLayer(newListDefine().withApi(
					"${UCBaseUrl}organizations/${org_id}/orgnodes/${node_id}/users?$offset=${__start}&$limit=${__count}")
					.withKeyField("user_id").withSortField("user_id").withExpire(86400));
		}
		return orgNodeUserListDataLayer;
	}

	/**
	 * 获取节点用户<BR>
	 *
	 * @param params
	 *            {__page, __count, org_id, node_id}
	 */
	public List<User> listOrgNodeUser( Map<String, Object> params,  boolean forceOnline) throws DaoException
	{
		// Goes through the list override below, so a failure is reported with the trace id before
		// it propagates.
		return list(getOrgNodeUserListDataLayer(), params, forceOnline);
	}

	/**
	 * 搜索节点用户<BR>
	 *
	 * @param nodeUserSearchParams
	 *            {__page, __count, org_id, node_id, user_name, filter }
	 */
	public List<User> searchOrgNodeUser( Map<String, Object> nodeUserSearchParams,  boolean forceOnline) throws DaoException
	{
		return list(getOrgNodeUserSearchListDataLayer(), nodeUserSearchParams, forceOnline);
	}

	private ListDataLayer orgNodeUserSearchListDataLayer;

	/**
	 * 用户搜索帮助类
	 */
	public ListDataLayer getOrgNodeUserSearchListDataLayer()
	{
		if (orgNodeUserSearchListDataLayer == null) {
			// The name and filter values go into the query string as given, so callers must encode
			// them first, as search does.
			orgNodeUserSearchListDataLayer = newListDataLayer(newListDefine()
					.withApi("${UCBaseUrl}organizations/${org_id}/orgnodes/${node_id}/users/"
							+ "actions/search?name=${user_name}&filter=${filter}&$offset=${__start}&$limit=${__count}")
					.withKeyField("user_id").withSortField("user_id").withExpire(86400));
		}
		return orgNodeUserSearchListDataLayer;
	}

	// ********************* 用户操作 **********************************/
	/**
	 * 获取部门用户<BR>
	 *
	 * @param nodeId
	 *            部门ID
	 * @param orgId
	 *            组织ID
	 * @param size
	 *            数量
	 * @param pageNum
	 *            页码
	 */
	@Override
	public List<User> list( long orgId,  long nodeId,  int size,  int pageNum) throws DaoException
	{
		// Maps the arguments onto the placeholder names of the org-node template, e.g. orgId 3,
		// nodeId 7, size 20, pageNum 1 requests node 7 of organization 3. Passing false lets the
		// cache answer.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("__count", size);
		params.put("__page", pageNum);
		params.put("org_id", orgId);
		params.put("node_id", nodeId);

		return listOrgNodeUser(params, false);
	}

	/**
	 * 搜索用户<BR>
	 */
	@Override
	public List<User> search(String key,  long orgId,  long nodeId, int size,  int pageNum)
			throws DaoException
	{
		// An empty filter string is forwarded, so the server-side search runs without a field
		// filter.
		return search(key, "",orgId, nodeId, size, pageNum);
	}

	@Override
	public List<User> search(String key, String filters, long orgId, long nodeId, int size, int pageNum)
			throws DaoException
	{
		Log.d("UserCacheDao",
				"key="+key+",filter="+filters+",orgId="+orgId+",nodeId="+nodeId+",size="+size+",pageNum="+pageNum);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("__count", size);
		params.put("__page", pageNum);
		params.put("org_id", orgId);
		params.put("node_id", nodeId);
		// Both values are percent-encoded because they land in the query string, e.g. a key "a b"
		// is sent as "a%20b".
		params.put("user_name", Uri.encode(key));
		params.put("filter", Uri.encode(filters));
		List<User> user = searchOrgNodeUser(params, false);
		Log.d("UserCacheDao","user.size="+(user!=null?user.size():0));
		return user;
	}

	/**
	 * 搜索人员
	 */
	@Override
	public List<User> search( String keyWord,  int size,  int pageNum) throws DaoException
	{
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("__count", size);
		params.put("__page", pageNum);
		// No layer is passed, so the base class's two-argument list serves this request. Only the
		// default list template above has the ${key} placeholder it fills.
		params.put("key", Uri.encode(keyWord));
		return list(params, false);
	}

	@Override
	public User get( long uId,  String realm) throws DaoException
	{
		return get(uId, realm, false);
	}

	public User get(long uId, boolean forceOnline) throws DaoException
	{
		// An empty realm is later normalized by RealmUtil.defaultRealm inside the three-argument
		// get.
		return get(uId, "", forceOnline);
	}

	/**
	 * 获取用户详情
	 *
	 * @param uId
	 *            用户ID
	 * @param realm
	 *            领域
	 * @param forceOnline
	 *            强制网络获取
	 */
	@Override
	public User get( long uId,  String realm,  boolean forceOnline) throws DaoException
	{
		Log.i("UserCacheDao","get user, uid="+uId+",领域="+realm+", 强制网络获取="+forceOnline);
		// The realm is normalized before it is put into the map, so the URL and the cache lookup
		// both use the normalized value.
		realm = RealmUtil.defaultRealm(realm);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", uId);
		params.put("realm", realm);
		User user = get(getDefaultDetailDataLayer(), params, forceOnline);
		if (user != null) {
			// Marks the user as a full detail record, as opposed to the entries that list calls
			// return.
			user.setHasDetail(true);
			// 还应当去 Realm 表中拿到数据信息，并丰富 ext_info
			if (!RealmUtil.equalsDefaultRealm(realm)) {
				// Only a non-default realm triggers this second lookup. A DaoException from it
				// leaves this method, unlike in UserIncrementCacheDao, which catches it.
				UserRealmCacheDao userRealmCacheDao = new UserRealmCacheDao();
				UserRealm userRealm = userRealmCacheDao.get(uId, realm, forceOnline);
				if (userRealm != null && userRealm.getRealmExInfo() != null) {
					// Realm entries are written into the user's own ext-info map, so a key present
					// in both ends up with the realm's value.
					user.getRealmExInfo().putAll(userRealm.getRealmExInfo());
				}
			}

		}
		return user;
	}

	/**
	 * 批量获取用户信息
	 *
	 * @param uId
	 *            用户ID列表
	 */
	@Override
	public List<User> getUserInfo( long[] uId,  String realm) throws DaoException
	{

		List<User> retList = new ArrayList<User>();

		// A null or empty id array returns an empty list without any request.
		if (uId == null || uId.length <= 0) {
			return retList;
		}

		// The request body is a list of User objects that carry only the ids to look up.
		List<User> preParam = new ArrayList<User>();
		for (long tId : uId) {
			preParam.add(new User(tId));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("realm", realm);

		UserList data = post("${UCBaseUrl}users/actions/query?realm=${realm}", preParam, params,
				UserList.class);

		// An absent response yields an empty list rather than null.
		if (data == null) {
			retList = new ArrayList<User>();
		} else {
			retList = data.getItems();
		}

		return retList;
	}

	/**
	 * 非增量缓存，无需同步
	 */
	@Override
	public void triggerSynchronize( long time) throws DaoException
	{

	}


	private ListDataLayer orgAllUserListDataLayer;

	/**
	 * 获取指定组织下用户的数据集合
	 */
	public ListDataLayer getOrgAllUserListDataLayer()
	{
        if (orgAllUserListDataLayer == null) {
            // update_time=0 and a page size of 150 set how this layer pages through every user of
            // the organization.
            orgAllUserListDataLayer = newListDataLayer(newListDefine().withApi("${UCBaseUrl}organizations/${org_id}/users?$offset=${__start}&$limit=${__count}&update_time=0")
                    .withKeyField("user_id").withSortField("user_id").withExpire(86400).withPagesize(150));
        }
        return orgAllUserListDataLayer;
    }

    @Override
    public List<User> listAll(long orgId, int size, int pageNum, boolean forceOnline) throws DaoException {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("__count", size);
        params.put("__page", pageNum);
        params.put("org_id", orgId);

        // Unlike the incremental DAO, this path always goes through the cached HTTP layer, and
        // forceOnline decides whether the cache may answer.
        return list(getOrgAllUserListDataLayer(), params, forceOnline);
    }

	@Override
	public User setCurrentNode(long uId, long orgId, long nodeId) throws DaoException {
		// Sends a PATCH with node_id as a field and returns the user from the response. This does
		// not go through a cache layer.
		String api = "${UCBaseUrl}organizations/${org_id}/users/${user_id}/current_node";
		ClientResource clientResource = new ClientResource(api);
		try {
			clientResource.bindArgument("org_id", orgId);
			clientResource.bindArgument("user_id", uId);
			clientResource.addField("node_id", String.valueOf(nodeId));
			User user = clientResource.patch(User.class);
			return user;
		} catch (ResourceException e) {
			// The failure is reported with the resource's own trace id, logged, and wrapped in a
			// DaoException for the caller.
			UcExceptionReporterHelper.reportException(clientResource.getTraceId(), e);
			Log.w("UserCacheDao", e.getMessage());
			throw new DaoException(e);
		}
	}

	@Override
	public User getUserDetailFromCache(long uId, String realm) {
		// Reads only the detail cache through getDetailCache, never a data layer, so a cache miss
		// returns null.
		realm = RealmUtil.defaultRealm(realm);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", uId);
		params.put("realm", realm);
		User user = getDetailCache(params);
		if (user != null) {
			user.setHasDetail(true);
			// 还应当去 Realm 表中拿到数据信息，并丰富 ext_info
			if (!RealmUtil.equalsDefaultRealm(realm)) {
				UserRealmCacheDao userRealmCacheDao = new UserRealmCacheDao();
				params.put("realm", realm);
				// The same map, with user_id and the normalized realm, serves as the cache key for
				// the realm record.
				UserRealm userRealm = userRealmCacheDao.getDetailCache(params);
				if (userRealm != null && userRealm.getRealmExInfo() != null) {
					user.getRealmExInfo().putAll(userRealm.getRealmExInfo());
				}
			}

		}
		return user;
	}

	@Override
	public void getUserInfo(long uid, String realm, boolean forceOnline, IDataRetrieveListener<User> listener) {
		realm = RealmUtil.defaultRealm(realm);

		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("user_id",uid);
		// The result is delivered to the listener by the base class's asynchronous get instead of
		// being returned.
		paramsMap.put("realm",realm);

		get(listener,paramsMap,forceOnline);
	}

	@Override
	protected List<User> list(ListDataLayer<User> listDataLayer, Map<String, Object> params, boolean forceOnline) throws DaoException {
		List<User> result = null;
		try {
			// All list layers of this class pass through here, so every list failure is reported
			// once with getTraceId before it is rethrown unchanged.
			result = super.list(listDataLayer, params, forceOnline);
		}catch (DaoException e) {
			UcExceptionReporterHelper.reportException(getTraceId(), e);
			throw e;
		}
		return result;
	}

	@Override
	public User get(DetailDataLayer<User> detailDataLayer, Map<String, Object> params, boolean forceOnline) throws DaoException {
		User user = null;
		try {
			// Every detail read, including the three-argument get, passes through this wrapper for
			// reporting.
			user = super.get(detailDataLayer, params, forceOnline);
		}catch (DaoException e) {
			UcExceptionReporterHelper.reportException(getTraceId(), e);
			throw e;
		}
		return user;
	}
}
