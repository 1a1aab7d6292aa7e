/*
 * Callback for removing the user with this uid from the blacklist.
 */
package com.nd.sdp.relation.view.listener;

/**
 * 黑名单中点了“移除”。
 */
public interface DeleteBlacklistListener {

    void onDeleteBlacklist(long uid);
}
