/*
 * Callbacks for the range selection screen: the resolved users on success, and a DaoException or
 * null on failure.
 */
package com.nd.android.weiboui.activity.viewInterface;

import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;

/**
 * 选择发布范围与可见范围的界面。
 */
public interface ICircleSelect {

    void onError(DaoException e);

    /**
     * @param userData 选出的人
     */
    void onUserInfoGeted(List<User> userData);
}
