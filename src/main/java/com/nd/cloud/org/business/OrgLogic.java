/*
 * Builds and walks the in-memory department tree, pulls department and people changes from the
 * server into the local DAOs, and collects a department's descendant ids. convertListToTree picks
 * the root from a flat list and links each department under its parent while removing it from that
 * list. convertToTree then turns the root's children into a TreeList, attaching subdepartments
 * with their depth level and then members. syncDepartment and syncPeople request pages through
 * OrgBiz, starting from the DAO's last date. queryChildDepartmentIds asks DepartmentDao for
 * children one tree level per round.
 */
package com.nd.cloud.org.business;

import android.text.TextUtils;

import com.nd.cloud.base.adapter.tree.TreeList;
import com.nd.cloud.org.dao.DepartmentDao;
import com.nd.cloud.org.dao.PeopleDao;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.entity.SyncDepartmentReq;
import com.nd.cloud.org.entity.SyncPeopleReq;
import com.nd.sdp.imapp.fix.Hack;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrgLogic {
	public OrgLogic(){
		if(Boolean.FALSE){
			System.out.println(Hack.class);
		}
	}
	
	/**
	 *	传入一个部门，递归选择部门下所有的部门
	 */
	public static void choiceDepartmentTree(OrgDepartment dep, boolean isSelect){
		// A null department is ignored; otherwise the flag is set on it and on every descendant
		// reachable through getChildItems, depth-first.
		if(dep != null){
			dep.setSelect(isSelect);
			
			List<OrgDepartment> deps = dep.getChildItems();
			
			if(deps != null){
				for(OrgDepartment d : deps){
					choiceDepartmentTree(d, isSelect);
				}
			}
		}
	}
	
	/**
	 *	将部门数据转换为树形数据结构
	 */
	public static final TreeList convertToTree(OrgDepartment dep){
		TreeList ret = new TreeList();
		
		// dep must not be null. The root itself is not placed in the result; only its direct
		// children are, each with its whole subtree attached.
		List<OrgDepartment> childDeps = dep.getChildItems();
		
		if(childDeps != null){
			for(OrgDepartment d : childDeps){
					recursiveAddDepartments(d, d.getChildItems());
					// Members are attached after the subdepartments, so under each department the
					// child departments come before its people.
					addDepartmentMembers(d, d.getDepartmentMembers());
			}
			
			// Added only after every child's subtree is attached, so the TreeList receives
			// complete nodes.
			ret.addAll(childDeps);
		}
		
		return ret;
	}
	
	/**
	 * Attaches the list as tree children of dep and gives each one dep's level plus one before
	 * recursing. For example, a department at level 0 gets children at 1 and grandchildren at 2.
	 */
	private static final void recursiveAddDepartments(OrgDepartment dep, List<OrgDepartment> peoples){
		if(peoples == null || peoples.size() == 0) return;
		
		dep.addChildren(peoples);
		
		for(OrgDepartment d : peoples){
			d.level(dep.level() + 1);
			recursiveAddDepartments(d, d.getChildItems());
		}
	}
	
	private static final void addDepartmentMembers(OrgDepartment dep, List<OrgPeople> peoples){
		if(peoples == null || peoples.size() == 0) return;
		
		dep.addChildren(peoples);
	}
	
	/**
	 *	将部门列表转换为以根部门为起点的树
	 */
	public static OrgDepartment convertListToTree(List<OrgDepartment> deps){
		if(deps == null || deps.size() == 0) return null;
		
		OrgDepartment ret = null;
		
		// The first department whose parent code is 0 becomes the root; any later one with code 0
		// is not linked.
		for(OrgDepartment dep : deps){
			if(dep.getFDepCode() == 0l){
				ret = dep;
				break;
			}
		}
		
		if(ret == null) return null;

		// This consumes deps: each department linked into the tree is removed from the caller's
		// list.
		recursiveFindChildDepartment(ret, deps);
		
		return ret;
	}
	
	
	
	
	/**
	 * Returns the direct children of parentDep, or null when it has none. In that case
	 * setChildItems is not called, so the parent's existing child items stay as they were.
	 */
	private static List<OrgDepartment> recursiveFindChildDepartment(OrgDepartment parentDep, List<OrgDepartment> deps){
		List<OrgDepartment> ret = null;
		
		if(deps != null && deps.size() != 0){
			long parentDepId = parentDep.getDepId();
			
			for(OrgDepartment dep : deps){
				if(dep.getFDepCode() == parentDepId){
					if(ret == null) {
						ret = new ArrayList<OrgDepartment>();
					}
					dep.setParent(parentDep);
					ret.add(dep);
				}
			}
			
			if(ret != null){
				// Matched children are removed before recursing, so deeper scans see a shorter
				// list and a department is linked under one parent at most.
				deps.removeAll(ret);
				
				parentDep.setChildItems(ret);
			}

			
			if(ret != null){
				String pDepName = parentDep.getDepName();
				for(OrgDepartment dep : ret){
					// A child's parent name is filled from the parent only when it is empty, so a
					// name already present is kept.
					if(TextUtils.isEmpty(dep.getFDepName()))
						dep.setFDepName(pDepName);
					
					recursiveFindChildDepartment(dep, deps);
				}
			}
		}
		
		return ret;
	}
	
	
	/**
	 * Requests pages of 100 from page 1, counting from the DAO's last date. A code of 1 counts as
	 * success. The loop stops on a null or failed response, or when hasNextPage is false; SQL and
	 * IO exceptions reach the caller.
	 */
	public static void syncDepartment(long companyId) throws SQLException, IOException{
		String lastDate = DepartmentDao.getLastDate(companyId);
		
		int pageSize = 100;
		int pageIndex = 1;
		
		SyncDepartmentReq ret = null;
		
		do{
			ret = OrgBiz.MGetIncDepList(lastDate, pageSize, pageIndex++);
			
			if(ret != null && ret.getCode() == 1 && ret.getData()!= null && ret.getData().getRows() != null){
				DepartmentDao.batchCreateOrUpdate(ret.getData().getRows());
			}
		} while(ret != null && ret.getCode() == 1 && ret.getData()!= null && ret.getData().isHasNextPage());
	}
	
	public static void syncPeople(long companyId) throws SQLException, IOException{
		String lastDate = PeopleDao.getLastDate(companyId);
		
		int pageSize = 200;
		int pageIndex = 1;
		
		SyncPeopleReq ret = null;
		
		do{
			ret = OrgBiz.MGetIncPeoList(lastDate, pageSize, pageIndex++);
			
			// Unlike syncDepartment, an empty row list is not written.
			if(ret != null && ret.getCode() == 1 && ret.getData()!= null && ret.getData().getRows() != null && ret.getData().getRows().size() > 0){
				PeopleDao.batchCreateOrUpdate(ret.getData().getRows());
			}
		} while(ret != null && ret.getCode() == 1 && ret.getData()!= null && ret.getData().isHasNextPage());
	}
	
	
	/**
	 *	查询部门及其所有下级部门的 ID
	 */
	public static List<Long> queryChildDepartmentIds(long companyId, long depId){
		List<Long> depIds = new ArrayList<Long>();
		depIds.add(depId);
		
		// Wraps the single id so the list overload does the expansion; the result starts with
		// depId itself.
		return queryChildDepartmentIds(companyId, depIds);
	}
	
	/**
	 *	查询部门及其所有下级部门的 ID
	 */
	public static List<Long> queryChildDepartmentIds(long companyId, List<Long> depIds){
		List<Long> ret = new ArrayList<Long>();
		ret.addAll(depIds);
		
		try {
			List<OrgDepartment> childDepartments = DepartmentDao.queryChildDepartments(companyId, depIds);
			
			List<Long> childDepartmentIds = getDepIds(childDepartments);
			
			ret.addAll(childDepartmentIds);
			
			// 寻找深层次的目录
			while(childDepartmentIds.size() > 0){
				childDepartmentIds = getDepIds(DepartmentDao.queryChildDepartments(companyId, childDepartmentIds));
				ret.addAll(childDepartmentIds);
			}
		} catch (SQLException e) {
			// On an SQLException the ids gathered so far are returned.
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * A null list gives an empty list, and an empty list is what ends the loop above.
	 */
	private static List<Long> getDepIds(List<OrgDepartment> deps){
		List<Long> ret = new ArrayList<Long>();
		
		if(deps != null){
			for(OrgDepartment dep : deps){
				ret.add(dep.getDepId());
			}
		}
		
		return ret;
	}
}
