/*
 * User data contract. It covers single and batch lookups by id within a realm, keyword and
 * org/node searches, paged listings, an asynchronous lookup through a listener, organization sync,
 * switching the current node and a cache-only read.
 */
package com.nd.smartcan.accountclient.dao;

import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.dao.CacheDefine.IDataRetrieveListener;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;

/**
 * 用户数据访问。
 */
public interface UserDao {

    User get(long uId, String realm) throws DaoException;

    User get(long uId, String realm, boolean forceOnline) throws DaoException;

    List<User> search(String key, long orgId, long nodeId, int size, int pageNum) throws DaoException;

    List<User> search(String key, String filters, long orgId, long nodeId, int size, int pageNum) throws DaoException;

    List<User> search(String keyWord, int size, int pageNum) throws DaoException;

    List<User> list(long orgId, long nodeId, int size, int pageNum) throws DaoException;

    List<User> getUserInfo(long[] uId, String realm) throws DaoException;

    /**
     * The result arrives through the listener, not as a return value.
     */
    void getUserInfo(long uid, String realm, boolean forceOnline, IDataRetrieveListener<User> listener);

    void triggerSynchronize(long orgId) throws DaoException;

    List<User> listAll(long orgId, int size, int pageNum, boolean forceOnline) throws DaoException;

    User setCurrentNode(long uId, long orgId, long nodeId) throws DaoException;

    /**
     * Declared without DaoException, unlike the other synchronous lookups.
     */
    User getUserDetailFromCache(long uId, String realm);
}
