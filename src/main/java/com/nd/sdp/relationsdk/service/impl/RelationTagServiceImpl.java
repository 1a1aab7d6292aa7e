/*
 * Fetches relation tags lazily: on subscription, the Observable issues one GET to relation_tags
 * and parses the reply into a RelationTagBean.
 */
package com.nd.sdp.relationsdk.service.impl;

import android.net.Uri;

import com.nd.sdp.relationsdk.bean.RelationTagBean;
import com.nd.sdp.relationsdk.service.RelationTagService;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 关系标签：relation_tags?$filter=。
 */
public class RelationTagServiceImpl implements RelationTagService {

    @Override
    public Observable<RelationTagBean> getRelationTags(final String filter) {
        return RelationRest.observe(new Callable<RelationTagBean>() {
            @Override
            public RelationTagBean call() throws Exception {
                String path = "relation_tags";
                if (filter != null) {
                    // The filter is URI-encoded so spaces and operators survive in the query; a
                    // null filter omits the query, while an empty one still sends an empty
                    // $filter.
                    path += "?$filter=" + Uri.encode(filter);
                }
                return RelationRest.call(RelationRest.GET, path, null, RelationTagBean.class);
            }
        });
    }
}
