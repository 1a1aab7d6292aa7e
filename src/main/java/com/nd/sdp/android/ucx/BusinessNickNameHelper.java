/*
 * Looks up the business nickname provider once per call and concatenates what it returns for a
 * uid. getBusinessNickName builds on getBusinessNickNameProvider, which returns a list with zero
 * or one provider found by PROVIDER_NAME.
 */
package com.nd.sdp.android.ucx;

import android.content.Context;
import android.text.SpannableString;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务昵称：组件以 KV 提供者（名字或过滤名为 PROVIDER_NAME）给出用户在业务中的昵称
 * （键为 uid），显示在用户名后。
 */
public final class BusinessNickNameHelper {

    public static final String PROVIDER_NAME = "business_nick_name";

    private BusinessNickNameHelper() {
    }

    /**
     * @return 业务昵称的提供者，没有时为空表
     */
    public static List<IKvDataProvider> getBusinessNickNameProvider() {
        List<IKvDataProvider> providers = new ArrayList<IKvDataProvider>();
        // A single lookup by name, so the list never holds more than one provider.
        IKvDataProvider provider = AppFactory.instance().getDataCenter().getKvProvider(PROVIDER_NAME);
        if (provider != null) {
            providers.add(provider);
        }
        return providers;
    }

    /**
     * @return 用户的业务昵称，没有时为空串
     */
    public static String getBusinessNickName(String uid) {
        StringBuilder sb = new StringBuilder();
        for (IKvDataProvider provider : getBusinessNickNameProvider()) {
            // The uid is the lookup key; null answers are skipped and several answers would be
            // joined without a separator.
            String name = provider.getString(uid);
            if (name != null) {
                sb.append(name);
            }
        }
        return sb.toString();
    }

    /**
     * @param padding 名字与昵称的间距
     * @param height  昵称的高度
     * @return 显示用的名字（名字与昵称同样显示）
     */
    public static SpannableString getBusinessNickNameSpannableString(Context context, String name, int padding, int height) {
        return new SpannableString(name == null ? "" : name);
    }
}
