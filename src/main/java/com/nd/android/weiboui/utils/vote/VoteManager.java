/*
 * Single shared entry point for creating votes. With no vote service it only logs a warning and
 * returns null, so callers have to treat null as a vote that was not created.
 */
package com.nd.android.weiboui.utils.vote;

import com.nd.smartcan.commons.util.logger.Logger;

/**
 * 微博中的投票。投票由投票服务创建；本应用没有投票服务，发微博时不提供投票，带投票的发布不能完成。
 */
public final class VoteManager {

    private static final VoteManager INSTANCE = new VoteManager();

    private VoteManager() {
    }

    public static VoteManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param voteInfo 投票的内容（JSON）
     * @return 投票 id；没有投票服务时为 null
     */
    public String createVoteAsync(String voteInfo) {
        Logger.w("VoteManager", "no vote service for " + voteInfo);
        return null;
    }
}
