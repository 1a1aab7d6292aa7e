/*
 * Callbacks for the praise user list: each fetched page with its refresh flag, then completion or
 * an error.
 */
package com.nd.android.weiboui.activity.viewInterface;

import com.nd.android.cmtirt.bean.interaction.CmtIrtUserPraiseInfo;

import java.util.List;

/**
 * 赞过一个对象的用户列表页。
 */
public interface IPraiseUserList {

    void onCompleted();

    void onError(Throwable e);

    void onPraiseUserListGet(List<CmtIrtUserPraiseInfo> users, boolean isPullRefresh);
}
