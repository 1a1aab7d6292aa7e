package com.nd.sdp.android.ucx;

import android.content.Context;
import android.text.SpannableString;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务昵称：各业务组件以 KV 数据提供者（过滤名 BUSINESS_NICKNAME_FILTER）给出用户的附加昵称，
 * 按 uid 取值，接在用户名后显示
 */
public final class BusinessNickNameHelper {

    /** 业务昵称提供者的过滤名 */
    public static final String BUSINESS_NICKNAME_FILTER = "com.nd.sdp.ucx.business_nickname";

    private BusinessNickNameHelper() {
    }

    /**
     * @return 登记的业务昵称提供者，没有时为空表
     */
    public static List<IKvDataProvider> getBusinessNickNameProvider() {
        List<IKvDataProvider> providers = new ArrayList<IKvDataProvider>();
        if (AppFactory.instance().getDataCenter() != null) {
            IKvDataProvider provider = AppFactory.instance().getDataCenter().getKvProvider(BUSINESS_NICKNAME_FILTER);
            if (provider != null) {
                providers.add(provider);
            }
        }
        return providers;
    }

    /**
     * @return 用户的业务昵称（各提供者的值依次相接），没有时为空串
     */
    public static String getBusinessNickName(String uid) {
        StringBuilder nickName = new StringBuilder();
        for (IKvDataProvider provider : getBusinessNickNameProvider()) {
            String value = provider.getString(uid);
            if (value != null) {
                nickName.append(value);
            }
        }
        return nickName.toString();
    }

    /**
     * @param padding 名称与业务昵称之间的间距（像素）
     * @param height  业务昵称标记的高度（像素）
     * @return 显示用的名称
     */
    public static SpannableString getBusinessNickNameSpannableString(Context context, String nickName, int padding, int height) {
        return new SpannableString(nickName == null ? "" : nickName);
    }
}
