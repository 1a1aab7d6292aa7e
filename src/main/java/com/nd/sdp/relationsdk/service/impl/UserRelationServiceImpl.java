/*
 * Maps user-relation operations onto RelationRest. Create, update, delete and paged listing each
 * return a cold Observable whose subscription performs one blocking request.
 * getDisplayByUidAndType instead calls straight away on the caller's thread and turns a 404 into
 * null. Each reply is parsed into the bean type the method returns.
 */
package com.nd.sdp.relationsdk.service.impl;

import com.nd.sdp.relationsdk.bean.UserRelationship;
import com.nd.sdp.relationsdk.bean.UserRelationshipBean;
import com.nd.sdp.relationsdk.service.UserRelationService;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 用户关系：relations、relations/{id}、users/{uid}/relations、users/{uid}/displays/{type}/relation。
 */
public class UserRelationServiceImpl implements UserRelationService {

    @Override
    public Observable<UserRelationship> createRelation(final UserRelationship userRelationship) {
        return RelationRest.observe(new Callable<UserRelationship>() {
            @Override
            public UserRelationship call() throws Exception {
                return RelationRest.call(RelationRest.POST, "relations", userRelationship, UserRelationship.class);
            }
        });
    }

    @Override
    public Observable<UserRelationship> updateRelationState(final UserRelationship userRelationship) {
        return RelationRest.observe(new Callable<UserRelationship>() {
            @Override
            public UserRelationship call() throws Exception {
                // The relation's id picks the resource and the whole object goes as the PUT body;
                // getId is read on subscription, not when the Observable is built.
                return RelationRest.call(RelationRest.PUT, "relations/" + userRelationship.getId(), userRelationship,
                        UserRelationship.class);
            }
        });
    }

    /**
     * Takes its arguments in a different order from getRelationship but builds the same request.
     */
    @Override
    public Observable<UserRelationshipBean> getRelationshipByUid(int offset, int size, long uid) {
        return page(uid, offset, size);
    }

    @Override
    public Observable<UserRelationshipBean> getRelationship(long uid, int offset, int size) {
        return page(uid, offset, size);
    }

    /**
     * Worked case: uid 42, offset 20 and size 10 request users/42/relations?offset=20&limit=10, so
     * size becomes the limit parameter.
     */
    static Observable<UserRelationshipBean> page(final long uid, final int offset, final int size) {
        return RelationRest.observe(new Callable<UserRelationshipBean>() {
            @Override
            public UserRelationshipBean call() throws Exception {
                return RelationRest.call(RelationRest.GET, "users/" + uid + "/relations?offset=" + offset + "&limit=" + size,
                        null, UserRelationshipBean.class);
            }
        });
    }

    @Override
    public Observable<UserRelationship> deleteRelationship(final long id) {
        return RelationRest.observe(new Callable<UserRelationship>() {
            @Override
            public UserRelationship call() throws Exception {
                // The reply to the DELETE is parsed as a UserRelationship; a blank reply gives
                // null.
                return RelationRest.call(RelationRest.DELETE, "relations/" + id, null, UserRelationship.class);
            }
        });
    }

    @Override
    public UserRelationship getDisplayByUidAndType(long uid, String type) throws Exception {
        try {
            // type is inserted into the path without encoding.
            return RelationRest.call(RelationRest.GET, "users/" + uid + "/displays/" + type + "/relation", null,
                    UserRelationship.class);
        } catch (DaoException e) {
            // Only a 404 status is turned into null; a DaoException with no status, or with any
            // other code, is rethrown to the caller.
            if (e.getStatus() != null && e.getStatus().getCode() == 404) {
                return null;
            }
            throw e;
        }
    }
}
