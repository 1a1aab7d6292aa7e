/*
 * Builds and sends in-process broadcasts through LocalBroadcastManager so open microblog screens
 * can update counts, states and local drafts without reloading. Every per-microblog change shares
 * one action and carries the microblog id plus a type code under KEY_ACTION_TYPE, with extras that
 * depend on the type. Follow, reward, delete and local post results each use their own action.
 * Only receivers registered with LocalBroadcastManager in this process see these broadcasts.
 */
package com.nd.android.weiboui.utils.weibo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.PostParam;

/**
 * 微博界面之间的本地广播：计数、赞、收藏的变化，本地待发微博与评论的结果。
 */
public final class BroadcastHelper {

    /** 一条微博的变化，类型见 broadcast_action_type */
    public static final String ACTION_REFRESH_MICROBLOG = "com.nd.android.weibo.refresh_microblog";
    /** 本地待发评论的结果：localCreateAt，comment（失败时没有） */
    public static final String ACTION_REFRESH_LOCAL_COMMENT = "com.nd.android.weibo.refresh-local-comment";
    /** 转发成功：retweet */
    public static final String ACTION_REFRESH_FORWARD = "com.nd.android.weibo.refresh-forward-tweet";
    /** 本地待发微博的结果：localCreateAt，scope，microblog（失败时没有） */
    public static final String ACTION_REFRESH_LOCAL_MICROBLOG = "com.nd.android.weibo.refresh-local-microblog";
    /** 删除本地草稿：postParam */
    public static final String ACTION_DELETE_LOCAL_MICROBLOG = "com.nd.android.weibo.delete-local-microblog";
    public static final String ACTION_DELETE_MICROBLOG = "com.nd.android.weibo.delete-microblog";
    /**
     * Sent with no extras, so receivers learn only that follow state changed.
     */
    public static final String ACTION_FOLLOW_CHANGED = "microblog_eventbus_key_follow_changed";
    /**
     * Its extras are copied from the reward screen's result intent in sendRewardChangedBroadcast.
     */
    public static final String ACTION_REWARD_CHANGED = "microblog_eventbus_key_reward_changed";

    /**
     * Int extra naming which kind of change an ACTION_REFRESH_MICROBLOG intent carries. It holds
     * one of the TYPE_ values.
     */
    public static final String KEY_ACTION_TYPE = "broadcast_action_type";
    public static final String KEY_ID = "id";
    public static final String KEY_COUNT = "count";
    /**
     * Boolean extra holding the new on or off state for praise, tread or favorite.
     */
    public static final String KEY_STATE = "state";
    public static final String KEY_MICROBLOG = "microblog";
    /**
     * Boolean extra telling receivers whether the change came from a list screen.
     */
    public static final String KEY_FROM_LIST = "from_list";

    /**
     * The type codes skip 5 and 7 to 13, and receivers compare against these exact values, so
     * changing a value breaks matching on the receiving side.
     */
    public static final int TYPE_PRAISE = 0;
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_FORWARD = 2;
    public static final int TYPE_FAVORITE = 3;
    public static final int TYPE_SHARE = 4;
    public static final int TYPE_COMMENT_FORWARD = 6;
    public static final int TYPE_TREAD = 14;
    public static final int TYPE_REWARD = 15;

    private BroadcastHelper() {
    }

