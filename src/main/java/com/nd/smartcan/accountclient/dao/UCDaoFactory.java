/*
 * Hands out organization, node and user DAOs, and picks the incremental, locally synced versions
 * only when both the local and synchronized flags are set. A single lazily created instance holds
 * these flags, which change through the chaining withLocal and withSynchronized setters. Node and
 * user DAOs come from a custom NewDao given to setNewDao, with UcNewDao as the fallback when none
 * is set or it throws; organization DAOs always use the built-in choice.
 */
package com.nd.smartcan.accountclient.dao;

import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.commons.util.logger.Logger;

public final class UCDaoFactory {
	public interface NewDao {
		public OrgNodeDao newOrgNodeDao(boolean bSynchronized);
		public UserDao newUserDao(boolean bSynchronized);
	}
	/**
	 * true yields the incremental cache DAO, false the plain cache DAO.
	 */
	public class UcNewDao implements NewDao {
		@Override
		public UserDao newUserDao(boolean bSynchronized) {
			if (bSynchronized) {
				return new UserIncrementCacheDao();
			} else {
				return new UserCacheDao();
			}
		}
		@Override
		public OrgNodeDao newOrgNodeDao(boolean bSynchronized) {
			if (bSynchronized) {
				return new OrgNodeIncrementCacheDao();
			} else {
				return new OrgNodeCacheDao();
			}
		}
	}
	private NewDao defaultNewDao = new UcNewDao();
	private NewDao mNewDao;
	private static final String TAG = "UCDaoFactory";

	/**
	 * Because local starts false, the no-argument factory methods return plain cache DAOs until
	 * withLocal(true) is called, even though synchronous starts true.
	 */
	private boolean local = false;
	private boolean synchronous = true;

	private static UCDaoFactory instance = null;
	public static UCDaoFactory getInstance() {
		if (instance == null) {
			instance = new UCDaoFactory();
		}
		return instance;
	}
	private UCDaoFactory() {
	}
	public UCDaoFactory withLocal(boolean local) {
		this.local = local;
		// Each call also files a warning report carrying the new value.
		UcExceptionReporterHelper.reportWarnException("", "UCDaoFactory", new Throwable("设置withLocal=" + local));
		return this;
	}
	public UCDaoFactory withSynchronized(boolean synchronous) {
		Logger.d(TAG, "withSynchronized = " + synchronous);
		this.synchronous = synchronous;
		return this;
	}

	public OrganizationDao newOrganizationDao() {
		return newOrganizationDao(this.local && this.synchronous);
	}
	public OrganizationDao newOrganizationDao(boolean bSynchronized) {
		if (bSynchronized) {
			return new OrganizationIncrementCacheDao();
		} else {
			return new OrganizationCacheDao();
		}
	}
	public boolean isSynchronized() {
		return synchronous;
	}
	public boolean isLocal() {
		Logger.d(TAG, "isLocal=" + local);
		return local;
	}
	public OrgNodeDao newOrgNodeDao() {
		return newOrgNodeDao(local && synchronous);
	}
	public OrgNodeDao newOrgNodeDao(boolean bSync) {
		if (mNewDao != null) {
			try {
				return mNewDao.newOrgNodeDao(bSync);
			} catch (Exception e) {
				// A failure in the custom factory is only logged, and the default factory then
				// builds the DAO.
				Logger.w(TAG, "mNewDao.newOrgNodeDao:" + e.getMessage());
			}
		}
		return defaultNewDao.newOrgNodeDao(bSync);
	}
	public UserDao newUserDao() {
		return newUserDao(this.local && this.synchronous);
	}
	public UserDao newUserDao(boolean bSync) {
		if (mNewDao != null) {
			try {
				return mNewDao.newUserDao(bSync);
			} catch (Exception e) {
				Logger.w(TAG, "mNewDao.newUserDao:" + e.getMessage());
			}
		}
		return defaultNewDao.newUserDao(bSync);
	}
	
	public void setNewDao(NewDao newDao) {
		this.mNewDao = newDao;
	}
	
}
