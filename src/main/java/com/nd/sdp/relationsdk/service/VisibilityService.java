/*
 * Reads and saves my visibility setting directly, throwing DaoException on failure; checking
 * access to another user's relations is Observable-based.
 */
package com.nd.sdp.relationsdk.service;

import com.nd.sdp.relationsdk.bean.Visibility;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Observable;

/**
 * 谁可以查看我的关系。
 */
public interface VisibilityService {

    Visibility getVisibility() throws DaoException;

    Visibility setVisibility(Visibility visibility) throws DaoException;

    /**
     * @return 我能否查看用户 uid 的关系
     */
    Observable<Boolean> valid(long uid);
}
