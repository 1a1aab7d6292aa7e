/*
 * Callbacks for the blacklist screen: load state, the whole list, errors, and the results of
 * adding or removing users.
 */
package com.nd.sdp.relation.view.render;

import com.nd.sdp.relationsdk.bean.BlackListBean;
import com.nd.sdp.relationsdk.bean.BlacklistItem;

import java.util.List;

/**
 * 黑名单页面。
 */
public interface IRenderView {

    void setLoading(boolean isLoading);

    void setModel(BlackListBean object);

    void error(Throwable e);

    /**
     * 加入了一个用户
     */
    void refreshView(BlacklistItem item);

    /**
     * Result of adding several users at once.
     */
    void addBlackListSuccess(List<BlacklistItem> items);

    void deleteSuccess(BlacklistItem item);
}
