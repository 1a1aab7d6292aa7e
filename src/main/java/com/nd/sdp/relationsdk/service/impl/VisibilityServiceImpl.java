/*
 * Reads and writes the current user's relation visibility setting with direct blocking calls on
 * the caller's thread. It also checks, through a lazily run Observable, whether another user's
 * relations may be viewed.
 */
package com.nd.sdp.relationsdk.service.impl;

import com.nd.sdp.relationsdk.bean.Question;
import com.nd.sdp.relationsdk.bean.Visibility;
import com.nd.sdp.relationsdk.service.VisibilityService;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 谁可以查看我的关系：visibility；users/{uid}/visibility/valid 回答我能否查看 uid 的关系。
 */
public class VisibilityServiceImpl implements VisibilityService {

    @Override
    public Visibility getVisibility() throws DaoException {
        return RelationRest.call(RelationRest.GET, "visibility", null, Visibility.class);
    }

    @Override
    public Visibility setVisibility(Visibility visibility) throws DaoException {
        // The reply to the PUT is parsed as a Visibility and returned.
        return RelationRest.call(RelationRest.PUT, "visibility", visibility, Visibility.class);
    }

    @Override
    public Observable<Boolean> valid(final long uid) {
        return RelationRest.observe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // 应答 {valid}，与回答问题的结果同形
                Question answer = RelationRest.call(RelationRest.GET, "users/" + uid + "/visibility/valid", null, Question.class);
                // A blank reply parses to null, which counts as not allowed rather than as a
                // failure.
                return answer != null && answer.isValid();
            }
        });
    }
}