    /**
     * Common base for every ACTION_REFRESH_MICROBLOG intent. Callers chain putExtra on the result
     * because putExtra returns the same intent.
     */
    private static Intent microblogIntent(String id, int type) {
        Intent intent = new Intent(ACTION_REFRESH_MICROBLOG);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_ACTION_TYPE, type);
        return intent;
    }

    private static void send(Context context, Intent intent) {
        // LocalBroadcastManager delivers on the main thread after this call returns, not inside
        // it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * @param count 新的转发数，-1 为未知（需要重新取）
     */
    public static void sendRefreshMicroblogForwardBroadcast(Context context, String id, int count) {
        send(context, microblogIntent(id, TYPE_FORWARD).putExtra(KEY_COUNT, count));
    }

    /**
     * @param count 新的评论数，-1 为多了一条（发出评论之后）
     */
    public static void sendRefreshMicroblogCommentBroadcast(Context context, String id, int count) {
        send(context, microblogIntent(id, TYPE_COMMENT).putExtra(KEY_COUNT, count));
    }

    /**
     * 评论并转发、转发并评论之后：评论数与转发数各多了一条。
     */
    public static void sendRefreshMicroblogCommentForwardBroadcast(Context context, String id) {
        // No count extra is sent, unlike the single-type refresh methods.
        send(context, microblogIntent(id, TYPE_COMMENT_FORWARD));
    }

    public static void sendRefreshMicroblogRewardBraodcast(Context context, String id) {
        // Carries only the id and type, with no count or state.
        send(context, microblogIntent(id, TYPE_REWARD));
    }

    /**
     * 打赏页返回的结果（打赏id、面板、数量）转给等待解锁的界面。
     */
    public static void sendRewardChangedBroadcast(Context context, Intent data) {
        Intent intent = new Intent(ACTION_REWARD_CHANGED);
        // A null result, or one without extras, still sends the broadcast with no extras, so
        // waiting screens are notified either way.
        if (data != null && data.getExtras() != null) {
            intent.putExtras(data.getExtras());
        }
        send(context, intent);
    }

    /**
     * 多次赞之后：赞的状态与数目在 microblog 中。
     */
    public static void sendRefreshMicroblogPrivilegePraiseBroadcast(Context context, String id, MicroblogInfoExt microblog) {
        // Reads state and count from the microblog's counter, so the microblog and its object
        // count must be non-null. The whole object is also attached under KEY_MICROBLOG.
        CmtIrtObjectCounter counter = microblog.getObjectCount();
        send(context, microblogIntent(id, TYPE_PRAISE).putExtra(KEY_STATE, counter.isPraised())
                .putExtra(KEY_COUNT, counter.getPraise()).putExtra(KEY_MICROBLOG, microblog));
    }

    public static void sendRefreshMicroblogTreadBroadcast(Context context, String id, boolean isTread, int count) {
        send(context, microblogIntent(id, TYPE_TREAD).putExtra(KEY_STATE, isTread).putExtra(KEY_COUNT, count));
    }

    public static void sendRefreshMicroblogLikeBroadcast(Context context, String id, boolean isPraised, int count,
                                                         boolean isFromList) {
        // Uses the same TYPE_PRAISE code as the privilege version but sends no microblog object
        // and adds KEY_FROM_LIST, so a TYPE_PRAISE receiver cannot count on KEY_MICROBLOG being
        // present.
        send(context, microblogIntent(id, TYPE_PRAISE).putExtra(KEY_STATE, isPraised).putExtra(KEY_COUNT, count)
                .putExtra(KEY_FROM_LIST, isFromList));
    }

    public static void sendRefreshMicroblogFavBroadcast(Context context, String id, boolean isFavorite, int count) {
        send(context, microblogIntent(id, TYPE_FAVORITE).putExtra(KEY_STATE, isFavorite).putExtra(KEY_COUNT, count));
    }

    public static void sendRreshMicroblogShareBroadcast(Context context, String id, int count, boolean isFromList) {
        // Share events carry a count and the origin flag but no state.
        send(context, microblogIntent(id, TYPE_SHARE).putExtra(KEY_COUNT, count).putExtra(KEY_FROM_LIST, isFromList));
    }

    public static void sendFollowChangedBroadCast(Context context) {
        send(context, new Intent(ACTION_FOLLOW_CHANGED));
    }

    /**
     * @param microblog 发布成功的微博，失败时为 null
     */
    public static void sendRefreshLocalMicroblogBroadcast(Context context, MicroblogInfoExt microblog, long localCreateAt,
                                                          MicroblogScope scope) {
        Intent intent = new Intent(ACTION_REFRESH_LOCAL_MICROBLOG);
        intent.putExtra(KEY_MICROBLOG, microblog);
        // "localCreateAt" and "scope" are literal keys rather than KEY_ constants, so receivers
        // must read them by these exact strings.
        intent.putExtra("localCreateAt", localCreateAt);
        intent.putExtra("scope", scope);
        send(context, intent);
    }

    public static void sendRefreshForwardBroadcast(Context context, MicroblogInfoExt retweet) {
        send(context, new Intent(ACTION_REFRESH_FORWARD).putExtra("retweet", retweet));
    }

    /**
     * @param comment 发表成功的评论，失败时为 null
     */
    public static void sendRefreshLocalMicroblogCommentBroadcast(Context context, MicroblogCommentExt comment,
                                                                 long localCreateAt) {
        // Uses the same "localCreateAt" key as the local microblog result but a different action,
        // so comment results and microblog results stay apart.
        send(context, new Intent(ACTION_REFRESH_LOCAL_COMMENT).putExtra("comment", comment)
                .putExtra("localCreateAt", localCreateAt));
    }

    public static void sendDelLocalMicroblogBroadcast(Context context, PostParam postParam) {
        send(context, new Intent(ACTION_DELETE_LOCAL_MICROBLOG).putExtra("postParam", postParam));
    }

    /**
     * 微博已删除。
     */
    public static void sendDeleteMicroblogBroadcast(Context context, String id) {
        // Uses KEY_ID, so receivers read the id the same way as for ACTION_REFRESH_MICROBLOG.
        send(context, new Intent(ACTION_DELETE_MICROBLOG).putExtra(KEY_ID, id));
    }
}
