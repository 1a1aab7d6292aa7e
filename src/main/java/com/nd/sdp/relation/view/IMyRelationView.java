/*
 * Adds delete-relationship success and failure callbacks to IView's loading, result and error
 * callbacks.
 */
package com.nd.sdp.relation.view;

import com.nd.sdp.relationsdk.bean.UserRelationship;

/**
 * 我的关系页面：另有删除关系的结果。
 */
public interface IMyRelationView<T> extends IView<T> {

    void deleteSuccess(UserRelationship relationship);

    void deleteError(Throwable e);
}
