package com.nd.sdp.relationsdk.service;

import com.nd.sdp.relationsdk.bean.RelationTagBean;

import rx.Observable;

/**
 * 关系标签。
 */
public interface RelationTagService {

    /**
     * @param filter 过滤条件，如 category eq DEFAULT
     */
    Observable<RelationTagBean> getRelationTags(String filter);
}
