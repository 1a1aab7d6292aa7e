/*
 * Relationship operations, all wrapped in Observable except getDisplayByUidAndType, which runs
 * directly and may throw. Note that getRelationshipByUid takes uid last while getRelationship
 * takes it first.
 */
package com.nd.sdp.relationsdk.service;

import com.nd.sdp.relationsdk.bean.UserRelationship;
import com.nd.sdp.relationsdk.bean.UserRelationshipBean;

import rx.Observable;

/**
 * 用户之间的关系。
 */
public interface UserRelationService {

    /**
     * 发起关系请求
     */
    Observable<UserRelationship> createRelation(UserRelationship userRelationship);

    /**
     * 接受或拒绝关系（id 与 relation_state）
     */
    Observable<UserRelationship> updateRelationState(UserRelationship userRelationship);

    /**
     * @return 用户 uid 已建立的关系（一页）
     */
    Observable<UserRelationshipBean> getRelationshipByUid(int offset, int size, long uid);

    /**
     * @return 我（uid）的关系，含待处理的请求（一页）
     */
    Observable<UserRelationshipBean> getRelationship(long uid, int offset, int size);

    /**
     * Takes the relationship's own id, not a user id.
     */
    Observable<UserRelationship> deleteRelationship(long id);

    /**
     * @return 用户 uid 在 type（WEIBO、IM）处显示的关系，没有时为 null
     */
    UserRelationship getDisplayByUidAndType(long uid, String type) throws Exception;
}
