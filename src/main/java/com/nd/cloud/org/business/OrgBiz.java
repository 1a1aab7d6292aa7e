/*
 * Client for the organisation service. Most public static methods fill a string map or pass an
 * entity, send it through the shared JsonHttpClient to an endpoint named after the method under
 * the OrganizationApi prefix, and return a typed reply wrapper. The company-scoped
 * WGetOrganizationTree and WGetMember read local storage through DepartmentDao or PeopleDao first
 * and fall back to the network, while WGetDepMembers reads only locally. List overloads join IDs
 * with commas and delegate to their string forms. excludeCache and backgroundRun classify URLs by
 * endpoint prefix, and WSaveRegMember retries its save.
 */
package com.nd.cloud.org.business;

import android.text.TextUtils;

import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.base.util.PDescHelper;
import com.nd.cloud.org.dao.DepartmentDao;
import com.nd.cloud.org.dao.PeopleDao;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.entity.OrgRegPeople;
import com.nd.cloud.org.entity.ReqDepartment;
import com.nd.cloud.org.entity.ReqIndustry;
import com.nd.cloud.org.entity.ReqIndustryAndScale;
import com.nd.cloud.org.entity.ReqJobList;
import com.nd.cloud.org.entity.ReqOrganization;
import com.nd.cloud.org.entity.ReqOrganizationTree;
import com.nd.cloud.org.entity.ReqPeople;
import com.nd.cloud.org.entity.ReqPeopleList;
import com.nd.cloud.org.entity.SyncDepartmentReq;
import com.nd.cloud.org.entity.SyncPeopleReq;
import com.nd.sdp.imapp.fix.Hack;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgBiz {

	public OrgBiz() {
		// keeps the hotfix Hack class referenced
		if (Boolean.FALSE) {
			// Never executes, because Boolean.FALSE unboxes to false.
			System.out.println(Hack.class);
		}
	}

	public static final String getUrlPrefix() {
		return GlobalVariables.getModulePrefix("OrganizationApi");
	}
	
	/**
	 * Prefix match on four endpoints: the two incremental sync lists, the industry and scale
	 * lookup, and the job list. Text appended after ".ashx" still matches, and a null url throws
	 * NullPointerException.
	 */
	public static boolean excludeCache(String url){
		return url.startsWith(getUrl("MGetIncDepList")) || url.startsWith(getUrl("MGetIncPeoList")) || url.startsWith(getUrl("WGetIndustryScale")) || url.startsWith(getUrl("WGetOrgZwList"));
	}
	
	/**
	 * Covers only the two incremental sync endpoints, so every URL accepted here is also accepted
	 * by excludeCache.
	 */
	public static boolean backgroundRun(String url){
		return url.startsWith(getUrl("MGetIncDepList")) || url.startsWith(getUrl("MGetIncPeoList"));
	}

	/**
	 * Example: getUrl("WGetMember") yields prefix + "WGetMember.ashx". Being public, it gives
	 * outside code the exact strings that excludeCache and backgroundRun compare against.
	 */
	public static final String getUrl(String method) {
		return getUrlPrefix() + method + ".ashx";
	}

	private static final String joinParams(List<String> stringList) {
		// A null list yields null, which the string overloads then put into the parameter map as a
		// null value.
		if(stringList == null){
			return null;
		}
		StringBuilder builder = new StringBuilder();
		for (String str : stringList) {
			// Since the check uses the builder's length, a comma goes before every item except
			// when nothing has been written yet. Examples: ["7","8","9"] gives "7,8,9", an empty
			// list gives "", and ["","5"] gives "5" with no comma.
			if (builder.length() != 0) {
				builder.append(",");
			}
			builder.append(str);
		}
		return builder.toString();
	}

	/**
	 * 保存组织机构
	 * 
	 * @param com
	 * @throws IOException
	 */
	public static AbstractReq WSaveOrganization(OrgDepartment com) throws IOException {
		String url = getUrl("WSaveOrganization");
		// The department entity is posted whole as the payload; no parameter map is built.
		AbstractReq ret = JsonHttpClient.getInstance().post(url, com, AbstractReq.class);
		return ret;
	}
	

	/**
	 * 获取组织机构树
	 * @param mDepId
	 * @param mPersonId
	 * @throws IOException
	 */
	public static ReqOrganizationTree WGetOrganizationTree(String mDepId, long mPersonId)
			throws IOException {
		String url = getUrl("WGetOrganizationTree");
		Map<String, String> m = new HashMap<String, String>();
		// An empty or null mDepId and a zero mPersonId are left out of the map, so the server sees
		// those parameters as absent rather than blank or "0".
		if (!TextUtils.isEmpty(mDepId)) {
			m.put("mDepId", mDepId);
		}
		if (0 != mPersonId) {
			m.put("mPersonId", String.valueOf(mPersonId));
		}
		ReqOrganizationTree ret = JsonHttpClient.getInstance().get(url, m,
				ReqOrganizationTree.class);
		return ret;
	}
	
	/**
	 * Local-first overload. It builds the tree from the departments stored for companyId and wraps
	 * it with code 1. Only when conversion gives null or any step throws does it fall back to the
	 * same request as the two-argument form. The local branch uses companyId alone, ignoring
	 * mDepId and mPersonId.
	 */
	public static ReqOrganizationTree WGetOrganizationTree(long companyId, String mDepId, long mPersonId)
			throws IOException {
		try {
			List<OrgDepartment> departments = DepartmentDao.queryDepartments(companyId);
			OrgDepartment org = OrgLogic.convertListToTree(departments);
			if(org != null){
				ReqOrganizationTree ret = new ReqOrganizationTree();
				ret.setCode(1);		
				ret.setData(org);
				return ret;
			}
		} catch (Exception e) {
			// Any exception is only printed, so a local failure never reaches the caller; the
			// method continues to the network request below.
			e.printStackTrace();
		}
		
		// From here the code matches the two-argument WGetOrganizationTree, so a change to this
		// request belongs in both places.
		String url = getUrl("WGetOrganizationTree");
		Map<String, String> m = new HashMap<String, String>();
		if (!TextUtils.isEmpty(mDepId)) {
			m.put("mDepId", mDepId);
		}
		if (0 != mPersonId) {
			m.put("mPersonId", String.valueOf(mPersonId));
		}
		ReqOrganizationTree ret = JsonHttpClient.getInstance().get(url, m,
				ReqOrganizationTree.class);
		return ret;
	}

	/**
	 * 获取组织机构
	 * @param mDepId
	 * @param mPersonId
	 * @throws IOException
	 */
	public static ReqOrganization WGetOrganization(String mDepId, long mPersonId)
			throws IOException {
		String url = getUrl("WGetOrganization");
		Map<String, String> m = new HashMap<String, String>();
		// Same omission rules as WGetOrganizationTree: no mDepId key when it is empty, and no
		// mPersonId key when it is 0.
		if (!TextUtils.isEmpty(mDepId)) {
			m.put("mDepId", mDepId);
		}
		if (0 != mPersonId) {
			m.put("mPersonId", String.valueOf(mPersonId));
		}
		ReqOrganization ret = JsonHttpClient.getInstance().get(url, m,
				ReqOrganization.class);
		return ret;
	}
	
	/**
	 * 获取部门详情
	 * @param mDepId
	 * @throws IOException
	 */
	public static ReqDepartment WGetOrgDepartment(long mDepId)
			throws IOException {
		String url = getUrl("WGetOrgDepartment");
		Map<String, String> m = new HashMap<String, String>();
			// Unlike the tree and organisation reads, mDepId is always sent here, even when it is
			// 0.
			m.put("mDepId", String.valueOf(mDepId));
		ReqDepartment ret = JsonHttpClient.getInstance().get(url, m,
				ReqDepartment.class);
		return ret;
	}

	/**
	 * 保存部门
	 * @param department
	 * @throws IOException
	 */
	public static AbstractReq WSaveOrgDepartment(OrgDepartment department)
			throws IOException {
			String url = getUrl("WSaveOrgDepartment");
			AbstractReq ret = JsonHttpClient.getInstance().post(url,department,
					AbstractReq.class);
			return ret;
	}

	/**
	 * 删除部门
	 * @param mDepId
	 * @throws IOException
	 */
	public static AbstractReq WDeleteOrgDepartment(long mDepId)
			throws IOException {
		String url = getUrl("WDeleteOrgDepartment");
		Map<String, String> m = new HashMap<String, String>();
		m.put("mDepId", String.valueOf(mDepId));
		// The map is passed as post's second argument with null third, the shape most write calls
		// in this class use.
		AbstractReq ret = JsonHttpClient.getInstance().post(url, m, null,
				AbstractReq.class);
		return ret;
	}

	/**
	 * 移动部门
	 * @param data
	 * @throws IOException
	 */
	public static AbstractReq WMoveOrgDepartment(List<Map<String, String>> data)
			throws IOException {
		String url = getUrl("WMoveOrgDepartment");
		// The list of maps is handed over whole as the payload. No keys or values inside it are
		// checked here.
		AbstractReq ret = JsonHttpClient.getInstance().post(url, data, AbstractReq.class);
		return ret;
	}

	/**
	 * 获取人员详情
	 * @param mPersonId
	 * @throws IOException
	 */
	public static ReqPeople WGetMember(String mPersonId)
			throws IOException {
		try {
			// Long.parseLong throws NumberFormatException for a null or non-numeric id. That is
			// caught below, and the method falls back to the network using the original string.
			OrgPeople p = PeopleDao.getPeopleById(Long.parseLong(mPersonId));
			if(p != null){
				ReqPeople ret = new ReqPeople();
				ret.setCode(1);
				ret.setData(p);	
				return ret;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when no stored person matched or the local lookup threw. The id is sent as the
		// caller's string, not as the parsed long.
		String url = getUrl("WGetMember");
		Map<String, String> m = new HashMap<String, String>();
		m.put("mPersonId", mPersonId);
		ReqPeople ret = JsonHttpClient.getInstance().get(url, m,
				ReqPeople.class);
		return ret;
	}
	
	/**
	 * 删除员工
	 * @param mPersonIds
	 * @throws IOException
	 */
	public static AbstractReq WDeleteMembers(List<String> mPersonIds)
			throws IOException {
		// joinParams turns a null list into null and an empty list into "", and either value is
		// posted under mPersonIds as is.
		return WDeleteMembers(joinParams(mPersonIds));
	}

	/**
	 * 删除员工
	 * @param mPersonIds
	 * @throws IOException
	 */
	public static AbstractReq WDeleteMembers(String mPersonIds)
			throws IOException {
		String url = getUrl("WDeleteMembers");
		Map<String, String> m = new HashMap<String, String>();
		m.put("mPersonIds", mPersonIds);
		AbstractReq ret = JsonHttpClient.getInstance().post(url, m, null,
				AbstractReq.class);
		return ret;
	}
	
	/**
	 * 修改员工状态
	 * @param mPersonIds
	 * @param mState
	 * @throws IOException
	 */
	public static AbstractReq WModifyMemberState(List<String> mPersonIds,
			int mState) throws IOException {
		// Joins the same way as WDeleteMembers. Example: ["3","4"] with state 2 sends mPersonIds
		// "3,4" and mState "2".
		return WModifyMemberState(joinParams(mPersonIds), mState);
	}

	/**
	 * 修改员工状态
	 * @param mPersonIds
	 * @param mState
	 * @throws IOException
	 */
	public static AbstractReq WModifyMemberState(String mPersonIds, int mState)
			throws IOException {
		String url = getUrl("WModifyMemberState");
		Map<String, String> m = new HashMap<String, String>();
		m.put("mPersonIds", mPersonIds);
		m.put("mState", String.valueOf(mState));
		AbstractReq ret = JsonHttpClient.getInstance().post(url, m, null,
				AbstractReq.class);
		return ret;
	}
	
	/**
	 * Reads only from local storage and never calls the server. A non-empty stored result is
	 * wrapped with code 1, while an empty or null result, or any exception, yields whatever
	 * ReqPeopleList.create() builds. The DAO takes isDisped before mState, the reverse of this
	 * method's parameter order. mPersonIds and mAll are not passed to it.
	 */
	public static ReqPeopleList WGetDepMembers(long comId, String mDepIds,
			String mState, String isDisped, String mKeyWord, String mPersonIds,
			boolean mAll, String order, String orderWay, String[] columns) throws IOException {
		try {
			List<OrgPeople> peoples = PeopleDao.queryByDepId(comId, mDepIds, isDisped, mState, mKeyWord, order, orderWay, columns);
			if(peoples != null && peoples.size() > 0){
				ReqPeopleList list = new ReqPeopleList();
				list.setCode(1);
				list.setData(peoples);
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ReqPeopleList list = ReqPeopleList.create();
		return list;
		
		
	}

	public static AbstractReq WDispatchPerson(String mDepId,
			List<String> mPersonIds) throws IOException {
		// Joined with commas first, so ["10","11"] reaches the string overload as "10,11".
		return WDispatchPerson(mDepId, joinParams(mPersonIds));
	}
	
	
	public static AbstractReq WDispatchPerson(String mDepId, String mPersonIds) throws IOException {
		String url = getUrl("WDispatchPerson");
		Map<String, String> m = new HashMap<String, String>();
		m.put("mDepId", mDepId);
		m.put("mPersonIds", mPersonIds);
		AbstractReq ret = JsonHttpClient.getInstance().post(url, m, null,
				AbstractReq.class);
		return ret;
	}
	
	public static AbstractReq WSaveMember(OrgPeople people) throws IOException {
		String url = getUrl("WSaveMember");
		// The person entity is posted whole. WSaveRegMember posts to this same endpoint with an
		// OrgRegPeople.
		AbstractReq ret = JsonHttpClient.getInstance().post(url,people,AbstractReq.class);
		return ret;
	}

	/**
	 * 员工排序
	 * @param mPersonId
	 * @param mTargetId
	 * @throws IOException
	 */
	public static AbstractReq WReOrderMember(long mPersonId, long mTargetId)
			throws IOException {
		String url = getUrl("WReOrderMember");
		Map<String, String> m = new HashMap<String, String>();
		m.put("mPersonId", String.valueOf(mPersonId));
		// Both ids are always sent as decimal strings, so 0 goes out as "0" instead of being left
		// out as it is in the read calls.
		m.put("mTargetId", String.valueOf(mTargetId));
		AbstractReq ret = JsonHttpClient.getInstance().post(url, m, null,
				AbstractReq.class);
		return ret;
	}

	/**
	 * 员工批量排序
	 * @param peoples
	 * @throws IOException
	 */
	public static AbstractReq MReorderPeos(List<Map<String, Long>> peoples)
			throws IOException {
		String url = getUrl("MReorderPeos");
		// Unlike the other writes, the list goes in post's third argument with null second.
		AbstractReq ret = JsonHttpClient.getInstance().post(url,null, peoples, AbstractReq.class);
		return ret;
	}
	
	/**
	 * 修改员工绑定手机号
	 * @param mPersonId
	 * @param mMobile
	 * @throws IOException
	 */
	public static AbstractReq WModifyBindPhone(long mPersonId,
			String mMobile) throws IOException {
		String url = getUrl("WModifyBindPhone");
		Map<String, String> m = new HashMap<String, String>();
		m.put("mMobile", mMobile);
		m.put("mPersonId", String.valueOf(mPersonId));
		AbstractReq ret = JsonHttpClient.getInstance().post(url, m, null,
				AbstractReq.class);
		return ret;
	}

	/**
	 * 上传员工图片
	 * @param mPersonId
	 * @param sPicPath
	 * @throws IOException
	 */
	public static AbstractReq WUploadHeadImage(long mPersonId,
			String sPicPath) throws IOException {
		String url = getUrl("WUploadHeadImage");
		Map<String, String> m = new HashMap<String, String>();
		m.put("mPersonId", String.valueOf(mPersonId));
		// Only the path string is forwarded; this method reads and sends no file bytes itself.
		m.put("sPicPath",sPicPath);
		AbstractReq ret = JsonHttpClient.getInstance().post(url, m, null,
				AbstractReq.class);
		return ret;
	}
	
	/**
	 * 获取行业规模数组
	 * @throws IOException
	 */
	public static ReqIndustryAndScale WGetIndustryScale() throws IOException {
		 String url = getUrl("WGetIndustryScale");
		 // Takes no parameter map; this get overload receives only the URL, the reply type and
		 // false. The endpoint is one of those excludeCache matches.
		 ReqIndustryAndScale ret = JsonHttpClient.getInstance().get(url, ReqIndustryAndScale.class, false);
		 return ret;
	}
	
	/**
	 * 获取模板组织机构数
	 * @param industryId
	 * @param scaleId
	 * @throws IOException
	 */
	public static ReqOrganizationTree WGetModelByScaleTree(int industryId,int scaleId) throws IOException {
		String url = getUrl("WGetModelByScaleTree");
		Map<String, String> m = new HashMap<String, String>();
		m.put("mIndustryId",String.valueOf(industryId));
		m.put("mScaleId",String.valueOf(scaleId));
		// The ids go out under the keys mIndustryId and mScaleId, whatever the Java parameter
		// names.
		ReqOrganizationTree ret = JsonHttpClient.getInstance().get(url, m, ReqOrganizationTree.class);
		return ret;
	}
	
	/**
	 * 获取职务列表
	 * @throws IOException
	 */
	public static ReqJobList WGetOrgZwList() throws IOException {
		String url = getUrl("WGetOrgZwList");
		// Like WGetIndustryScale it sends no parameters, and this endpoint is also matched by
		// excludeCache.
		ReqJobList ret = JsonHttpClient.getInstance().get(url, ReqJobList.class, false);
		return ret;
	}

	/**
	 * 邀请员工
	 * @param mPersonIds
	 * @throws IOException
	 */
	public static AbstractReq WInviteMember(String mPersonIds)
			throws IOException {
		String url = getUrl("WInviteMember");
		Map<String, String> m = new HashMap<String, String>();
		// Takes a single pre-joined string; unlike delete and state changes, there is no list
		// overload, so any commas must already be in place.
		m.put("mPersonIds",mPersonIds);
		AbstractReq ret = JsonHttpClient.getInstance().post(url, m, null,
				AbstractReq.class);
		return ret;
	}

	/**
	 * 保存注册企业人员
	 */
	public static AbstractReq WSaveRegMember(long ucId,String name, String phone, String pwd) {
		// Builds an OrgRegPeople, passing phone and pwd through PDescHelper before sending. If
		// either call throws, the exception is printed, the fields from the failing call onward
		// stay unset, and the person is still posted. No IOException is declared because every
		// failure is caught here.
		OrgRegPeople people = new OrgRegPeople();
		people.setLUcPeocode(ucId);
		people.setSPersonName(name);
		try {
			people.setSYgMobile(PDescHelper.encrypt(phone));
			people.setPassword(PDescHelper.ERP_MD5encrypt(pwd));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// retry up to three times until the server reports success
		int tryCount = 3;
		AbstractReq ret = null;
		// tryCount-- tests 3, 2 and 1 before decrementing, so at most three posts run. If post
		// returns null, getCode throws; the catch absorbs that and the loop tries again.
		while (tryCount-- > 0) {
			try {
				String url = getUrl("WSaveMember");
				ret = JsonHttpClient.getInstance().post(url, people, AbstractReq.class);
				if (ret.getCode() == 1) {
					break;
				}
			} catch (Exception t) {
				t.printStackTrace();
			}
		}
		// Returns the latest reply even if its code is not 1. It returns null only when no attempt
		// produced a reply at all.
		return ret;
	}
	
	/**
	 * 获取同步数据源人员
	 * @param mLastDate
	 * @param iPageSize
	 * @param iPageIndex
	 * @throws IOException
	 */
	public static SyncPeopleReq MGetIncPeoList(String mLastDate, int iPageSize, int iPageIndex)
			throws IOException {
		String url = getUrl("MGetIncPeoList");
		Map<String, String> m = new HashMap<String, String>();
		// An empty date and a zero page size or index are left out, so 0 means the key is absent
		// rather than sent as "0".
		if (!TextUtils.isEmpty(mLastDate)) {
			m.put("mLastDate", mLastDate);
		}
		if (iPageSize != 0) {
			m.put("iPageSize", String.valueOf(iPageSize));
		}
		if (iPageIndex != 0) {
			m.put("iPageIndex", String.valueOf(iPageIndex));
		}
		// Passes false as the final argument, as MGetIncDepList does. Both sync URLs are matched
		// by excludeCache and backgroundRun.
		SyncPeopleReq ret = JsonHttpClient.getInstance().get(url, m, SyncPeopleReq.class,false);
		return ret;
	}
	
	/**
	 * 获取同步数据源部门
	 * @param mLastDate
	 * @param iPageSize
	 * @param iPageIndex
	 * @throws IOException
	 */
	public static SyncDepartmentReq MGetIncDepList(String mLastDate, int iPageSize, int iPageIndex)
			throws IOException {
		String url = getUrl("MGetIncDepList");
		Map<String, String> m = new HashMap<String, String>();
		// Same omission rules as MGetIncPeoList for the date and the two paging values.
		if (!TextUtils.isEmpty(mLastDate)) {
			m.put("mLastDate", mLastDate);
		}
		if (iPageSize != 0) {
			m.put("iPageSize", String.valueOf(iPageSize));
		}
		if (iPageIndex != 0) {
			m.put("iPageIndex", String.valueOf(iPageIndex));
		}
		SyncDepartmentReq ret = JsonHttpClient.getInstance().get(url, m, SyncDepartmentReq.class,false);
		return ret;
	}

	/**
	 * 获取行业列表
	 * @param fid
	 * @throws IOException
	 */
	public static ReqIndustry WGetIndustryList(int fid) throws IOException {
		String url = getUrl("WGetIndustryList");
		Map<String, String> m = new HashMap<String, String>();
		// fid is always sent, including 0, unlike the paging fields of the sync calls.
		m.put("fid", String.valueOf(fid));
		ReqIndustry ret = JsonHttpClient.getInstance().get(url, m, ReqIndustry.class,false);
		return ret;
	}
}
