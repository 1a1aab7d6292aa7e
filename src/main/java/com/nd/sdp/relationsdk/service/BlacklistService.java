/*
 * Blacklist operations that return their results directly and report failures as DaoException,
 * unlike the Observable-based relation services.
 */
package com.nd.sdp.relationsdk.service;

import com.nd.sdp.relationsdk.bean.BlackListBean;
import com.nd.sdp.relationsdk.bean.BlacklistItem;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;

/**
 * 我的黑名单（同步调用）。
 */
public interface BlacklistService {

    BlackListBean getBlacklist() throws DaoException;

    BlacklistItem addBlacklist(User user) throws DaoException;

    /**
     * 拉黑 user，并拒绝其关系请求 relationId
     */
    BlacklistItem addBlacklist(User user, long relationId) throws DaoException;

    /**
     * Adds several users in one call and returns the resulting items.
     */
    List<BlacklistItem> addBlacklists(List<BlacklistItem> items) throws DaoException;

    BlacklistItem deleteBlacklist(long uid) throws DaoException;
}
