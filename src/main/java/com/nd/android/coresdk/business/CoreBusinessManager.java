package com.nd.android.coresdk.business;

import com.nd.android.coresdk.business.ip.MultiLogin;
import com.nd.android.coresdk.business.ip.MultiLoginImpl;
import com.nd.android.coresdk.business.queryOnlineStatus.QueryOnlineStatus;
import com.nd.android.coresdk.business.queryOnlineStatus.QueryOnlineStatusImpl;
import com.nd.android.coresdk.common.singleInstanceInterface.Clearable;
import com.nd.sdp.im.common.utils.reflect.ReflectUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局业务：按接口取得其实现，第一次取时创建
 */
public class CoreBusinessManager implements Clearable {
    private final Map<Class<? extends IBusiness>, Class<? extends IBusiness>> mClasses =
            new HashMap<Class<? extends IBusiness>, Class<? extends IBusiness>>();
    private final Map<Class<? extends IBusiness>, IBusiness> mBusinesses = new HashMap<Class<? extends IBusiness>, IBusiness>();

    private CoreBusinessManager() {
        mClasses.put(MultiLogin.class, MultiLoginImpl.class);
        mClasses.put(QueryOnlineStatus.class, QueryOnlineStatusImpl.class);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends IBusiness> T getBusiness(Class<T> businessClass) {
        IBusiness business = mBusinesses.get(businessClass);
        if (business == null) {
            Class<? extends IBusiness> implClass = mClasses.get(businessClass);
            if (implClass == null) {
                return null;
            }
            business = ReflectUtils.createNoArgumentInstanceFromClass(implClass);
            mBusinesses.put(businessClass, business);
        }
        return (T) business;
    }

    /**
     * 账号切换或退出：可清理的业务各自清理
     */
    @Override
    public synchronized void clear() {
        for (IBusiness business : mBusinesses.values()) {
            if (business instanceof Clearable) {
                ((Clearable) business).clear();
            }
        }
    }
}
