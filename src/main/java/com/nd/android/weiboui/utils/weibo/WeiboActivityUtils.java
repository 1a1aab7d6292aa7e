/*
 * Builds intents for the microblog screens and the posting service, using shared extra keys such
 * as "topicinfo" for the microblog. Every screen launch except the for-result one goes through
 * start(), which adds FLAG_ACTIVITY_NEW_TASK for a context that is not an Activity, so these
 * methods also work from a service or application context. The extra key strings must match what
 * the target activities and PostTweetService read.
 */
package com.nd.android.weiboui.utils.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.activity.MicroblogCommentActivity;
import com.nd.android.weiboui.activity.MicroblogComposeActivity;
import com.nd.android.weiboui.activity.MicroblogDetailActivity;
import com.nd.android.weiboui.activity.MicroblogForwardActivity;
import com.nd.android.weiboui.activity.MicroblogHomePageActivity;
import com.nd.android.weiboui.activity.MicroblogSquareActivity;
import com.nd.android.weiboui.bean.MicroblogGeo;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.PostParam;
import com.nd.android.weiboui.business.PostTweetService;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.weibo.GlobalSetting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import utils.CollectUtils;

/**
 * 打开微博的各个界面，启动发布服务。
 */
public final class WeiboActivityUtils {

    private WeiboActivityUtils() {
    }

    /**
     * 在后台发布（发微博、转发、评论）。
     */
    public static void startPostService(Context context, PostParam postParam, List<MicroblogScope> scopeList) {
        // Passes no draft microblog, so no "topicinfo" extra is added.
        startPostService(context, postParam, scopeList, null);
    }

    /**
     * @param microblog 发布中的本地微博（发微博时存为草稿）
     */
    public static void startPostService(Context context, PostParam postParam, List<MicroblogScope> scopeList,
                                        MicroblogInfoExt microblog) {
        Intent intent = new Intent(context, PostTweetService.class);
        intent.putExtra("postParam", postParam);
        // The list is copied into an ArrayList because putExtra takes a Serializable value and the
        // List interface is not one. A null list leaves the extra out.
        if (scopeList != null) {
            intent.putExtra("scopeList", new ArrayList<MicroblogScope>(scopeList));
        }
        if (microblog != null) {
            intent.putExtra("topicinfo", microblog);
        }
        context.startService(intent);
    }

    public static void toMicroblogDetailActivity(Context context, MicroblogInfoExt microblog, boolean isAutoScrollToComment,
                                                 boolean isNeedRewardData) {
        toMicroblogDetailActivity(context, microblog, isAutoScrollToComment, isNeedRewardData, false);
    }

    /**
     * @param forceCloseSelectCircle 转发、评论时不选择圈子
     */
    public static void toMicroblogDetailActivity(Context context, MicroblogInfoExt microblog, boolean isAutoScrollToComment,
                                                 boolean isNeedRewardData, boolean forceCloseSelectCircle) {
        // A null microblog returns without starting anything.
        if (microblog == null) {
            return;
        }
        Intent intent = new Intent(context, MicroblogDetailActivity.class);
        intent.putExtra("topicinfo", microblog);
        intent.putExtra("isAutoScrollToComment", isAutoScrollToComment);
        // These key strings must be kept exactly as they are, since the detail screen reads them
        // by these names.
        intent.putExtra("microblog_need_rewardata", isNeedRewardData);
        intent.putExtra("COMPOSE_FORCE_CLOSE_SELECT_CIRCLE", forceCloseSelectCircle);
        start(context, intent);
    }

    /**
     * @param isNeedLocalForwardBroadcast 发出后广播本地的转发（转发列表即刻显示）
     */
    public static void toMicroblogForwardActivity(Context context, MicroblogInfoExt microblog,
                                                  boolean isNeedLocalForwardBroadcast, boolean forceCloseSelectCircle) {
        Intent intent = new Intent(context, MicroblogForwardActivity.class);
        intent.putExtra("topicinfo", microblog);
        intent.putExtra("need_forward_broadcast", isNeedLocalForwardBroadcast);
        intent.putExtra("COMPOSE_FORCE_CLOSE_SELECT_CIRCLE", forceCloseSelectCircle);
        start(context, intent);
    }

    /**
     * 写评论，由评论页发出。
     *
     * @param replyId 回复的评论，可为 null
     * @param content 预填的内容，可为 null
     */
    public static void toMicroblogCommentActivity(Context context, MicroblogInfoExt microblog, String replyId, String content) {
        // No "for_result" flag is set, so the comment screen sends the comment itself.
        start(context, commentIntent(context, microblog, replyId, content));
    }

    /**
     * 写评论，结果（postParam、can_send）交回调用的界面，由它发出。
     */
    public static void toMicroblogCommentActivityForResult(Activity activity, MicroblogInfoExt microblog, String replyId,
                                                           String content, int requestCode) {
        Intent intent = commentIntent(activity, microblog, replyId, content);
        // This flag is the only difference from toMicroblogCommentActivity. The result returns to
        // the activity's onActivityResult under requestCode, which is why this method needs an
        // Activity rather than a Context.
        intent.putExtra("for_result", true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toMicroblogHomePageActivity(Context context, long uid) {
        Intent intent = new Intent(context, MicroblogHomePageActivity.class);
        intent.putExtra("uid", uid);
        start(context, intent);
    }

    public static void toMicroblogComposeActivity(Context context) {
        start(context, new Intent(context, MicroblogComposeActivity.class));
    }

    /**
     * 带话题的微博。
     */
    public static void toHashTagsListActivity(Context context, String topic, MicroblogScope scope) {
        Intent intent = new Intent(context, MicroblogSquareActivity.class);
        intent.putExtra(MicroblogSquareActivity.EXTRA_TOPIC, topic);
        // The cast selects the Serializable overload of putExtra, so the receiver reads the scope
        // with getSerializableExtra.
        intent.putExtra("scope", (Serializable) scope);
        start(context, intent);
    }

    /**
     * 在地图中查看微博的位置。
     */
    public static void toLatLngLocationActivity(Context context, MicroblogGeo geo) {
        if (geo == null) {
            return;
        }
        // Missing extra info leaves the query empty. The name is URI-encoded so spaces or symbols
        // do not break the query.
        String name = geo.getGeoExtInfo() == null ? "" : geo.getGeoExtInfo().getAddName();
        // For example, latitude 30.5, longitude 114.3 and name "Park" give geo:30.5,114.3?q=Park.
        // With no app that handles geo URIs, startActivity throws ActivityNotFoundException.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + geo.getLatitude() + "," + geo.getLongitude()
                + "?q=" + Uri.encode(name))));
    }

    /**
     * @return 是游客（已提示登录）
     */
    public static boolean toastToLogin(Context context) {
        // Returns true after toasting so the caller can stop the action. A logged-in user gets no
        // toast and false.
        if (GlobalSetting.isGuestMode()) {
            ToastUtils.display(context, R.string.weibo_guest_tip_login);
            return true;
        }
        return false;
    }

    /**
     * 游客点了需要登录的功能：去登录。
     */
    public static void handleGuestClick(Context context) {
        CollectUtils.goToLogin(context);
    }

    /**
     * A null replyId or null content is stored as a null extra and reads back as null.
     */
    private static Intent commentIntent(Context context, MicroblogInfoExt microblog, String replyId, String content) {
        Intent intent = new Intent(context, MicroblogCommentActivity.class);
        intent.putExtra("topicinfo", microblog);
        intent.putExtra("reply_id", replyId);
        intent.putExtra("content", content);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws. An Activity context keeps the new
        // screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
