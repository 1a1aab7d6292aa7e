/*
 * Answers reward questions for a build that supports no reward types. Every call leads to "not
 * supported": the type list is empty, doReward only shows a toast, and the async lookup hands back
 * the microblog unchanged.
 */
package com.nd.android.weiboui.business;

import android.app.Activity;
import android.content.Context;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.utils.common.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.SingleSubscriber;

/**
 * 打赏（E 币、鲜花）。打赏要由打赏服务记录与结算；本应用没有打赏服务，所以不支持任何打赏方式：
 * 打赏入口不显示，点隐私内容的打赏解锁时提示不支持。
 */
public enum RewardManager {
    INSTANCE;

    /**
     * @return 支持的打赏方式（"1" 鲜花，"2" E 币）
     */
    public List<String> getSupportedType() {
        // The returned list is immutable, so callers must not add to it; being empty, it makes
        // isRewardSupported return false.
        return Collections.emptyList();
    }

    public boolean isRewardSupported() {
        return !getSupportedType().isEmpty();
    }

    /**
     * @param type 打赏方式
     */
    public void doReward(Activity activity, MicroblogInfoExt microblog, String type, int requestCode) {
        // The type and requestCode are ignored; the activity must be non-null because it is used
        // to read the message string.
        ToastUtils.display(activity, activity.getString(R.string.weibo_rewardtype_not_support));
    }

    public void doReward(Activity activity, MicroblogInfoExt microblog, int requestCode) {
        // Passing a null type is fine because the three-argument overload ignores the type.
        doReward(activity, microblog, null, requestCode);
    }

    /**
     * 刚打赏过：当前用户加入微博的打赏人。
     */
    public void addCurUserToRewardList(MicroblogInfoExt microblog) {
    }

    /**
     * 取微博的打赏人与当前用户的打赏额；没有打赏服务时即为没有打赏。
     */
    public static void getRewardPersonAsync(MicroblogInfoExt microblog, SingleSubscriber<List<MicroblogInfoExt>> subscriber) {
        // Calls onSuccess synchronously on the caller's thread with a one-item list holding the
        // same microblog, left unchanged.
        List<MicroblogInfoExt> microblogs = new ArrayList<MicroblogInfoExt>();
        microblogs.add(microblog);
        subscriber.onSuccess(microblogs);
    }

    /**
     * @return 打赏的说明
     */
    public static String getRewardText(Context context, MicroblogInfoExt microblog) {
        // Returns the same label for every microblog, because the microblog argument is not read.
        return context.getString(R.string.weibo_reward);
    }
}
