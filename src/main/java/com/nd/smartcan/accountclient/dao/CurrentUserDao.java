/*
 * Storage contract for the logged-in user: read the saved user, save one, or delete one by user
 * id.
 */
package com.nd.smartcan.accountclient.dao;

import com.nd.smartcan.accountclient.CurrentUser;

/**
 * 当前登录用户的保存。
 */
public interface CurrentUserDao {

    /**
     * @return 保存的当前用户，没有时为 null
     */
    CurrentUser get();

    void save(CurrentUser user);

    void delete(long userId);
}
