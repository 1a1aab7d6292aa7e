/*
 * Keeps User objects in an in-memory LruCache keyed by uid, shared through a lazily created
 * singleton. Loads of missing users run under a per-uid ReentrantLock, so concurrent lookups for
 * one uid load it only once. Every cache access except clearMemory goes through getUserCache,
 * which empties the cache whenever UCManager reports a current user id other than the one last
 * seen. The read methods check memory first, then fetch and store the result through
 * updateUserInfo. userInfoFromNetSyncWithUid skips memory and always refetches.
 */
package com.nd.smartcan.accountclient.utils;

import android.support.v4.util.LruCache;
import android.util.Log;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.dao.UCDaoFactory;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.Map;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 用户数据管理类
 */
public class UCUserCacheManager {
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile UCUserCacheManager instance;
	/**
	 * LruCache's default sizeOf counts each entry as 1, so this holds up to 100000 users before
	 * evicting the least recently used.
	 */
	private LruCache<Long, User> userCache = new LruCache<>(100000);
	/**
	 * Starts at 0, so the first getUserCache call clears the cache only if UCManager already
	 * reports a non-zero user.
	 */
	private long currentUserId = 0;
	/**
	 * Keys are boxed uids. Entries are kept for the life of the manager, so each uid always maps
	 * to the same lock.
	 */
	private final Map<Long, ReentrantLock> locks = new HashMap<>();

	public UCUserCacheManager() {
	}

	/**
	 * 单例方法
	 */
	public static UCUserCacheManager getInstance() {
		if (instance == null) {
			synchronized (UCUserCacheManager.class) {
				if (instance == null) {
					instance = new UCUserCacheManager();
				}
			}
		}

		return instance;
	}

	/**
	 * 当用户切换登陆时，重新清理内存缓存，即切换currentUseId的时候清理
	 */
	protected LruCache<Long, User> getUserCache() {
		// Example: after user 5 was recorded, a switch to user 9 clears all entries on the next
		// call and records 9.
		if (UCManager.getInstance().getCurrentUserId() != this.currentUserId) {
			this.userCache.evictAll();
			this.currentUserId = UCManager.getInstance().getCurrentUserId();
		}

		return this.userCache;
	}

	/**
	 * synchronized so that concurrent callers for the same uid get the same lock object, because
	 * HashMap is not thread-safe.
	 */
	private synchronized ReentrantLock getLockForUid(Long uid) {
		ReentrantLock lock = locks.get(uid);
		if (lock == null) {
			Log.i("UCUserCacheManager", "new ReentrantLock:" + uid);
			lock = new ReentrantLock();
			locks.put(uid, lock);
		}
		return lock;
	}

	/**
	 * 根据UserId获取User数据，本地不存在的话返回空
	 */
	public User userInfoFromMemoryWithUid(long uid) {
		User user = this.getUserCache().get(uid);
		return user;
	}



	public User userInfoFromDBWithUid(long uid) {
		// The lock is taken before the memory check, so a second thread asking for the same uid
		// waits and then finds the user the first thread stored, skipping a second load.
		ReentrantLock currentLock = getLockForUid(uid);
		currentLock.lock();
		User user = null;
		try {
			user = userInfoFromMemoryWithUid(uid);
			if (user == null) {
				// 本地也不存在的话
				Log.i("UCUserCacheManager", "getUserDetailFromCache:" + uid);
                user = User.getUserDetailFromCache(uid, "uc.sdp.nd");
                // A null result is ignored by updateUserInfo, so nothing is cached and the next
                // call tries again. The nested lock inside updateUserInfo re-enters the same
                // ReentrantLock when the returned user's uid equals uid.
                updateUserInfo(user);
			}
		} finally {
			currentLock.unlock();
		}
		return user;
	}

	/**
	 * 根据UserId获取User数据（本地加远端服务），有可能会阻塞线程，使用时需要注意
	 */
	public User userInfoSyncWithUid(long uid) throws DaoException {
		ReentrantLock currentLock = getLockForUid(uid);
		currentLock.lock();
		User user = null;
		try {
			// 先拿内存的
			user = userInfoFromMemoryWithUid(uid);
			if (user == null) {
				// 本地也不存在的话
				Log.i("UCUserCacheManager", "newUserDao().get:" + uid);
				// A DaoException propagates to the caller after finally releases the lock, and in
				// that case nothing is cached.
				user = UCDaoFactory.getInstance().newUserDao().get(uid, "uc.sdp.nd",
						false);
				updateUserInfo(user);
			}
		} finally {
			currentLock.unlock();
		}

		return user;
	}

	/**
	 * 强制从远端服务拿，并更新本地
	 *
	 * @throws DaoException
	 */
	public User userInfoFromNetSyncWithUid(long uid) throws DaoException {
		ReentrantLock currentLock = getLockForUid(uid);
		currentLock.lock();
		User user = null;
		try {
			// 强制从远端拿
			Log.i("UCUserCacheManager", "force newUserDao().get:" + uid);
			// The DAO is always called and its result replaces any cached entry; a null result
			// leaves the old entry in place.
			user = UCDaoFactory.getInstance().newUserDao().get(uid, "uc.sdp.nd",
					true);
			updateUserInfo(user);
		} finally {
			currentLock.unlock();
		}
		return user;
	}

	/**
	 * 更新内存缓存中的User, 未持久化至本地
	 */
	public void updateUserInfo(User user) {
		if (user != null) {
			ReentrantLock currentLock = getLockForUid(user.getUid());
			currentLock.lock();
			try {
				getUserCache().put(user.getUid(), user);
			} finally {
				currentLock.unlock();
			}

		}
	}

	/**
	 * 根据id从内存缓存中删除user
	 */
	public void removeUserInfoWithUid(long uid) {
		// Removal does not take the uid lock.
		getUserCache().remove(uid);
	}

	/**
	 * 移除所有内存缓存，建议用户切换时调用，不需要处理本地持久化数据
	 */
	public void clearMemory() {
		// This evicts the field directly, bypassing getUserCache, so currentUserId is left
		// unchanged.
		this.userCache.evictAll();
	}

}
